/*
 * Builds the navigation request for action
 * R.id.action_conditionsCardOperations_to_conditionDetailDialogFragment with a required
 * OperationsModel and an optional boolean that defaults to true. Only the model is set by the
 * constructor. The boolean enters the arguments map solely through direct writes to that public
 * map; otherwise its default is supplied at read time. getArguments and getProceedToReplenishment
 * each apply the same default of true, so the two must be changed together to stay consistent.
 */
package com.dalneza.brokstock;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.presentation.model.OperationsModel;

import java.io.Serializable;
import java.util.HashMap;

public class ProfileDirections$ActionConditionsCardOperationsToConditionDetailDialogFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ProfileDirections$ActionConditionsCardOperationsToConditionDetailDialogFragment(
      @NonNull OperationsModel operationsModel, ProfileDirections$1 o) {
    // Rejecting null here is what lets getOperationsModel be marked @NonNull while reading the map
    // without a check.
    if (operationsModel == null) {
      throw new IllegalArgumentException("Argument \"operations_model\" is marked as non-null but was passed a null value.");
    }
    arguments.put("operations_model", operationsModel);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // When the key is absent the Bundle still receives true, so the destination always finds this
    // entry.
    if (arguments.containsKey("proceed_to_replenishment")) {
      boolean proceedToReplenishment = (boolean) arguments.get("proceed_to_replenishment");
      __result.putBoolean("proceed_to_replenishment", proceedToReplenishment);
    } else {
      __result.putBoolean("proceed_to_replenishment", true);
    }
    if (arguments.containsKey("operations_model")) {
      OperationsModel operationsModel = (OperationsModel) arguments.get("operations_model");
      // OperationsModel is checked for Parcelable first and Serializable second; if it implements
      // neither, UnsupportedOperationException is thrown when getArguments is called rather than
      // in the constructor.
      if (Parcelable.class.isAssignableFrom(OperationsModel.class) || operationsModel == null) {
        __result.putParcelable("operations_model", Parcelable.class.cast(operationsModel));
      } else if (Serializable.class.isAssignableFrom(OperationsModel.class)) {
        __result.putSerializable("operations_model", Serializable.class.cast(operationsModel));
      } else {
        throw new UnsupportedOperationException(OperationsModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_conditionsCardOperations_to_conditionDetailDialogFragment;
  }

  @SuppressWarnings("unchecked")
  public boolean getProceedToReplenishment() {
    if (!arguments.containsKey("proceed_to_replenishment")) {
      return true;
    }
    return (boolean) arguments.get("proceed_to_replenishment");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public OperationsModel getOperationsModel() {
    return (OperationsModel) arguments.get("operations_model");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || ProfileDirections$ActionConditionsCardOperationsToConditionDetailDialogFragment.class != object.getClass()) {
        return false;
    }
    ProfileDirections$ActionConditionsCardOperationsToConditionDetailDialogFragment that = (ProfileDirections$ActionConditionsCardOperationsToConditionDetailDialogFragment) object;
    // Because presence is compared, an instance whose map explicitly holds true differs from one
    // relying on the default, even though both getters return true; their hashCode values still
    // match.
    if (arguments.containsKey("proceed_to_replenishment") != that.arguments.containsKey("proceed_to_replenishment")) {
      return false;
    }
    if (getProceedToReplenishment() != that.getProceedToReplenishment()) {
      return false;
    }
    if (arguments.containsKey("operations_model") != that.arguments.containsKey("operations_model")) {
      return false;
    }
    if (getOperationsModel() != null ? !getOperationsModel().equals(that.getOperationsModel()) : that.getOperationsModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A default-valued instance with a model of hash h gives 31+1 = 32, then 32*31+h = 992+h, then
    // that times 31 plus the action id.
    result = 31 * result + (getProceedToReplenishment() ? 1 : 0);
    result = 31 * result + (getOperationsModel() != null ? getOperationsModel().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionConditionsCardOperationsToConditionDetailDialogFragment(actionId=" + getActionId() + "){"
        + "proceedToReplenishment=" + getProceedToReplenishment()
        + ", operationsModel=" + getOperationsModel()
        + "}";
  }
}
