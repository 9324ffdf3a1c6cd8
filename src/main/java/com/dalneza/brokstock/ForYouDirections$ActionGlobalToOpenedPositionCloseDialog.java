/*
 * Describes a global navigation action carrying a required OpenedPositionModel, a boolean given at
 * construction and an optional show_pl boolean that defaults to true. The constructor writes the
 * model and the constructor flag. getArguments copies present keys and fills show_pl with true
 * when it is absent. getShowPl applies the same default, while getIsFromDetailedInfo has none.
 */
package com.dalneza.brokstock;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.presentation.model.OpenedPositionModel;

import java.io.Serializable;
import java.util.HashMap;

public class ForYouDirections$ActionGlobalToOpenedPositionCloseDialog implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ForYouDirections$ActionGlobalToOpenedPositionCloseDialog(
      @NonNull OpenedPositionModel openedPositionModel, boolean isFromDetailedInfo, ForYouDirections$1 ignored) {
    // The null check runs before either put, so a rejected call leaves nothing stored.
    if (openedPositionModel == null) {
      throw new IllegalArgumentException("Argument \"opened_position_model\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("opened_position_model", openedPositionModel);
    this.arguments.put("is_from_detailed_info", isFromDetailedInfo);
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("opened_position_model")) {
      OpenedPositionModel openedPositionModel = (OpenedPositionModel) arguments.get("opened_position_model");
      // The Bundle method depends on whether OpenedPositionModel implements Parcelable or
      // Serializable; if it implements neither, a non-null model makes getArguments throw.
      if (Parcelable.class.isAssignableFrom(OpenedPositionModel.class) || openedPositionModel == null) {
        __result.putParcelable("opened_position_model", Parcelable.class.cast(openedPositionModel));
      } else if (Serializable.class.isAssignableFrom(OpenedPositionModel.class)) {
        __result.putSerializable("opened_position_model", Serializable.class.cast(openedPositionModel));
      } else {
        throw new UnsupportedOperationException(OpenedPositionModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // show_pl has no constructor parameter, so only a direct put into the public map changes it
    // from true.
    if (arguments.containsKey("show_pl")) {
      boolean showPl = (boolean) arguments.get("show_pl");
      __result.putBoolean("show_pl", showPl);
    } else {
      __result.putBoolean("show_pl", true);
    }
    if (arguments.containsKey("is_from_detailed_info")) {
      boolean isFromDetailedInfo = (boolean) arguments.get("is_from_detailed_info");
      // Written only when present; the constructor always puts it, so it is missing only if
      // removed from the public map.
      __result.putBoolean("is_from_detailed_info", isFromDetailedInfo);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_global_to_openedPositionCloseDialog;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public OpenedPositionModel getOpenedPositionModel() {
    return (OpenedPositionModel) arguments.get("opened_position_model");
  }

  @SuppressWarnings("unchecked")
  public boolean getShowPl() {
    if (!arguments.containsKey("show_pl")) {
      return true;
    }
    return (boolean) arguments.get("show_pl");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsFromDetailedInfo() {
    // Unboxes with no default, so a removed key yields NullPointerException rather than false.
    return (boolean) arguments.get("is_from_detailed_info");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object != null && ForYouDirections$ActionGlobalToOpenedPositionCloseDialog.class == object.getClass()) {
      ForYouDirections$ActionGlobalToOpenedPositionCloseDialog that = (ForYouDirections$ActionGlobalToOpenedPositionCloseDialog) object;
      if (arguments.containsKey("opened_position_model") != that.arguments.containsKey("opened_position_model")) {
        return false;
      }
      if (getOpenedPositionModel() != null ? !getOpenedPositionModel().equals(that.getOpenedPositionModel()) : that.getOpenedPositionModel() != null) {
        return false;
      }
      // An instance without show_pl and one with show_pl explicitly true read the same through
      // getShowPl but are not equal.
      if (arguments.containsKey("show_pl") != that.arguments.containsKey("show_pl")) {
        return false;
      }
      if (getShowPl() != that.getShowPl()) {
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
    return false;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getOpenedPositionModel() != null ? getOpenedPositionModel().hashCode() : 0);
    // Booleans fold as 1 or 0: with model hash h, show_pl true and is_from_detailed_info false
    // give 961 * (31 * (31 + h) + 1) + actionId.
    result = 31 * result + (getShowPl() ? 1 : 0);
    result = 31 * result + (getIsFromDetailedInfo() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalToOpenedPositionCloseDialog(actionId=" + getActionId() + "){"
        + "openedPositionModel=" + getOpenedPositionModel()
        + ", showPl=" + getShowPl()
        + ", isFromDetailedInfo=" + getIsFromDetailedInfo()
        + "}";
  }
}
