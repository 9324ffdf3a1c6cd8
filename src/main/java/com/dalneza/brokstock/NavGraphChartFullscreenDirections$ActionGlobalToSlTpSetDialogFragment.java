/*
 * Describes a navigation action to the SlTpSet dialog. It carries three flags (pending order, stop
 * loss, sell), a symbol trading model, a previous and a current price, and a navigation graph id.
 * The constructor stores all seven arguments in a key-value map, rejecting only a null symbol, so
 * every getter finds its key. getArguments copies each present entry into a Bundle with a matching
 * typed put, and equals, hashCode and toString read through the getters. No argument here has a
 * default value.
 */
package com.dalneza.brokstock;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.presentation.model.SymbolTradingModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;

/**
 * Implementing NavDirections lets a NavController navigate with the id from getActionId and the
 * Bundle from getArguments.
 */
public class NavGraphChartFullscreenDirections$ActionGlobalToSlTpSetDialogFragment implements NavDirections {
    /**
     * Holds all seven argument keys once the constructor has run. The flags and the graph id are
     * stored as boxed Boolean and Integer values.
     */
    public final HashMap arguments;

    public NavGraphChartFullscreenDirections$ActionGlobalToSlTpSetDialogFragment(boolean isPendingOrder, boolean isStopLoss, boolean isSell, SymbolTradingModel symbolTradingModel, BigDecimal previousPrice, BigDecimal currentPrice, int navGraphId, NavGraphChartFullscreenDirections$1 ignored) {
        this.arguments = new HashMap();
        // The flags are stored before the symbol check. A null symbol therefore throws after the
        // map is partly filled, and the object is never returned.
        this.arguments.put("is_pending_order", isPendingOrder);
        this.arguments.put("is_stop_loss", isStopLoss);
        this.arguments.put("is_sell", isSell);
        if (symbolTradingModel == null) {
            throw new IllegalArgumentException("Argument \"symbol\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("symbol", symbolTradingModel);
        // Neither price is null-checked, so either may be stored as null.
        this.arguments.put("previous_price", previousPrice);
        this.arguments.put("current_price", currentPrice);
        // Autoboxed to Integer; getNavGraphId unboxes it back to int.
        this.arguments.put("nav_graph_id", navGraphId);
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (NavGraphChartFullscreenDirections$ActionGlobalToSlTpSetDialogFragment.class != object.getClass()) {
            return false;
        }
        NavGraphChartFullscreenDirections$ActionGlobalToSlTpSetDialogFragment other = (NavGraphChartFullscreenDirections$ActionGlobalToSlTpSetDialogFragment)object;
        if (this.arguments.containsKey("is_pending_order") != other.arguments.containsKey("is_pending_order")) {
            return false;
        }
        if (this.getIsPendingOrder() != other.getIsPendingOrder()) {
            return false;
        }
        if (this.arguments.containsKey("is_stop_loss") != other.arguments.containsKey("is_stop_loss")) {
            return false;
        }
        if (this.getIsStopLoss() != other.getIsStopLoss()) {
            return false;
        }
        if (this.arguments.containsKey("is_sell") != other.arguments.containsKey("is_sell")) {
            return false;
        }
        if (this.getIsSell() != other.getIsSell()) {
            return false;
        }
        if (this.arguments.containsKey("symbol") != other.arguments.containsKey("symbol")) {
            return false;
        }
        // Null-safe comparison for reference-typed arguments: two nulls match, and otherwise the
        // value's equals decides.
        if (this.getSymbol() != null ? !this.getSymbol().equals(other.getSymbol()) : other.getSymbol() != null) {
            return false;
        }
        if (this.arguments.containsKey("previous_price") != other.arguments.containsKey("previous_price")) {
            return false;
        }
        // BigDecimal.equals also compares scale, so prices of 1.0 and 1.00 make two actions
        // unequal even though the amounts are numerically the same.
        if (this.getPreviousPrice() != null ? !this.getPreviousPrice().equals(other.getPreviousPrice()) : other.getPreviousPrice() != null) {
            return false;
        }
        if (this.arguments.containsKey("current_price") != other.arguments.containsKey("current_price")) {
            return false;
        }
        if (this.getCurrentPrice() != null ? !this.getCurrentPrice().equals(other.getCurrentPrice()) : other.getCurrentPrice() != null) {
            return false;
        }
        if (this.arguments.containsKey("nav_graph_id") != other.arguments.containsKey("nav_graph_id")) {
            return false;
        }
        return this.getNavGraphId() == other.getNavGraphId();
    }

    public int getActionId() {
        return R.id.action_global_to_slTpSetDialogFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Each flag is copied only if present. The constructor stores all three, so they reach the
        // Bundle.
        if (this.arguments.containsKey("is_pending_order")) {
            bundle.putBoolean("is_pending_order", (Boolean)this.arguments.get("is_pending_order"));
        }
        if (this.arguments.containsKey("is_stop_loss")) {
            bundle.putBoolean("is_stop_loss", (Boolean)this.arguments.get("is_stop_loss"));
        }
        if (this.arguments.containsKey("is_sell")) {
            bundle.putBoolean("is_sell", (Boolean)this.arguments.get("is_sell"));
        }
        if (this.arguments.containsKey("symbol")) {
            Object symbol = (SymbolTradingModel)this.arguments.get("symbol");
            // The declared class of a non-null symbol chooses between Parcelable and Serializable.
            // A class implementing neither throws UnsupportedOperationException with its name.
            if (Parcelable.class.isAssignableFrom(SymbolTradingModel.class) || symbol == null) {
                bundle.putParcelable("symbol", (Parcelable)Parcelable.class.cast(symbol));
            } else if (Serializable.class.isAssignableFrom(SymbolTradingModel.class)) {
                bundle.putSerializable("symbol", (Serializable)Serializable.class.cast(symbol));
            } else {
                throw new UnsupportedOperationException(GeneratedOutlineSupport.appendClassNameAndSuffix(SymbolTradingModel.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        if (this.arguments.containsKey("previous_price")) {
            Object previousPrice = (BigDecimal)this.arguments.get("previous_price");
            // BigDecimal implements Serializable but not Parcelable. A non-null price is written
            // with putSerializable, and a null price takes the putParcelable branch with null.
            if (Parcelable.class.isAssignableFrom(BigDecimal.class) || previousPrice == null) {
                bundle.putParcelable("previous_price", (Parcelable)Parcelable.class.cast(previousPrice));
            } else if (Serializable.class.isAssignableFrom(BigDecimal.class)) {
                bundle.putSerializable("previous_price", (Serializable)Serializable.class.cast(previousPrice));
            } else {
                throw new UnsupportedOperationException(GeneratedOutlineSupport.appendClassNameAndSuffix(BigDecimal.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        if (this.arguments.containsKey("current_price")) {
            Object currentPrice = (BigDecimal)this.arguments.get("current_price");
            // Same branching as for previous_price, applied to the current price.
            if (Parcelable.class.isAssignableFrom(BigDecimal.class) || currentPrice == null) {
                bundle.putParcelable("current_price", (Parcelable)Parcelable.class.cast(currentPrice));
            } else if (Serializable.class.isAssignableFrom(BigDecimal.class)) {
                bundle.putSerializable("current_price", (Serializable)Serializable.class.cast(currentPrice));
            } else {
                throw new UnsupportedOperationException(GeneratedOutlineSupport.appendClassNameAndSuffix(BigDecimal.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        if (this.arguments.containsKey("nav_graph_id")) {
            // Unboxed from the stored Integer and written as an int.
            bundle.putInt("nav_graph_id", (Integer)this.arguments.get("nav_graph_id"));
        }
        return bundle;
    }

    public BigDecimal getCurrentPrice() {
        return (BigDecimal)this.arguments.get("current_price");
    }

    public boolean getIsPendingOrder() {
        // Getters here have no defaults and unbox directly, which relies on the constructor
        // storing every flag and the graph id.
        return (Boolean)this.arguments.get("is_pending_order");
    }

    public boolean getIsSell() {
        return (Boolean)this.arguments.get("is_sell");
    }

    public boolean getIsStopLoss() {
        return (Boolean)this.arguments.get("is_stop_loss");
    }

    public int getNavGraphId() {
        return (Integer)this.arguments.get("nav_graph_id");
    }

    public BigDecimal getPreviousPrice() {
        return (BigDecimal)this.arguments.get("previous_price");
    }

    public SymbolTradingModel getSymbol() {
        return (SymbolTradingModel)this.arguments.get("symbol");
    }

    public int hashCode() {
        // Example: pending true, stop loss false and sell true give 1 + 31 = 32, then 32 * 31 + 0
        // = 992, then 992 * 31 + 1 = 30753. The symbol hash, the two price hashes (0 when null),
        // the graph id and the action id are folded in the same way. Results beyond the int range
        // wrap around.
        int pendingOrder = this.getIsPendingOrder() ? 1 : 0;
        int stopLoss = this.getIsStopLoss() ? 1 : 0;
        int sell = this.getIsSell() ? 1 : 0;
        int symbolHash = this.getSymbol() != null ? this.getSymbol().hashCode() : 0;
        int previousPriceHash = this.getPreviousPrice() != null ? this.getPreviousPrice().hashCode() : 0;
        int currentPriceHash = this.getCurrentPrice() != null ? this.getCurrentPrice().hashCode() : 0;
        int navGraphId = this.getNavGraphId();
        int actionId = R.id.action_global_to_slTpSetDialogFragment;
        return (((((((pendingOrder + 31) * 31 + stopLoss) * 31 + sell) * 31 + symbolHash) * 31 + previousPriceHash) * 31 + currentPriceHash) * 31 + navGraphId) * 31 + actionId;
    }

    public String toString() {
        return "ActionGlobalToSlTpSetDialogFragment(actionId=" + R.id.action_global_to_slTpSetDialogFragment + "){isPendingOrder=" + this.getIsPendingOrder() + ", isStopLoss=" + this.getIsStopLoss() + ", isSell=" + this.getIsSell() + ", symbol=" + this.getSymbol() + ", previousPrice=" + this.getPreviousPrice() + ", currentPrice=" + this.getCurrentPrice() + ", navGraphId=" + this.getNavGraphId() + "}";
    }
}
