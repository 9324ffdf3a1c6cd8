/*
 * Rebuilds the dialog's arguments from a navigation Bundle and exposes the required
 * InfoButtonListener dialog model. fromBundle is the only shown way to fill the map. It demands
 * the "dialog_model" key and a non-null value, so an instance obtained through it holds a non-null
 * model. equals, hashCode and toString read the same map through getDialogModel.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dalneza.brokstock.presentation.model.InfoButtonListener;

import java.io.Serializable;
import java.util.HashMap;

public class InfoWithSubmitButtonDialogFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static InfoWithSubmitButtonDialogFragmentArgs fromBundle(Bundle bundle) {
        InfoWithSubmitButtonDialogFragmentArgs __result = new InfoWithSubmitButtonDialogFragmentArgs();
        // The class loader is set before reading so that an app-defined Parcelable or Serializable
        // value can be rebuilt from the Bundle.
        bundle.setClassLoader(InfoWithSubmitButtonDialogFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("dialog_model")) {
            InfoButtonListener dialogModel;
            // Rejects an InfoButtonListener type that is neither Parcelable nor Serializable
            // before reading. A stored value of some other type fails at the cast with
            // ClassCastException.
            if (Parcelable.class.isAssignableFrom(InfoButtonListener.class) || Serializable.class.isAssignableFrom(InfoButtonListener.class)) {
                dialogModel = (InfoButtonListener) bundle.get("dialog_model");
            } else {
                throw new UnsupportedOperationException(InfoButtonListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (dialogModel == null) {
                throw new IllegalArgumentException("Argument \"dialog_model\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("dialog_model", dialogModel);
            return __result;
        }
        throw new IllegalArgumentException("Required argument \"dialog_model\" is missing and does not have an android:defaultValue");
    }

    public InfoButtonListener getDialogModel() {
        return (InfoButtonListener) this.arguments.get("dialog_model");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || InfoWithSubmitButtonDialogFragmentArgs.class != object.getClass()) {
            return false;
        }
        InfoWithSubmitButtonDialogFragmentArgs that = (InfoWithSubmitButtonDialogFragmentArgs) object;
        if (this.arguments.containsKey("dialog_model") != that.arguments.containsKey("dialog_model")) {
            return false;
        }
        if (getDialogModel() != null) {
            if (!getDialogModel().equals(that.getDialogModel())) {
                return false;
            }
        } else if (that.getDialogModel() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result;
        if (getDialogModel() != null) {
            result = getDialogModel().hashCode();
        } else {
            result = 0;
        }
        // A missing model hashes to 31; otherwise the result is the model's own hash plus 31.
        // Equal models therefore give equal hashes, as equals requires.
        return result + 31;
    }

    public String toString() {
        return "InfoWithSubmitButtonDialogFragmentArgs{dialogModel=" + getDialogModel() + "}";
    }
}
