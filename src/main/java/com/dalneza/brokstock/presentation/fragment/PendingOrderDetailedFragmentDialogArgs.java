/*
 * Reads the three arguments for a pending-order detail view out of a Bundle and returns them
 * through typed getters. fromBundle is the only shown code that fills the arguments map, and it
 * throws on the first missing key, so any instance it returns holds all three entries. Each getter
 * casts its entry out of the shared map, and equals, hashCode and toString go through those
 * getters rather than reading the map directly.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dalneza.brokstock.presentation.model.OpenedPositionModel;
import com.dalneza.brokstock.presentation.model.PendingOrderModel;

import java.io.Serializable;
import java.util.HashMap;

public class PendingOrderDetailedFragmentDialogArgs implements NavArgs {
  /**
   * Keys are the same strings as the bundle keys, and values are stored boxed. Because the getters
   * cast them back, an entry of another type put here by outside code fails with
   * ClassCastException when it is read.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static PendingOrderDetailedFragmentDialogArgs fromBundle(Bundle bundle) {
    PendingOrderDetailedFragmentDialogArgs __result = new PendingOrderDetailedFragmentDialogArgs();
    // Runs before any get so the bundle can find the app's model classes when it unparcels them;
    // with the default loader those lookups can fail.
    bundle.setClassLoader(PendingOrderDetailedFragmentDialogArgs.class.getClassLoader());
    if (bundle.containsKey("opened_position_model")) {
      OpenedPositionModel openedPositionModel;
      // The test is on the class, not the value, so it decides the same way on every call; a null
      // stored under the key is cast and kept as null.
      if (Parcelable.class.isAssignableFrom(OpenedPositionModel.class) || Serializable.class.isAssignableFrom(OpenedPositionModel.class)) {
        openedPositionModel = (OpenedPositionModel) bundle.get("opened_position_model");
      } else {
        throw new UnsupportedOperationException(OpenedPositionModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("opened_position_model", openedPositionModel);
    } else {
      // Keys are checked in the order opened position, pending order, flag, so only the first
      // missing one is named in the exception.
      throw new IllegalArgumentException("Required argument \"opened_position_model\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("pending_order_model")) {
      PendingOrderModel pendingOrderModel;
      if (Parcelable.class.isAssignableFrom(PendingOrderModel.class) || Serializable.class.isAssignableFrom(PendingOrderModel.class)) {
        pendingOrderModel = (PendingOrderModel) bundle.get("pending_order_model");
      } else {
        throw new UnsupportedOperationException(PendingOrderModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("pending_order_model", pendingOrderModel);
    } else {
      throw new IllegalArgumentException("Required argument \"pending_order_model\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("is_opened_position_view")) {
      boolean isOpenedPositionView;
      // getBoolean alone would yield false for a missing key; the containsKey check above is what
      // turns absence into an error.
      isOpenedPositionView = bundle.getBoolean("is_opened_position_view");
      __result.arguments.put("is_opened_position_view", isOpenedPositionView);
    } else {
      throw new IllegalArgumentException("Required argument \"is_opened_position_view\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public OpenedPositionModel getOpenedPositionModel() {
    return (OpenedPositionModel) arguments.get("opened_position_model");
  }

  @SuppressWarnings("unchecked")
  public PendingOrderModel getPendingOrderModel() {
    return (PendingOrderModel) arguments.get("pending_order_model");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsOpenedPositionView() {
    // Unboxes the stored Boolean, so on an instance not filled by fromBundle the entry is null and
    // this throws NullPointerException.
    return (boolean) arguments.get("is_opened_position_view");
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
    PendingOrderDetailedFragmentDialogArgs that = (PendingOrderDetailedFragmentDialogArgs) object;
    // Presence is compared before value because the getter returns null both for an absent key and
    // for a key mapped to null.
    if (arguments.containsKey("opened_position_model") != that.arguments.containsKey("opened_position_model")) {
      return false;
    }
    if (getOpenedPositionModel() != null ? !getOpenedPositionModel().equals(that.getOpenedPositionModel()) : that.getOpenedPositionModel() != null) {
      return false;
    }
    if (arguments.containsKey("pending_order_model") != that.arguments.containsKey("pending_order_model")) {
      return false;
    }
    if (getPendingOrderModel() != null ? !getPendingOrderModel().equals(that.getPendingOrderModel()) : that.getPendingOrderModel() != null) {
      return false;
    }
    if (arguments.containsKey("is_opened_position_view") != that.arguments.containsKey("is_opened_position_view")) {
      return false;
    }
    if (getIsOpenedPositionView() != that.getIsOpenedPositionView()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the 31-multiplier pattern, with a null model counting 0 and the flag counting 1 or 0;
    // e.g. two null models and a true flag give 31*(31*(31*1+0)+0)+1 = 29792.
    result = 31 * result + (getOpenedPositionModel() != null ? getOpenedPositionModel().hashCode() : 0);
    result = 31 * result + (getPendingOrderModel() != null ? getPendingOrderModel().hashCode() : 0);
    result = 31 * result + (getIsOpenedPositionView() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    StringBuilder __result = new StringBuilder("PendingOrderDetailedFragmentDialogArgs{");
    __result.append("openedPositionModel=")
        .append(getOpenedPositionModel())
        .append(", pendingOrderModel=")
        .append(getPendingOrderModel())
        .append(", isOpenedPositionView=")
        .append(getIsOpenedPositionView())
        .append("}");
    return __result.toString();
  }
}
