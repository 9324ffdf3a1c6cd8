/*
 * Describes one navigation action to the close dialog together with its two arguments. The
 * constructor validates the position model and detailed-info flag and stores them in a
 * string-keyed map. getArguments turns that map into a Bundle for the navigation library, and
 * getActionId supplies the action id. equals, hashCode and toString combine the map's values, and
 * hashCode and toString also include the action id.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.presentation.model.OpenedPositionModel;

import java.io.Serializable;
import java.util.HashMap;

public class OpenedPositionDetailedFragmentDialogDirections$ActionOpenedPositionDetailedFragmentDialogToOpenedPositionCloseDialog implements NavDirections {
  /**
   * Filled only by the constructor here, so both keys are present unless callers modify this
   * public map.
   */
  public final HashMap arguments = new HashMap();

  // The last parameter is an unused marker type that only distinguishes this constructor.
  public OpenedPositionDetailedFragmentDialogDirections$ActionOpenedPositionDetailedFragmentDialogToOpenedPositionCloseDialog(
      @NonNull OpenedPositionModel openedPositionModel, boolean isFromDetailedInfo,
      OpenedPositionDetailedFragmentDialogDirections$1 marker) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check is what rejects a
    // null model.
    if (openedPositionModel == null) {
      throw new IllegalArgumentException("Argument \"opened_position_model\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("opened_position_model", openedPositionModel);
    this.arguments.put("is_from_detailed_info", isFromDetailedInfo);
  }

  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __outArguments = new Bundle();
    // Only keys present in the map are written, using the same key strings that
    // OpenedPositionCloseDialogFragmentArgs.fromBundle requires.
    if (arguments.containsKey("opened_position_model")) {
      OpenedPositionModel openedPositionModel = (OpenedPositionModel) arguments.get("opened_position_model");
      // Parcelable is tried first. A null model also goes through putParcelable, since casting
      // null succeeds for any type, and this stores a null entry.
      if (Parcelable.class.isAssignableFrom(OpenedPositionModel.class) || openedPositionModel == null) {
        __outArguments.putParcelable("opened_position_model", Parcelable.class.cast(openedPositionModel));
      } else if (Serializable.class.isAssignableFrom(OpenedPositionModel.class)) {
        __outArguments.putSerializable("opened_position_model", Serializable.class.cast(openedPositionModel));
      } else {
        throw new UnsupportedOperationException(OpenedPositionModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("is_from_detailed_info")) {
      // Unboxed back to a primitive before putBoolean; the constructor always stores this key, so
      // the cast does not meet null.
      boolean isFromDetailedInfo = (boolean) arguments.get("is_from_detailed_info");
      __outArguments.putBoolean("is_from_detailed_info", isFromDetailedInfo);
    }
    return __outArguments;
  }

  @Override
  public int getActionId() {
    return R.id.action_openedPositionDetailedFragmentDialog_to_openedPositionCloseDialog;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public OpenedPositionModel getOpenedPositionModel() {
    return (OpenedPositionModel) arguments.get("opened_position_model");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsFromDetailedInfo() {
    return (boolean) arguments.get("is_from_detailed_info");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || OpenedPositionDetailedFragmentDialogDirections$ActionOpenedPositionDetailedFragmentDialogToOpenedPositionCloseDialog.class != object.getClass()) {
        return false;
    }
    OpenedPositionDetailedFragmentDialogDirections$ActionOpenedPositionDetailedFragmentDialogToOpenedPositionCloseDialog that = (OpenedPositionDetailedFragmentDialogDirections$ActionOpenedPositionDetailedFragmentDialogToOpenedPositionCloseDialog) object;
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
    // Mixing in the action id makes actions with equal arguments but different ids hash
    // differently. With a null model and a false flag the result is 31*961 + id, that is 29791 +
    // id.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionOpenedPositionDetailedFragmentDialogToOpenedPositionCloseDialog(actionId=" + getActionId() + "){"
        + "openedPositionModel=" + getOpenedPositionModel()
        + ", isFromDetailedInfo=" + getIsFromDetailedInfo()
        + "}";
  }
}
