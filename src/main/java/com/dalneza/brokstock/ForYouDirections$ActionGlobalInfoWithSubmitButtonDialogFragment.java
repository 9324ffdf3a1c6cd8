/*
 * Describes a global navigation action that hands a required InfoButtonListener to its
 * destination. The constructor stores the listener after a null check. getArguments moves it into
 * a Bundle, choosing the Bundle method from whether InfoButtonListener implements Parcelable or
 * Serializable. Equality and hashing rest on that one value plus the action id.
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

public class ForYouDirections$ActionGlobalInfoWithSubmitButtonDialogFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ForYouDirections$ActionGlobalInfoWithSubmitButtonDialogFragment(
      @NonNull InfoButtonListener dialogModel, ForYouDirections$1 ignored) {
    // Fails fast on null so the dialog_model key is filled before any Bundle is built.
    if (dialogModel == null) {
      throw new IllegalArgumentException("Argument \"dialog_model\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("dialog_model", dialogModel);
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("dialog_model")) {
      InfoButtonListener dialogModel = (InfoButtonListener) arguments.get("dialog_model");
      // The interface test is on the declared class, so the branch taken is the same for every
      // instance. If neither interface applies and the value is non-null, getArguments throws
      // UnsupportedOperationException.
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
    if (object != null && ForYouDirections$ActionGlobalInfoWithSubmitButtonDialogFragment.class == object.getClass()) {
      ForYouDirections$ActionGlobalInfoWithSubmitButtonDialogFragment that = (ForYouDirections$ActionGlobalInfoWithSubmitButtonDialogFragment) object;
      if (arguments.containsKey("dialog_model") != that.arguments.containsKey("dialog_model")) {
        return false;
      }
      // Null-aware comparison that delegates to InfoButtonListener.equals, so matching depends on
      // how that type defines equality.
      if (getDialogModel() != null ? !getDialogModel().equals(that.getDialogModel()) : that.getDialogModel() != null) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the listener's own hashCode, keeping hashCode consistent with the equals check above.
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
