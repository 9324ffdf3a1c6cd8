/*
 * Parses and holds the arguments of the detailed position dialog: an opened position model, a
 * pending order model and an is_opened_position_view flag. fromBundle requires all three keys and
 * throws IllegalArgumentException when one is absent. It stores them in a string-keyed map that
 * the typed getters read back. Neither model is null-checked here, so either getter may return
 * null. equals treats two nulls as equal, and hashCode counts a null as 0.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dalneza.brokstock.presentation.model.OpenedPositionModel;
import com.dalneza.brokstock.presentation.model.PendingOrderModel;

import java.io.Serializable;
import java.util.HashMap;

public class OpenedPositionDetailedFragmentDialogArgs implements NavArgs {
  /**
   * May hold null for either model key, so a present key and a non-null value are separate
   * conditions here.
   */
  public final HashMap arguments = new HashMap();

  public OpenedPositionDetailedFragmentDialogArgs() {
  }

  @SuppressWarnings("unchecked")
  public static OpenedPositionDetailedFragmentDialogArgs fromBundle(Bundle bundle) {
    OpenedPositionDetailedFragmentDialogArgs __result = new OpenedPositionDetailedFragmentDialogArgs();
    // Has to run before the first bundle.get, so the app's model classes can be resolved during
    // unmarshalling.
    bundle.setClassLoader(OpenedPositionDetailedFragmentDialogArgs.class.getClassLoader());
    if (bundle.containsKey("opened_position_model")) {
      if (Parcelable.class.isAssignableFrom(OpenedPositionModel.class) || Serializable.class.isAssignableFrom(OpenedPositionModel.class)) {
        // A present key holding null is accepted and stored as null, unlike in the close-dialog
        // argument classes.
        OpenedPositionModel openedPositionModel = (OpenedPositionModel) bundle.get("opened_position_model");
        __result.arguments.put("opened_position_model", openedPositionModel);
      } else {
        throw new UnsupportedOperationException(OpenedPositionModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"opened_position_model\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("pending_order_model")) {
      // As with the position model, this class check is fixed by the type, so it always passes or
      // always throws.
      if (Parcelable.class.isAssignableFrom(PendingOrderModel.class) || Serializable.class.isAssignableFrom(PendingOrderModel.class)) {
        PendingOrderModel pendingOrderModel = (PendingOrderModel) bundle.get("pending_order_model");
        __result.arguments.put("pending_order_model", pendingOrderModel);
      } else {
        throw new UnsupportedOperationException(PendingOrderModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"pending_order_model\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("is_opened_position_view")) {
      // getBoolean runs only once containsKey has passed, since it would return false rather than
      // fail for a missing key.
      boolean isOpenedPositionView = bundle.getBoolean("is_opened_position_view");
      __result.arguments.put("is_opened_position_view", isOpenedPositionView);
    } else {
      throw new IllegalArgumentException("Required argument \"is_opened_position_view\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public OpenedPositionModel getOpenedPositionModel() {
    return (OpenedPositionModel) arguments.get("opened_position_model");
  }

  public PendingOrderModel getPendingOrderModel() {
    return (PendingOrderModel) arguments.get("pending_order_model");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsOpenedPositionView() {
    // Unboxing needs the key to be set; fromBundle guarantees this, the no-argument constructor
    // does not.
    return (boolean) arguments.get("is_opened_position_view");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || OpenedPositionDetailedFragmentDialogArgs.class != object.getClass()) {
        return false;
    }
    OpenedPositionDetailedFragmentDialogArgs that = (OpenedPositionDetailedFragmentDialogArgs) object;
    if (arguments.containsKey("opened_position_model") != that.arguments.containsKey("opened_position_model")) {
      return false;
    }
    // Null-aware comparison: two null models are equal, and a null against a non-null model is
    // unequal, without calling equals on null.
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
    result = 31 * result + (getOpenedPositionModel() != null ? getOpenedPositionModel().hashCode() : 0);
    // Example: both models null and the flag true give 1, 31, 961, then 31*961+1 = 29792.
    result = 31 * result + (getPendingOrderModel() != null ? getPendingOrderModel().hashCode() : 0);
    result = 31 * result + (getIsOpenedPositionView() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OpenedPositionDetailedFragmentDialogArgs{"
        + "openedPositionModel=" + getOpenedPositionModel()
        + ", pendingOrderModel=" + getPendingOrderModel()
        + ", isOpenedPositionView=" + getIsOpenedPositionView()
        + "}";
  }
}
