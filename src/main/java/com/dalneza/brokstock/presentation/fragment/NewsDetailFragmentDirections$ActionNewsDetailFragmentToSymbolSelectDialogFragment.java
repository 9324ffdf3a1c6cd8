/*
 * Describes one navigation action that carries a single non-null SymbolsTradingModel under the key
 * "symbols". The constructor stores the value in the arguments map. getArguments copies it into a
 * Bundle as a Parcelable or Serializable, and getActionId names the action, so a NavController
 * gets both from one object. equals, hashCode and toString are built from the same stored value
 * and the action id.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.presentation.model.SymbolsTradingModel;

import java.io.Serializable;
import java.util.HashMap;

public class NewsDetailFragmentDirections$ActionNewsDetailFragmentToSymbolSelectDialogFragment implements NavDirections {
    /**
     * Maps argument keys to values; the constructor puts the "symbols" entry here and every other
     * method reads it back from this map.
     */
    public final HashMap arguments;

    public NewsDetailFragmentDirections$ActionNewsDetailFragmentToSymbolSelectDialogFragment(SymbolsTradingModel symbols, NewsDetailFragmentDirections$1 ignored) {
        this.arguments = new HashMap();
        // Null is refused at construction, so a built action carries a value; the second parameter
        // is never read.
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
            // The check is on the class, not the instance: a Parcelable SymbolsTradingModel goes
            // through putParcelable, and a null value also takes this branch because casting null
            // to Parcelable succeeds.
            if (Parcelable.class.isAssignableFrom(SymbolsTradingModel.class) || symbols == null) {
                __result.putParcelable("symbols", Parcelable.class.cast(symbols));
            } else {
                // A class that is neither Parcelable nor Serializable cannot be put in a Bundle,
                // so building the Bundle throws rather than silently dropping the argument.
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
        return R.id.action_newsDetailFragment_to_symbolSelectDialogFragment;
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
        NewsDetailFragmentDirections$ActionNewsDetailFragmentToSymbolSelectDialogFragment that = (NewsDetailFragmentDirections$ActionNewsDetailFragmentToSymbolSelectDialogFragment) object;
        if (this.arguments.containsKey("symbols") != that.arguments.containsKey("symbols")) {
            return false;
        }
        if (getSymbols() == null ? that.getSymbols() != null : !getSymbols().equals(that.getSymbols())) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the symbols hash with the action id; for example, a null symbols and an action
        // id of 7 give (31*1+0)*31+7 = 968.
        int result = (31 * 1) + (getSymbols() != null ? getSymbols().hashCode() : 0);
        return (result * 31) + R.id.action_newsDetailFragment_to_symbolSelectDialogFragment;
    }

    public String toString() {
        return "ActionNewsDetailFragmentToSymbolSelectDialogFragment(actionId=" + R.id.action_newsDetailFragment_to_symbolSelectDialogFragment + "){symbols=" + getSymbols() + "}";
    }
}
