/*
 * Carries the two non-null arguments of one navigation action, a PromoGiftStockModel and a
 * disclaimer string, and packs them into a Bundle. The constructor checks both values and stores
 * them in the arguments map. getActionId returns the action's resource id, and getArguments copies
 * the map into a new Bundle on each call. The typed getters, equals, hashCode and toString all
 * read that same map, so two instances built from equal values compare equal and hash alike.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.presentation.model.PromoGiftStockModel;

import java.io.Serializable;
import java.util.HashMap;

public class BonusStockDetailedInfoFragmentDirections$ActionBonusStockDetailedInfoFragmentToReceivedBonusStockOpened implements NavDirections {
    /**
     * Keys are the argument names that are also used as Bundle keys; the constructor puts both
     * keys, each with a non-null value.
     */
    public final HashMap arguments;

    // The last parameter is a synthetic marker and is not used.
    public BonusStockDetailedInfoFragmentDirections$ActionBonusStockDetailedInfoFragmentToReceivedBonusStockOpened(PromoGiftStockModel promoGiftStockModel, String str, BonusStockDetailedInfoFragmentDirections$1 unused) {
        this.arguments = new HashMap();
        // Each argument is checked before it is stored, so a null model throws before the
        // disclaimer is even examined.
        if (promoGiftStockModel == null) {
            throw new IllegalArgumentException("Argument \"promo_gift_stock\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("promo_gift_stock", promoGiftStockModel);
        if (str == null) {
            throw new IllegalArgumentException("Argument \"disclaimer\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("disclaimer", str);
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.action_bonusStockDetailedInfoFragment_to_receivedBonusStockOpened;
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("promo_gift_stock")) {
            PromoGiftStockModel promoGiftStockModel = (PromoGiftStockModel) this.arguments.get("promo_gift_stock");
            // The choice is made on the declared class, not on the runtime object. Parcelable
            // types use putParcelable, other Serializable types use putSerializable, and a class
            // that is neither throws. A null value would also take the putParcelable branch, but
            // the constructor never stores null.
            if (!Parcelable.class.isAssignableFrom(PromoGiftStockModel.class) && promoGiftStockModel != null) {
                if (Serializable.class.isAssignableFrom(PromoGiftStockModel.class)) {
                    bundle.putSerializable("promo_gift_stock", Serializable.class.cast(promoGiftStockModel));
                } else {
                    throw new UnsupportedOperationException(PromoGiftStockModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("promo_gift_stock", Parcelable.class.cast(promoGiftStockModel));
            }
        }
        // The key checks mean a map with an entry removed yields a Bundle without that key rather
        // than failing.
        if (this.arguments.containsKey("disclaimer")) {
            bundle.putString("disclaimer", (String) this.arguments.get("disclaimer"));
        }
        return bundle;
    }

    public PromoGiftStockModel getPromoGiftStock() {
        return (PromoGiftStockModel) this.arguments.get("promo_gift_stock");
    }

    public String getDisclaimer() {
        return (String) this.arguments.get("disclaimer");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BonusStockDetailedInfoFragmentDirections$ActionBonusStockDetailedInfoFragmentToReceivedBonusStockOpened actionBonusStockDetailedInfoFragmentToReceivedBonusStockOpened = (BonusStockDetailedInfoFragmentDirections$ActionBonusStockDetailedInfoFragmentToReceivedBonusStockOpened) obj;
        // Each argument is compared first by whether its key is present, then by value using a
        // null-safe equals. The action id is not compared, because matching classes already imply
        // the same id.
        if (this.arguments.containsKey("promo_gift_stock") != actionBonusStockDetailedInfoFragmentToReceivedBonusStockOpened.arguments.containsKey("promo_gift_stock")) {
            return false;
        }
        if (getPromoGiftStock() == null ? actionBonusStockDetailedInfoFragmentToReceivedBonusStockOpened.getPromoGiftStock() != null : !getPromoGiftStock().equals(actionBonusStockDetailedInfoFragmentToReceivedBonusStockOpened.getPromoGiftStock())) {
            return false;
        }
        if (this.arguments.containsKey("disclaimer") != actionBonusStockDetailedInfoFragmentToReceivedBonusStockOpened.arguments.containsKey("disclaimer")) {
            return false;
        }
        if (getDisclaimer() == null ? actionBonusStockDetailedInfoFragmentToReceivedBonusStockOpened.getDisclaimer() == null : getDisclaimer().equals(actionBonusStockDetailedInfoFragmentToReceivedBonusStockOpened.getDisclaimer())) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Worked example: with both value hashes 0, the result is ((0 + 31) * 31 + 0) * 31 +
        // actionId = 29791 + actionId. The int arithmetic wraps silently on overflow.
        return (((((getPromoGiftStock() != null ? getPromoGiftStock().hashCode() : 0) + 31) * 31) + (getDisclaimer() != null ? getDisclaimer().hashCode() : 0)) * 31) + R.id.action_bonusStockDetailedInfoFragment_to_receivedBonusStockOpened;
    }

    public String toString() {
        // The action id is printed as its raw int resource value, not as a resource name.
        return "ActionBonusStockDetailedInfoFragmentToReceivedBonusStockOpened(actionId=" + (R.id.action_bonusStockDetailedInfoFragment_to_receivedBonusStockOpened) + "){promoGiftStock=" + getPromoGiftStock() + ", disclaimer=" + getDisclaimer() + "}";
    }
}
