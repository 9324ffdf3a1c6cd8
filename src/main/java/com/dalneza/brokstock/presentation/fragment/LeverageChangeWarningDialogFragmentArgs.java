/*
 * Reads the required integer "new_leverage" from a navigation Bundle into a map and exposes it as
 * an int. equals, hashCode and toString all read it through getNewLeverage.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LeverageChangeWarningDialogFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static LeverageChangeWarningDialogFragmentArgs fromBundle(Bundle bundle) {
        LeverageChangeWarningDialogFragmentArgs __result = new LeverageChangeWarningDialogFragmentArgs();
        bundle.setClassLoader(LeverageChangeWarningDialogFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("new_leverage")) {
            // getInt is reached only once the key is known to be present, so the stored value is
            // the passed integer rather than getInt's default of 0.
            __result.arguments.put("new_leverage", Integer.valueOf(bundle.getInt("new_leverage")));
            return __result;
        }
        throw new IllegalArgumentException("Required argument \"new_leverage\" is missing and does not have an android:defaultValue");
    }

    public int getNewLeverage() {
        return ((Integer) this.arguments.get("new_leverage")).intValue();
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || LeverageChangeWarningDialogFragmentArgs.class != object.getClass()) {
            return false;
        }
        LeverageChangeWarningDialogFragmentArgs that = (LeverageChangeWarningDialogFragmentArgs) object;
        // Both key presence and value must match. When presence differs, the && stops before
        // either getter unboxes.
        if (this.arguments.containsKey("new_leverage") == that.arguments.containsKey("new_leverage") && getNewLeverage() == that.getNewLeverage()) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Example: a leverage of 5 hashes to 36.
        return 31 + getNewLeverage();
    }

    public String toString() {
        return "LeverageChangeWarningDialogFragmentArgs{newLeverage=" + getNewLeverage() + "}";
    }
}
