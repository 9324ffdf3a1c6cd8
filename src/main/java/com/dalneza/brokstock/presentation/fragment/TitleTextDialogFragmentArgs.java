/*
 * Reads the required "model" argument from a navigation Bundle into a map and returns it through
 * getModel. fromBundle throws when the key is missing or its value is null, so every instance it
 * builds holds a non-null TitleTextDialogModel. The equals, hashCode and toString methods read the
 * value only through getModel, so equality follows the model's own equals.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dalneza.brokstock.presentation.model.TitleTextDialogModel;

import java.io.Serializable;
import java.util.HashMap;

public class TitleTextDialogFragmentArgs implements NavArgs {
  /**
   * Holds the single "model" entry. The field is public, so writes made directly to it are not
   * checked the way fromBundle checks them.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static TitleTextDialogFragmentArgs fromBundle(Bundle bundle) {
    TitleTextDialogFragmentArgs __result = new TitleTextDialogFragmentArgs();
    // The Bundle needs the app's class loader set before the get below, or it cannot unmarshal
    // TitleTextDialogModel.
    bundle.setClassLoader(TitleTextDialogFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("model")) {
      // If the model type is neither Parcelable nor Serializable, the else branch throws
      // UnsupportedOperationException instead of attempting the cast.
      if (Parcelable.class.isAssignableFrom(TitleTextDialogModel.class) || Serializable.class.isAssignableFrom(TitleTextDialogModel.class)) {
        TitleTextDialogModel model = (TitleTextDialogModel) bundle.get("model");
        if (model == null) {
          throw new IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("model", model);
      } else {
        throw new UnsupportedOperationException(TitleTextDialogModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public TitleTextDialogModel getModel() {
    return (TitleTextDialogModel) arguments.get("model");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || TitleTextDialogFragmentArgs.class != object.getClass()) {
        return false;
    }
    TitleTextDialogFragmentArgs that = (TitleTextDialogFragmentArgs) object;
    // An instance whose map lacks "model" is never equal to one that has it, whatever value it
    // holds.
    if (arguments.containsKey("model") != that.arguments.containsKey("model")) {
      return false;
    }
    if (getModel() != null ? !getModel().equals(that.getModel()) : that.getModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a model whose hash is 4 yields 31*1+4 = 35.
    result = 31 * result + (getModel() != null ? getModel().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TitleTextDialogFragmentArgs{"
        + "model=" + getModel()
        + "}";
  }
}
