/*
 * Reads the one required argument of a dialog, a ClosedDealModel, out of a Bundle and keeps it in
 * a map for typed access. fromBundle is the only method shown that fills the map, and it fails, in
 * this order, on a missing key, on a model type that is neither Parcelable nor Serializable, and
 * on a null value. equals, hashCode and toString all go through getClosedDealModel, so they depend
 * on the model's own equals and hashCode.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.dalneza.brokstock.presentation.model.ClosedDealModel;

import java.io.Serializable;
import java.util.HashMap;

public class ClosedDealDialogFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static ClosedDealDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ClosedDealDialogFragmentArgs __result = new ClosedDealDialogFragmentArgs();
        // Sets the class loader before any value is read so that Bundle can unmarshal the app's
        // own ClosedDealModel class.
        bundle.setClassLoader(ClosedDealDialogFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("closed_deal_model")) {
            // Checked at run time; if ClosedDealModel implements neither interface, the read below
            // is never attempted.
            if (!Parcelable.class.isAssignableFrom(ClosedDealModel.class) && !Serializable.class.isAssignableFrom(ClosedDealModel.class)) {
                throw new UnsupportedOperationException(ClosedDealModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                // A key that is present but holds null is rejected next, so a returned instance
                // holds a non-null model.
                ClosedDealModel closedDealModel = (ClosedDealModel)bundle.get("closed_deal_model");
                if (closedDealModel == null) {
                    throw new IllegalArgumentException("Argument \"closed_deal_model\" is marked as non-null but was passed a null value.");
                } else {
                    __result.arguments.put("closed_deal_model", closedDealModel);
                    return __result;
                }
            }
        } else {
            throw new IllegalArgumentException("Required argument \"closed_deal_model\" is missing and does not have an android:defaultValue");
        }
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ClosedDealModel getClosedDealModel() {
        return (ClosedDealModel)this.arguments.get("closed_deal_model");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && ClosedDealDialogFragmentArgs.class == object.getClass()) {
            ClosedDealDialogFragmentArgs that = (ClosedDealDialogFragmentArgs)object;
            if (this.arguments.containsKey("closed_deal_model") != that.arguments.containsKey("closed_deal_model")) {
                return false;
            } else if (this.getClosedDealModel() != null) {
                if (!this.getClosedDealModel().equals(that.getClosedDealModel())) {
                    return false;
                }
            } else if (that.getClosedDealModel() != null) {
                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Starts at 1 and adds the model's hash h, giving 31 + h, or 31 when the model is null.
     */
    public int hashCode() {
        int result = 1;
        result = 31 * result + (this.getClosedDealModel() != null ? this.getClosedDealModel().hashCode() : 0);
        return result;
    }

    public String toString() {
        return "ClosedDealDialogFragmentArgs{closedDealModel=" + this.getClosedDealModel() + "}";
    }
}
