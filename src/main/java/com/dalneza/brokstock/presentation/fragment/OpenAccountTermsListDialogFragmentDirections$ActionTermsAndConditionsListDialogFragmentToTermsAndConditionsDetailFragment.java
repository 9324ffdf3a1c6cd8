/*
 * Describes one navigation action that carries a single int under "terms_index". The constructor
 * boxes the int into the arguments map. getArguments writes it to a Bundle with putInt under the
 * same key that OpenAccountTermsDetailFragmentArgs.fromBundle requires, and getActionId names the
 * action for a NavController.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;

import java.util.HashMap;

public class OpenAccountTermsListDialogFragmentDirections$ActionTermsAndConditionsListDialogFragmentToTermsAndConditionsDetailFragment implements NavDirections {
    public final HashMap arguments;

    public OpenAccountTermsListDialogFragmentDirections$ActionTermsAndConditionsListDialogFragmentToTermsAndConditionsDetailFragment(int termsIndex, OpenAccountTermsListDialogFragmentDirections$1 ignored) {
        this.arguments = new HashMap();
        // There is no null check because an int cannot be null; any value, negative included, is
        // stored, and the second parameter is unused.
        this.arguments.put("terms_index", Integer.valueOf(termsIndex));
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // True for any constructed action; the check leaves the Bundle empty if the entry has been
        // removed from the public map.
        if (this.arguments.containsKey("terms_index")) {
            int termsIndex = ((Integer) this.arguments.get("terms_index")).intValue();
            __result.putInt("terms_index", termsIndex);
        }
        return __result;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.action_termsAndConditionsListDialogFragment_to_termsAndConditionsDetailFragment;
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
        OpenAccountTermsListDialogFragmentDirections$ActionTermsAndConditionsListDialogFragmentToTermsAndConditionsDetailFragment that = (OpenAccountTermsListDialogFragmentDirections$ActionTermsAndConditionsListDialogFragmentToTermsAndConditionsDetailFragment) object;
        if (this.arguments.containsKey("terms_index") != that.arguments.containsKey("terms_index")) {
            return false;
        }
        // Equality reduces to equal indices, since the classes match and therefore so do their
        // action ids.
        if (getTermsIndex() != that.getTermsIndex()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = (31 * 1) + getTermsIndex();
        // For example, index 2 with an action id of 5 gives (31+2)*31+5 = 1028.
        return (result * 31) + R.id.action_termsAndConditionsListDialogFragment_to_termsAndConditionsDetailFragment;
    }

    public String toString() {
        return "ActionTermsAndConditionsListDialogFragmentToTermsAndConditionsDetailFragment(actionId=" + R.id.action_termsAndConditionsListDialogFragment_to_termsAndConditionsDetailFragment + "){termsIndex=" + getTermsIndex() + "}";
    }
}
