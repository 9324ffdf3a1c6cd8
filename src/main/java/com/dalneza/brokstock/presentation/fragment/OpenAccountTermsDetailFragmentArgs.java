/*
 * Reads the required integer "terms_index" from a Bundle through fromBundle and exposes it through
 * getTermsIndex, with value-based equals, hashCode and toString.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OpenAccountTermsDetailFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static OpenAccountTermsDetailFragmentArgs fromBundle(Bundle bundle) {
        OpenAccountTermsDetailFragmentArgs __result = new OpenAccountTermsDetailFragmentArgs();
        bundle.setClassLoader(OpenAccountTermsDetailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("terms_index")) {
            // getInt is reached only when the key exists, so its fallback of 0 for a missing key
            // never applies here.
            int termsIndex = bundle.getInt("terms_index");
            __result.arguments.put("terms_index", Integer.valueOf(termsIndex));
        } else {
            // Any int is accepted, including negatives; only a missing key is an error.
            throw new IllegalArgumentException("Required argument \"terms_index\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public int getTermsIndex() {
        return ((Integer) this.arguments.get("terms_index")).intValue();
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OpenAccountTermsDetailFragmentArgs that = (OpenAccountTermsDetailFragmentArgs) object;
        if (this.arguments.containsKey("terms_index") != that.arguments.containsKey("terms_index")) {
            return false;
        }
        // Once key presence matches, equality reduces to comparing the unboxed ints.
        if (getTermsIndex() != that.getTermsIndex()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // For example, a terms_index of 2 gives 31*1+2 = 33.
        int result = (31 * 1) + getTermsIndex();
        return result;
    }

    public String toString() {
        return "OpenAccountTermsDetailFragmentArgs{termsIndex=" + getTermsIndex() + "}";
    }
}
