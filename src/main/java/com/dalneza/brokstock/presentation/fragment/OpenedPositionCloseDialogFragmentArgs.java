/*
 * Holds the two navigation arguments of the close dialog, a position model and a detailed-info
 * flag, in a string-keyed map. fromBundle is the entry point. It reads both keys from a Bundle,
 * throws IllegalArgumentException for a missing key or a null model, and stores the values. The
 * typed getters read the map back by the same key strings. equals, hashCode and toString all go
 * through those getters, so they see exactly what the map holds.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dalneza.brokstock.presentation.model.OpenedPositionModel;

import java.io.Serializable;
import java.util.HashMap;

public class OpenedPositionCloseDialogFragmentArgs implements NavArgs {
  /**
   * Keys are the Bundle key strings and values are stored untyped, so each getter casts; the
   * boolean is held boxed.
   */
  public final HashMap arguments = new HashMap();

  public OpenedPositionCloseDialogFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static OpenedPositionCloseDialogFragmentArgs fromBundle(Bundle bundle) {
    OpenedPositionCloseDialogFragmentArgs __result = new OpenedPositionCloseDialogFragmentArgs();
    // Lets the Bundle resolve the app's own model classes when values are first read and
    // unmarshalled.
    bundle.setClassLoader(OpenedPositionCloseDialogFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("opened_position_model")) {
      // The check depends only on the model class, not on the data, so it either passes on every
      // call or throws on every call.
      if (Parcelable.class.isAssignableFrom(OpenedPositionModel.class) || Serializable.class.isAssignableFrom(OpenedPositionModel.class)) {
        OpenedPositionModel openedPositionModel = (OpenedPositionModel) bundle.get("opened_position_model");
        if (openedPositionModel == null) {
          throw new IllegalArgumentException("Argument \"opened_position_model\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("opened_position_model", openedPositionModel);
      } else {
        throw new UnsupportedOperationException(OpenedPositionModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"opened_position_model\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("is_from_detailed_info")) {
      // Read only after containsKey succeeds, because getBoolean would return false for an absent
      // key instead of failing.
      boolean isFromDetailedInfo = bundle.getBoolean("is_from_detailed_info");
      __result.arguments.put("is_from_detailed_info", isFromDetailedInfo);
    } else {
      throw new IllegalArgumentException("Required argument \"is_from_detailed_info\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public OpenedPositionModel getOpenedPositionModel() {
    return (OpenedPositionModel) arguments.get("opened_position_model");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsFromDetailedInfo() {
    // Unboxing a missing entry throws NullPointerException, so this relies on the key having been
    // set, as fromBundle always does.
    return (boolean) arguments.get("is_from_detailed_info");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || OpenedPositionCloseDialogFragmentArgs.class != object.getClass()) {
        return false;
    }
    OpenedPositionCloseDialogFragmentArgs that = (OpenedPositionCloseDialogFragmentArgs) object;
    if (arguments.containsKey("opened_position_model") != that.arguments.containsKey("opened_position_model")) {
      return false;
    }
    if (getOpenedPositionModel() != null ? !getOpenedPositionModel().equals(that.getOpenedPositionModel()) : that.getOpenedPositionModel() != null) {
      return false;
    }
    if (arguments.containsKey("is_from_detailed_info") != that.arguments.containsKey("is_from_detailed_info")) {
      return false;
    }
    if (getIsFromDetailedInfo() != that.getIsFromDetailedInfo()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getOpenedPositionModel() != null ? getOpenedPositionModel().hashCode() : 0);
    result = 31 * result + (getIsFromDetailedInfo() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OpenedPositionCloseDialogFragmentArgs{"
        + "openedPositionModel=" + getOpenedPositionModel()
        + ", isFromDetailedInfo=" + getIsFromDetailedInfo()
        + "}";
  }
}
