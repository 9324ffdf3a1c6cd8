/*
 * Reads the required "open_screen" argument from a Bundle into a typed holder. fromBundle checks
 * that AccountScreen can be stored in a Bundle, that the key is present and that its value is
 * non-null, throwing if any check fails. getOpenScreen then reads the stored value back from the
 * arguments map.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dalneza.brokstock.presentation.model.AccountScreen;

import java.io.Serializable;
import java.util.HashMap;

public class OpenAccountInitFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static OpenAccountInitFragmentArgs fromBundle(Bundle bundle) {
        OpenAccountInitFragmentArgs __result = new OpenAccountInitFragmentArgs();
        // Sets the class loader before reading, so Parcelable or Serializable values of app
        // classes such as AccountScreen can be unmarshalled.
        bundle.setClassLoader(OpenAccountInitFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("open_screen")) {
            // Class-level guard: AccountScreen must be Parcelable or Serializable; an enum
            // qualifies because every Java enum is Serializable.
            if (!Parcelable.class.isAssignableFrom(AccountScreen.class) && !Serializable.class.isAssignableFrom(AccountScreen.class)) {
                throw new UnsupportedOperationException(AccountScreen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            AccountScreen openScreen = (AccountScreen) bundle.get("open_screen");
            // A present key with a null value is rejected just as firmly as a missing key.
            if (openScreen == null) {
                throw new IllegalArgumentException("Argument \"open_screen\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("open_screen", openScreen);
        } else {
            // There is no default, so a missing key throws IllegalArgumentException instead of
            // returning a holder without a screen.
            throw new IllegalArgumentException("Required argument \"open_screen\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public AccountScreen getOpenScreen() {
        return (AccountScreen) this.arguments.get("open_screen");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OpenAccountInitFragmentArgs that = (OpenAccountInitFragmentArgs) object;
        if (this.arguments.containsKey("open_screen") != that.arguments.containsKey("open_screen")) {
            return false;
        }
        if (getOpenScreen() == null ? that.getOpenScreen() != null : !getOpenScreen().equals(that.getOpenScreen())) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // No action id is mixed in here; a null screen hashes to 31.
        int result = (31 * 1) + (getOpenScreen() != null ? getOpenScreen().hashCode() : 0);
        return result;
    }

    public String toString() {
        return "OpenAccountInitFragmentArgs{openScreen=" + getOpenScreen() + "}";
    }
}
