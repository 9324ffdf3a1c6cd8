/*
 * Holds the arguments for the action from the condition detail dialog to a dialog that takes a
 * title and a description. The constructor requires both strings to be non-null and stores them in
 * a map. getArguments writes them into a Bundle with putString, and getActionId names the action.
 * equals and hashCode compare both strings, with the action id added into the hash.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;

import java.util.HashMap;

public class ConditionDetailDialogFragmentDirections$ActionConditionDetailDialogFragmentToTabTitleTextLoadingDescriptionDialog implements NavDirections {
    /**
     * Keyed by "title" and "description"; getArguments, the getters and equals all read these
     * exact keys.
     */
    public final HashMap arguments;

    /**
     * The third parameter is never read. The title is checked and stored before the description is
     * checked, so a call with both null reports the title.
     */
    public ConditionDetailDialogFragmentDirections$ActionConditionDetailDialogFragmentToTabTitleTextLoadingDescriptionDialog(@NonNull String title, @NonNull String description, ConditionDetailDialogFragmentDirections$1 unused) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        if (title == null) {
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }
        hashMap.put("title", title);
        // An empty description is accepted; only null is rejected.
        if (description == null) {
            throw new IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.");
        }
        hashMap.put("description", description);
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        // Strings are written directly with putString, so no Parcelable or Serializable type check
        // is needed here.
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("title")) {
            bundle.putString("title", (String) this.arguments.get("title"));
        }
        if (this.arguments.containsKey("description")) {
            bundle.putString("description", (String) this.arguments.get("description"));
        }
        return bundle;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.action_conditionDetailDialogFragment_to_tabTitleTextLoadingDescriptionDialog;
    }

    @NonNull
    public String getTitle() {
        return (String) this.arguments.get("title");
    }

    @NonNull
    public String getDescription() {
        return (String) this.arguments.get("description");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ConditionDetailDialogFragmentDirections$ActionConditionDetailDialogFragmentToTabTitleTextLoadingDescriptionDialog.class == obj.getClass()) {
            ConditionDetailDialogFragmentDirections$ActionConditionDetailDialogFragmentToTabTitleTextLoadingDescriptionDialog other = (ConditionDetailDialogFragmentDirections$ActionConditionDetailDialogFragmentToTabTitleTextLoadingDescriptionDialog) obj;
            if (this.arguments.containsKey("title") != other.arguments.containsKey("title")) {
                return false;
            }
            // A title mismatch returns false before the description is examined.
            if (getTitle() == null ? other.getTitle() != null : !getTitle().equals(other.getTitle())) {
                return false;
            }
            if (this.arguments.containsKey("description") != other.arguments.containsKey("description")) {
                return false;
            }
            // Descriptions match by equals, with null matching only null.
            if (getDescription() == null ? other.getDescription() == null : getDescription().equals(other.getDescription())) {
                return true;
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        // With both strings hashing to 0, this gives ((0+31)*31+0)*31 = 29791, plus the action id.
        return (((((getTitle() != null ? getTitle().hashCode() : 0) + 31) * 31) + (getDescription() != null ? getDescription().hashCode() : 0)) * 31) + R.id.action_conditionDetailDialogFragment_to_tabTitleTextLoadingDescriptionDialog;
    }

    public String toString() {
        return "ActionConditionDetailDialogFragmentToTabTitleTextLoadingDescriptionDialog(actionId=" + R.id.action_conditionDetailDialogFragment_to_tabTitleTextLoadingDescriptionDialog + "){title=" + getTitle() + ", description=" + getDescription() + "}";
    }
}
