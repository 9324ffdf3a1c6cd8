/*
 * Reads the required "symbol" navigation argument from a Bundle into a map-backed holder and
 * compares holders by that value. fromBundle is the only code here that fills the map, and
 * getSymbol, equals, hashCode and toString all read the same "symbol" entry back from it. A holder
 * made with the constructor alone has an empty map, so its getSymbol returns null.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dalneza.brokstock.presentation.model.SymbolTradingModel;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Arguments of the symbol detail screen. symbol is required and must be non-null.
 */
public class TabSymbolNewsFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    /**
     * Throws IllegalArgumentException when symbol is missing or null. Throws
     * UnsupportedOperationException when SymbolTradingModel is neither Parcelable nor Serializable.
     */
    public static TabSymbolNewsFragmentArgs fromBundle(Bundle bundle) {
        TabSymbolNewsFragmentArgs __result = new TabSymbolNewsFragmentArgs();
        // The bundle needs the app's class loader to rebuild a parcelled SymbolTradingModel;
        // without it, reading the value can fail with a class-not-found error.
        bundle.setClassLoader(TabSymbolNewsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("symbol")) {
            SymbolTradingModel symbol;
            // The test is on the declared class, not on the stored value, so an unsupported type
            // fails here before anything is read.
            if (Parcelable.class.isAssignableFrom(SymbolTradingModel.class) || Serializable.class.isAssignableFrom(SymbolTradingModel.class)) {
                symbol = (SymbolTradingModel) bundle.get("symbol");
            } else {
                throw new UnsupportedOperationException(SymbolTradingModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (symbol == null) {
                throw new IllegalArgumentException("Argument \"symbol\" is marked as non-null but was passed a null value.");
            }
            // Stored only after the null check, so a holder from fromBundle always has a non-null
            // symbol.
            __result.arguments.put("symbol", symbol);
            return __result;
        }
        // Reached only when the key is absent; a key that is present but null is rejected earlier,
        // with its own message.
        throw new IllegalArgumentException("Required argument \"symbol\" is missing and does not have an android:defaultValue");
    }

    public SymbolTradingModel getSymbol() {
        return (SymbolTradingModel) this.arguments.get("symbol");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || TabSymbolNewsFragmentArgs.class != object.getClass()) {
            return false;
        }
        TabSymbolNewsFragmentArgs that = (TabSymbolNewsFragmentArgs) object;
        // Key presence is compared before the values, so an empty holder never equals one filled
        // by fromBundle, even when both symbols compare equal.
        if (this.arguments.containsKey("symbol") != that.arguments.containsKey("symbol")) {
            return false;
        }
        // Null-safe comparison: two null symbols match, and one null against one non-null does
        // not.
        if (getSymbol() != null) {
            if (!getSymbol().equals(that.getSymbol())) {
                return false;
            }
        } else if (that.getSymbol() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result;
        // Example: a symbol whose hashCode is 7 gives 7 + 31 = 38.
        if (getSymbol() != null) {
            result = getSymbol().hashCode();
        } else {
            result = 0;
        }
        // A missing symbol hashes like a symbol whose own hash is 0; both give 31.
        return result + 31;
    }

    public String toString() {
        return "TabSymbolNewsFragmentArgs{symbol=" + getSymbol() + "}";
    }
}
