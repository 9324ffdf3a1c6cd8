/*
 * Parses and holds the arguments of the home variant of the close dialog: a required non-null
 * position model, a required detailed-info flag and an optional show_pl flag. fromBundle validates
 * the Bundle key by key and fills a string-keyed map. It throws IllegalArgumentException for a
 * missing required key or a null model. The typed getters read that map, and equals, hashCode and
 * toString are built from the getters.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dalneza.brokstock.presentation.model.OpenedPositionModel;

import java.io.Serializable;
import java.util.HashMap;

public class OpenedPositionCloseHomeDialogFragmentArgs implements NavArgs {
  /**
   * After fromBundle every key is present, show_pl included, so the getters find a value unless
   * this public map is edited directly.
   */
  public final HashMap arguments = new HashMap();

  public OpenedPositionCloseHomeDialogFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static OpenedPositionCloseHomeDialogFragmentArgs fromBundle(Bundle bundle) {
    OpenedPositionCloseHomeDialogFragmentArgs __result = new OpenedPositionCloseHomeDialogFragmentArgs();
    // Set before any value is read, so the Bundle can resolve the app's own model classes while
    // unmarshalling.
    bundle.setClassLoader(OpenedPositionCloseHomeDialogFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("opened_position_model")) {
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
      boolean isFromDetailedInfo = bundle.getBoolean("is_from_detailed_info");
      __result.arguments.put("is_from_detailed_info", isFromDetailedInfo);
    } else {
      throw new IllegalArgumentException("Required argument \"is_from_detailed_info\" is missing and does not have an android:defaultValue");
    }
    // Unlike the other two keys, show_pl is optional: a Bundle holding only the model and
    // is_from_detailed_info=false still yields showPl true.
    if (bundle.containsKey("show_pl")) {
      boolean showPl = bundle.getBoolean("show_pl");
      __result.arguments.put("show_pl", showPl);
    } else {
      __result.arguments.put("show_pl", true);
    }
    return __result;
  }

  public OpenedPositionModel getOpenedPositionModel() {
    return (OpenedPositionModel) arguments.get("opened_position_model");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsFromDetailedInfo() {
    return (boolean) arguments.get("is_from_detailed_info");
  }

  @SuppressWarnings("unchecked")
  public boolean getShowPl() {
    // The cast unboxes the stored Boolean, so an instance from the no-argument constructor, which
    // has no entry here, throws NullPointerException.
    return (boolean) arguments.get("show_pl");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || OpenedPositionCloseHomeDialogFragmentArgs.class != object.getClass()) {
        return false;
    }
    OpenedPositionCloseHomeDialogFragmentArgs that = (OpenedPositionCloseHomeDialogFragmentArgs) object;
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
    // Key presence is compared before values, so a map lacking show_pl is unequal to one holding
    // it, and the getter is never reached for the absent key.
    if (arguments.containsKey("show_pl") != that.arguments.containsKey("show_pl")) {
      return false;
    }
    if (getShowPl() != that.getShowPl()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Worked example: a null model, isFromDetailedInfo false and showPl true give 1, then 31, then
    // 961, then 31*961+1 = 29792. Large model hashes wrap in int arithmetic.
    result = 31 * result + (getOpenedPositionModel() != null ? getOpenedPositionModel().hashCode() : 0);
    result = 31 * result + (getIsFromDetailedInfo() ? 1 : 0);
    result = 31 * result + (getShowPl() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OpenedPositionCloseHomeDialogFragmentArgs{"
        + "openedPositionModel=" + getOpenedPositionModel()
        + ", isFromDetailedInfo=" + getIsFromDetailedInfo()
        + ", showPl=" + getShowPl()
        + "}";
  }
}
