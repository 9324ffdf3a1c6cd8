/*
 * Unpacks the required model argument, a MonoBannerArgsModel, from a navigation Bundle. fromBundle
 * confirms at run time that the model class is Parcelable or Serializable and reads the value with
 * Bundle.get. It throws IllegalArgumentException when the key is absent or the value is null,
 * because there is no default. The getter, equals, hashCode and toString then read the stored
 * model from the arguments map. Equality and hashing therefore depend on MonoBannerArgsModel's own
 * equals and hashCode.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.dalneza.brokstock.presentation.model.MonoBannerArgsModel;

import java.io.Serializable;
import java.util.HashMap;

public class SelectionOfBannersFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static SelectionOfBannersFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SelectionOfBannersFragmentArgs __result = new SelectionOfBannersFragmentArgs();
    // Setting the loader lets the lazily unparcelled Bundle resolve the app's MonoBannerArgsModel
    // class.
    bundle.setClassLoader(SelectionOfBannersFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("model")) {
      MonoBannerArgsModel model;
      // This checks the model class, not the stored value, so the outcome is fixed for every call.
      if (Parcelable.class.isAssignableFrom(MonoBannerArgsModel.class) || Serializable.class.isAssignableFrom(MonoBannerArgsModel.class)) {
        // The cast throws ClassCastException if something other than a MonoBannerArgsModel is
        // stored under the key.
        model = (MonoBannerArgsModel) bundle.get("model");
      } else {
        throw new UnsupportedOperationException(MonoBannerArgsModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A present key mapped to null passes containsKey, so it is caught here instead.
      if (model == null) {
        throw new IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("model", model);
    } else {
      throw new IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public MonoBannerArgsModel getModel() {
    return (MonoBannerArgsModel) arguments.get("model");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SelectionOfBannersFragmentArgs that = (SelectionOfBannersFragmentArgs) object;
    if (arguments.containsKey("model") != that.arguments.containsKey("model")) {
      return false;
    }
    // A null-safe comparison; two absent models are equal, and otherwise
    // MonoBannerArgsModel.equals decides.
    if (getModel() != null ? !getModel().equals(that.getModel()) : that.getModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null model contributes 0, consistent with the null branch in equals.
    result = 31 * result + (getModel() != null ? getModel().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SelectionOfBannersFragmentArgs{"
        + "model=" + getModel()
        + "}";
  }
}
