/*
 * Pulls the pending order model and a boolean flag out of the Bundle handed to
 * PendingOrderCloseDialogFragment and keeps them in a map behind typed getters. Both keys are
 * required and there are no defaults. A missing key, or a null model, makes fromBundle throw
 * IllegalArgumentException, naming the key. equals and hashCode combine both values through the
 * getters.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dalneza.brokstock.presentation.model.PendingOrderModel;

import java.io.Serializable;
import java.util.HashMap;

public class PendingOrderCloseDialogFragmentArgs implements NavArgs {
    /**
     * Holds "pending_order_model" and the boxed "is_from_detailed_info" flag once fromBundle
     * returns.
     */
    @SuppressWarnings("StaticFieldLeak")
    public final HashMap arguments = new HashMap();

    public static PendingOrderCloseDialogFragmentArgs fromBundle(Bundle bundle) {
        PendingOrderCloseDialogFragmentArgs __result = new PendingOrderCloseDialogFragmentArgs();
        // Needed so the Bundle can rebuild PendingOrderModel with the app's class loader when it
        // unparcels it.
        bundle.setClassLoader(PendingOrderCloseDialogFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("pending_order_model")) {
            PendingOrderModel pendingOrderModel;
            if (Parcelable.class.isAssignableFrom(PendingOrderModel.class) || Serializable.class.isAssignableFrom(PendingOrderModel.class)) {
                pendingOrderModel = (PendingOrderModel) bundle.get("pending_order_model");
            } else {
                throw new UnsupportedOperationException(PendingOrderModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A present key that maps to null is refused too, so the getter never returns null for
            // objects built here.
            if (pendingOrderModel == null) {
                throw new IllegalArgumentException("Argument \"pending_order_model\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("pending_order_model", pendingOrderModel);
        } else {
            throw new IllegalArgumentException("Required argument \"pending_order_model\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("is_from_detailed_info")) {
            boolean isFromDetailedInfo;
            // Presence is checked first because Bundle.getBoolean would quietly return false for a
            // missing key, which would hide the absent argument.
            isFromDetailedInfo = bundle.getBoolean("is_from_detailed_info");
            __result.arguments.put("is_from_detailed_info", isFromDetailedInfo);
        } else {
            throw new IllegalArgumentException("Required argument \"is_from_detailed_info\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public PendingOrderModel getPendingOrderModel() {
        return (PendingOrderModel) arguments.get("pending_order_model");
    }

    /**
     * Unboxes the stored Boolean. fromBundle either stores it or throws, so objects it returns
     * always have the entry.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsFromDetailedInfo() {
        return (boolean) arguments.get("is_from_detailed_info");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || PendingOrderCloseDialogFragmentArgs.class != object.getClass()) {
            return false;
        }
        PendingOrderCloseDialogFragmentArgs that = (PendingOrderCloseDialogFragmentArgs) object;
        if (arguments.containsKey("pending_order_model") != that.arguments.containsKey("pending_order_model")) {
            return false;
        }
        if (getPendingOrderModel() != null ? !getPendingOrderModel().equals(that.getPendingOrderModel()) : that.getPendingOrderModel() != null) {
            return false;
        }
        if (arguments.containsKey("is_from_detailed_info") != that.arguments.containsKey("is_from_detailed_info")) {
            return false;
        }
        // This is a primitive comparison, so no null handling is needed once the key check above
        // has passed.
        if (getIsFromDetailedInfo() != that.getIsFromDetailedInfo()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getPendingOrderModel() != null ? getPendingOrderModel().hashCode() : 0);
        // A true flag adds 1 and false adds 0. For a model hash of 4, true gives 31 * (31 + 4) + 1
        // = 1086.
        result = 31 * result + (getIsFromDetailedInfo() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PendingOrderCloseDialogFragmentArgs{"
                + "pendingOrderModel=" + getPendingOrderModel()
                + ", isFromDetailedInfo=" + getIsFromDetailedInfo()
                + "}";
    }
}
