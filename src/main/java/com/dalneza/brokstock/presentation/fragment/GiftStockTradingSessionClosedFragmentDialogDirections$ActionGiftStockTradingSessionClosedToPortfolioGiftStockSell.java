/*
 * Carries the navigation action from the closed-trading-session dialog to the gift stock sell
 * screen, with two required arguments. The constructor checks both and stores them in the
 * arguments map. getArguments copies them into a Bundle under the same keys for the navigation
 * library, and the getters, equals, hashCode and toString all read back from that same map.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.presentation.model.PortfolioGiftStockModel;

import java.io.Serializable;
import java.util.HashMap;

public class GiftStockTradingSessionClosedFragmentDialogDirections$ActionGiftStockTradingSessionClosedToPortfolioGiftStockSell implements NavDirections {
    /**
     * Keyed by the argument names "gift_stock" and "money_to_receive"; every other method reads
     * from here, so whether a key is present decides what getArguments emits.
     */
    public final HashMap arguments;

    /**
     * The trailing parameter is never read; it only distinguishes this constructor's signature.
     */
    public GiftStockTradingSessionClosedFragmentDialogDirections$ActionGiftStockTradingSessionClosedToPortfolioGiftStockSell(@NonNull PortfolioGiftStockModel portfolioGiftStockModel, @NonNull String str, GiftStockTradingSessionClosedFragmentDialogDirections$1 synthetic) {
        this.arguments = new HashMap();
        // The checks are nested: a null model throws before the string is examined, and a null
        // string throws after the model is already in the map, but the half-built object is never
        // returned.
        if (portfolioGiftStockModel != null) {
            this.arguments.put("gift_stock", portfolioGiftStockModel);
            if (str != null) {
                this.arguments.put("money_to_receive", str);
                return;
            }
            throw new IllegalArgumentException("Argument \"money_to_receive\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Argument \"gift_stock\" is marked as non-null but was passed a null value.");
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        // A fixed resource id, also folded into hashCode.
        return R.id.action_giftStockTradingSessionClosed_to_portfolioGiftStockSell;
    }

    @Override // androidx.navigation.NavDirections
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("gift_stock")) {
            PortfolioGiftStockModel portfolioGiftStockModel = (PortfolioGiftStockModel) this.arguments.get("gift_stock");
            // The branch is chosen from the declared class, not the runtime instance; a null value
            // also takes the Parcelable branch, and the Serializable branch is used only when the
            // model class is not Parcelable.
            if (Parcelable.class.isAssignableFrom(PortfolioGiftStockModel.class) || portfolioGiftStockModel == null) {
                bundle.putParcelable("gift_stock", Parcelable.class.cast(portfolioGiftStockModel));
            } else if (Serializable.class.isAssignableFrom(PortfolioGiftStockModel.class)) {
                bundle.putSerializable("gift_stock", Serializable.class.cast(portfolioGiftStockModel));
            } else {
                throw new UnsupportedOperationException(PortfolioGiftStockModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // A missing key is left out of the Bundle rather than written as null.
        if (this.arguments.containsKey("money_to_receive")) {
            bundle.putString("money_to_receive", (String) this.arguments.get("money_to_receive"));
        }
        return bundle;
    }

    @NonNull
    public PortfolioGiftStockModel getGiftStock() {
        // Non-null in practice because the constructor rejects null, but it returns null if the
        // key is removed from the map.
        return (PortfolioGiftStockModel) this.arguments.get("gift_stock");
    }

    @NonNull
    public String getMoneyToReceive() {
        return (String) this.arguments.get("money_to_receive");
    }

    public int hashCode() {
        // Mixes the model hash, the string hash and the action id with factor 31, using 0 for
        // nulls; for example, hashes 1 and 2 with id 3 give ((1+31)*31+2)*31+3 = 30817.
        return (((((getGiftStock() != null ? getGiftStock().hashCode() : 0) + 31) * 31) + (getMoneyToReceive() != null ? getMoneyToReceive().hashCode() : 0)) * 31) + getActionId();
    }

    public String toString() {
        return "ActionGiftStockTradingSessionClosedToPortfolioGiftStockSell(actionId=" + getActionId() + "){giftStock=" + getGiftStock() + ", moneyToReceive=" + getMoneyToReceive() + "}";
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so a subclass instance never equals this one.
        if (obj == null || GiftStockTradingSessionClosedFragmentDialogDirections$ActionGiftStockTradingSessionClosedToPortfolioGiftStockSell.class != obj.getClass()) {
            return false;
        }
        GiftStockTradingSessionClosedFragmentDialogDirections$ActionGiftStockTradingSessionClosedToPortfolioGiftStockSell actionGiftStockTradingSessionClosedToPortfolioGiftStockSell = (GiftStockTradingSessionClosedFragmentDialogDirections$ActionGiftStockTradingSessionClosedToPortfolioGiftStockSell) obj;
        // Key presence is compared before the values, so a missing key and a key mapped to null
        // count as different.
        if (this.arguments.containsKey("gift_stock") != actionGiftStockTradingSessionClosedToPortfolioGiftStockSell.arguments.containsKey("gift_stock")) {
            return false;
        }
        if (getGiftStock() != null) {
            if (!getGiftStock().equals(actionGiftStockTradingSessionClosedToPortfolioGiftStockSell.getGiftStock())) {
                return false;
            }
        } else if (actionGiftStockTradingSessionClosedToPortfolioGiftStockSell.getGiftStock() != null) {
            return false;
        }
        if (this.arguments.containsKey("money_to_receive") != actionGiftStockTradingSessionClosedToPortfolioGiftStockSell.arguments.containsKey("money_to_receive")) {
            return false;
        }
        return getMoneyToReceive() != null ? getMoneyToReceive().equals(actionGiftStockTradingSessionClosedToPortfolioGiftStockSell.getMoneyToReceive()) : actionGiftStockTradingSessionClosedToPortfolioGiftStockSell.getMoneyToReceive() == null;
    }
}
