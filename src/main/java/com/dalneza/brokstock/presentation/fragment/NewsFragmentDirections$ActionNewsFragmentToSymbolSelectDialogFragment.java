/*
 * Describes one navigation action that carries a single non-null SymbolsTradingModel under
 * "symbols". The constructor fills the arguments map. getArguments serialises that entry into a
 * Bundle, and getActionId returns the action to navigate with, so both are taken from one object.
 * equals, hashCode and toString all derive from the stored value and the action id.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.presentation.model.SymbolsTradingModel;

import java.io.Serializable;
import java.util.HashMap;

public class NewsFragmentDirections$ActionNewsFragmentToSymbolSelectDialogFragment implements NavDirections {
    /**
     * Holds the arguments by key; only "symbols" is ever put here by this class.
     */
    public final HashMap arguments;

    public NewsFragmentDirections$ActionNewsFragmentToSymbolSelectDialogFragment(SymbolsTradingModel symbols, NewsFragmentDirections$1 ignored) {
        this.arguments = new HashMap();
        // Rejects null before storing; the second constructor parameter is not used.
        if (symbols == null) {
            throw new IllegalArgumentException("Argument \"symbols\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("symbols", symbols);
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("symbols")) {
            SymbolsTradingModel symbols = (SymbolsTradingModel) this.arguments.get("symbols");
            // Chooses the Bundle method from the class type: Parcelable classes use putParcelable,
            // and a null value lands here too since a null cast succeeds.
            if (Parcelable.class.isAssignableFrom(SymbolsTradingModel.class) || symbols == null) {
                __result.putParcelable("symbols", Parcelable.class.cast(symbols));
            } else {
                // Otherwise the class must be Serializable, or building the Bundle fails with
                // UnsupportedOperationException.
                if (!Serializable.class.isAssignableFrom(SymbolsTradingModel.class)) {
                    throw new UnsupportedOperationException(SymbolsTradingModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                __result.putSerializable("symbols", Serializable.class.cast(symbols));
            }
        }
        return __result;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.action_newsFragment_to_symbolSelectDialogFragment;
    }

    public SymbolsTradingModel getSymbols() {
        return (SymbolsTradingModel) this.arguments.get("symbols");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        NewsFragmentDirections$ActionNewsFragmentToSymbolSelectDialogFragment that = (NewsFragmentDirections$ActionNewsFragmentToSymbolSelectDialogFragment) object;
        if (this.arguments.containsKey("symbols") != that.arguments.containsKey("symbols")) {
            return false;
        }
        // Two actions are equal when both hold null symbols or their symbols are equal by equals.
        if (getSymbols() == null ? that.getSymbols() != null : !getSymbols().equals(that.getSymbols())) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // For example, a symbols hash of 0 and an action id of 3 give (31+0)*31+3 = 964.
        int result = (31 * 1) + (getSymbols() != null ? getSymbols().hashCode() : 0);
        return (result * 31) + R.id.action_newsFragment_to_symbolSelectDialogFragment;
    }

    public String toString() {
        return "ActionNewsFragmentToSymbolSelectDialogFragment(actionId=" + R.id.action_newsFragment_to_symbolSelectDialogFragment + "){symbols=" + getSymbols() + "}";
    }
}
