/*
 * Describes a global navigation action that carries a required OrderStateChangedEventModel. The
 * constructor null-checks and stores it. getArguments writes it to a Bundle under the same key
 * with putParcelable or putSerializable. equals, hashCode and toString are based on that value and
 * the action id.
 */
package com.dalneza.brokstock;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.presentation.model.OrderStateChangedEventModel;

import java.io.Serializable;
import java.util.HashMap;

public class ForYouDirections$ActionGlobalToOrderStateChangedFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ForYouDirections$ActionGlobalToOrderStateChangedFragment(
      @NonNull OrderStateChangedEventModel orderState, ForYouDirections$1 ignored) {
    // Rejects null so the orderState key is always filled at construction.
    if (orderState == null) {
      throw new IllegalArgumentException("Argument \"orderState\" is marked as non-null but was passed a null value.");
    }
    // This key is the camel-case orderState, unlike the snake_case keys of the other actions; the
    // destination must read that exact spelling.
    this.arguments.put("orderState", orderState);
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("orderState")) {
      OrderStateChangedEventModel orderState = (OrderStateChangedEventModel) arguments.get("orderState");
      // The choice follows the declared model type; a non-null model whose type is neither
      // Parcelable nor Serializable throws UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(OrderStateChangedEventModel.class) || orderState == null) {
        __result.putParcelable("orderState", Parcelable.class.cast(orderState));
      } else if (Serializable.class.isAssignableFrom(OrderStateChangedEventModel.class)) {
        __result.putSerializable("orderState", Serializable.class.cast(orderState));
      } else {
        throw new UnsupportedOperationException(OrderStateChangedEventModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_global_to_orderStateChangedFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public OrderStateChangedEventModel getOrderState() {
    return (OrderStateChangedEventModel) arguments.get("orderState");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object != null && ForYouDirections$ActionGlobalToOrderStateChangedFragment.class == object.getClass()) {
      ForYouDirections$ActionGlobalToOrderStateChangedFragment that = (ForYouDirections$ActionGlobalToOrderStateChangedFragment) object;
      // Presence is compared before the models, which are then matched through
      // OrderStateChangedEventModel.equals.
      if (arguments.containsKey("orderState") != that.arguments.containsKey("orderState")) {
        return false;
      }
      if (getOrderState() != null ? !getOrderState().equals(that.getOrderState()) : that.getOrderState() != null) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A model with hash h gives 31 * (31 + h) + actionId.
    result = 31 * result + (getOrderState() != null ? getOrderState().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalToOrderStateChangedFragment(actionId=" + getActionId() + "){"
        + "orderState=" + getOrderState()
        + "}";
  }
}
