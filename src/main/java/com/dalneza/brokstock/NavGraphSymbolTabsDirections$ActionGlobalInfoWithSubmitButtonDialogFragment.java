/*
 * Carries one required dialog model for the action
 * R.id.action_global_infoWithSubmitButtonDialogFragment. The constructor refuses null and stores
 * the model under "dialog_model". getArguments writes it to a Bundle as Parcelable or
 * Serializable, and getActionId supplies the action that a NavController pairs with that Bundle.
 * equals and hashCode compare the stored model through getDialogModel.
 */
package com.dalneza.brokstock;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.presentation.model.InfoButtonListener;

import java.io.Serializable;
import java.util.HashMap;

public class NavGraphSymbolTabsDirections$ActionGlobalInfoWithSubmitButtonDialogFragment implements NavDirections {
  /**
   * Holds the single entry "dialog_model"; the getter, equals and getArguments all read from here.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public NavGraphSymbolTabsDirections$ActionGlobalInfoWithSubmitButtonDialogFragment(
      @NonNull InfoButtonListener dialogModel, NavGraphSymbolTabsDirections$1 unused) {
    if (dialogModel == null) {
      throw new IllegalArgumentException("Argument \"dialog_model\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("dialog_model", dialogModel);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("dialog_model")) {
      InfoButtonListener dialogModel = (InfoButtonListener) arguments.get("dialog_model");
      // InfoButtonListener is tested as a class. If it is Parcelable, or the stored value is null,
      // putParcelable is used; otherwise putSerializable is used if it is Serializable. With
      // neither, building the arguments throws UnsupportedOperationException instead of sending.
      if (Parcelable.class.isAssignableFrom(InfoButtonListener.class) || dialogModel == null) {
        __result.putParcelable("dialog_model", Parcelable.class.cast(dialogModel));
      } else if (Serializable.class.isAssignableFrom(InfoButtonListener.class)) {
        __result.putSerializable("dialog_model", Serializable.class.cast(dialogModel));
      } else {
        throw new UnsupportedOperationException(InfoButtonListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int getActionId() {
    return R.id.action_global_infoWithSubmitButtonDialogFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public InfoButtonListener getDialogModel() {
    return (InfoButtonListener) arguments.get("dialog_model");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    NavGraphSymbolTabsDirections$ActionGlobalInfoWithSubmitButtonDialogFragment that = (NavGraphSymbolTabsDirections$ActionGlobalInfoWithSubmitButtonDialogFragment) object;
    // Presence of the key is compared first, so two instances match only if both hold the model or
    // neither does; then the models are compared with their own equals.
    if (arguments.containsKey("dialog_model") != that.arguments.containsKey("dialog_model")) {
      return false;
    }
    if (getDialogModel() != null ? !getDialogModel().equals(that.getDialogModel()) : that.getDialogModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: model hash m and action id a give 31*(31+m)+a = 961+31m+a.
    int result = 1;
    result = 31 * result + (getDialogModel() != null ? getDialogModel().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalInfoWithSubmitButtonDialogFragment(actionId=" + getActionId() + "){"
        + "dialogModel=" + getDialogModel()
        + "}";
  }
}
