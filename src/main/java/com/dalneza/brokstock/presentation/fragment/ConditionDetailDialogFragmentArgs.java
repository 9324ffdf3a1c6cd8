/*
 * Rebuilds the condition detail dialog's arguments from a Bundle: an optional boolean
 * "proceed_to_replenishment" and a required, non-null OperationsModel "operations_model".
 * fromBundle fills a map, substituting true when the flag is absent. It throws when the model key
 * is missing, holds null, or has a type that is neither Parcelable nor Serializable. The getters
 * unbox or cast from that map, and equals and hashCode combine both values.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.dalneza.brokstock.presentation.model.OperationsModel;

import java.io.Serializable;
import java.util.HashMap;

public class ConditionDetailDialogFragmentArgs implements NavArgs {
    /**
     * After fromBundle returns, the map always holds both keys, because the flag has a default and
     * the model's absence throws.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static ConditionDetailDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ConditionDetailDialogFragmentArgs conditionDetailDialogFragmentArgs = new ConditionDetailDialogFragmentArgs();
        bundle.setClassLoader(ConditionDetailDialogFragmentArgs.class.getClassLoader());
        // A present key is read with getBoolean, so an explicit false in the bundle is kept.
        if (bundle.containsKey("proceed_to_replenishment")) {
            conditionDetailDialogFragmentArgs.arguments.put("proceed_to_replenishment", Boolean.valueOf(bundle.getBoolean("proceed_to_replenishment")));
        } else {
            // When the key is absent the flag defaults to true, so an empty flag behaves like an
            // explicit true.
            conditionDetailDialogFragmentArgs.arguments.put("proceed_to_replenishment", Boolean.TRUE);
        }
        // This check runs after the flag is stored, so a bundle missing the model throws even
        // though the flag was valid.
        if (bundle.containsKey("operations_model")) {
            // The Parcelable or Serializable test is on the declared class, so it passes or fails
            // the same way for every bundle.
            if (Parcelable.class.isAssignableFrom(OperationsModel.class) || Serializable.class.isAssignableFrom(OperationsModel.class)) {
                OperationsModel operationsModel = (OperationsModel) bundle.get("operations_model");
                if (operationsModel != null) {
                    conditionDetailDialogFragmentArgs.arguments.put("operations_model", operationsModel);
                } else {
                    throw new IllegalArgumentException("Argument \"operations_model\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(OperationsModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"operations_model\" is missing and does not have an android:defaultValue");
        }
        return conditionDetailDialogFragmentArgs;
    }

    public boolean getProceedToReplenishment() {
        return ((Boolean) this.arguments.get("proceed_to_replenishment")).booleanValue();
    }

    @NonNull
    public OperationsModel getOperationsModel() {
        return (OperationsModel) this.arguments.get("operations_model");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ConditionDetailDialogFragmentArgs.class == obj.getClass()) {
            ConditionDetailDialogFragmentArgs other = (ConditionDetailDialogFragmentArgs) obj;
            // Fails fast on key presence or flag mismatch before the model is compared by equals.
            if (this.arguments.containsKey("proceed_to_replenishment") != other.arguments.containsKey("proceed_to_replenishment") || getProceedToReplenishment() != other.getProceedToReplenishment() || this.arguments.containsKey("operations_model") != other.arguments.containsKey("operations_model")) {
                return false;
            }
            return getOperationsModel() == null ? other.getOperationsModel() == null : getOperationsModel().equals(other.getOperationsModel());
        }
        return false;
    }

    public int hashCode() {
        // The flag counts as 1 or 0. With a model hashing to 0, true gives (1+31)*31 = 992 and
        // false gives 961.
        return (((getProceedToReplenishment() ? 1 : 0) + 31) * 31) + (getOperationsModel() != null ? getOperationsModel().hashCode() : 0);
    }

    public String toString() {
        return "ConditionDetailDialogFragmentArgs{proceedToReplenishment=" + getProceedToReplenishment() + ", operationsModel=" + getOperationsModel() + "}";
    }
}
