/*
 * Reads the single required detailed_conditions string out of a navigation Bundle and exposes it
 * through a getter. fromBundle is the only shown way to fill the arguments map. equals, hashCode
 * and toString all work from the stored value.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class BonusStockDetailedTermsDialogFragmentArgs implements NavArgs {
    /**
     * fromBundle stores exactly one non-null entry here.
     */
    public final HashMap arguments = new HashMap();

    public static BonusStockDetailedTermsDialogFragmentArgs fromBundle(Bundle bundle) {
        BonusStockDetailedTermsDialogFragmentArgs bonusStockDetailedTermsDialogFragmentArgs = new BonusStockDetailedTermsDialogFragmentArgs();
        // The class loader is set before any values are read, so that the Bundle can unpack its
        // contents with this class's loader.
        bundle.setClassLoader(BonusStockDetailedTermsDialogFragmentArgs.class.getClassLoader());
        // Two separate failures are possible. A missing key throws the "Required argument" error,
        // and a key that is present but holds null throws the "non-null" error.
        if (bundle.containsKey("detailed_conditions")) {
            String string = bundle.getString("detailed_conditions");
            if (string != null) {
                bonusStockDetailedTermsDialogFragmentArgs.arguments.put("detailed_conditions", string);
                return bonusStockDetailedTermsDialogFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"detailed_conditions\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"detailed_conditions\" is missing and does not have an android:defaultValue");
    }

    public String getDetailedConditions() {
        return (String) this.arguments.get("detailed_conditions");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BonusStockDetailedTermsDialogFragmentArgs bonusStockDetailedTermsDialogFragmentArgs = (BonusStockDetailedTermsDialogFragmentArgs) obj;
        if (this.arguments.containsKey("detailed_conditions") != bonusStockDetailedTermsDialogFragmentArgs.arguments.containsKey("detailed_conditions")) {
            return false;
        }
        // Null-safe comparison. After fromBundle the value is never null, so the null branch only
        // matters if the public map is changed directly.
        if (getDetailedConditions() == null ? bonusStockDetailedTermsDialogFragmentArgs.getDetailedConditions() == null : getDetailedConditions().equals(bonusStockDetailedTermsDialogFragmentArgs.getDetailedConditions())) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Worked example: a null value gives 31 + 0 = 31. Otherwise the result is 31 plus the
        // string's hash, wrapping on int overflow.
        return 31 + (getDetailedConditions() != null ? getDetailedConditions().hashCode() : 0);
    }

    public String toString() {
        return "BonusStockDetailedTermsDialogFragmentArgs{detailedConditions=" + getDetailedConditions() + "}";
    }
}
