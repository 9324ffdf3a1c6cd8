/*
 * Unpacks the four arguments of the deal position detail dialog from a navigation Bundle into a
 * keyed map and reads them back through typed getters. The two model keys and
 * is_opened_position_view must be present, though the models themselves may be null.
 * is_fullscreen_chart falls back to true when it is absent. equals, hashCode and toString all go
 * through the getters, so they see exactly what fromBundle stored.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dalneza.brokstock.presentation.model.OpenedPositionModel;
import com.dalneza.brokstock.presentation.model.PendingOrderModel;

import java.io.Serializable;
import java.util.HashMap;

public class DealPositionDetailDialogFragmentArgs implements NavArgs {

  /**
   * Holds boxed Boolean values for the two flags; the boolean getters unbox them, so reading a
   * flag whose key is absent would throw NullPointerException, which fromBundle prevents by always
   * storing both.
   */
  public final HashMap arguments = new HashMap();

  public static DealPositionDetailDialogFragmentArgs fromBundle(Bundle bundle) {
    DealPositionDetailDialogFragmentArgs __result = new DealPositionDetailDialogFragmentArgs();
    // The class loader is set first so the Bundle can unmarshal OpenedPositionModel and
    // PendingOrderModel, which are app classes.
    bundle.setClassLoader(DealPositionDetailDialogFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("opened_position_model")) {
      OpenedPositionModel openedPositionModel;
      // This type check depends only on the declared class, so it either always passes or always
      // throws.
      if (Parcelable.class.isAssignableFrom(OpenedPositionModel.class) || Serializable.class.isAssignableFrom(OpenedPositionModel.class)) {
        openedPositionModel = (OpenedPositionModel) bundle.get("opened_position_model");
      } else {
        throw new UnsupportedOperationException(OpenedPositionModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // There is no null check here: a present key mapped to null is stored, and
      // getOpenedPositionModel then returns null.
      __result.arguments.put("opened_position_model", openedPositionModel);
    } else {
      throw new IllegalArgumentException("Required argument \"opened_position_model\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("pending_order_model")) {
      PendingOrderModel pendingOrderModel;
      if (Parcelable.class.isAssignableFrom(PendingOrderModel.class) || Serializable.class.isAssignableFrom(PendingOrderModel.class)) {
        pendingOrderModel = (PendingOrderModel) bundle.get("pending_order_model");
      } else {
        throw new UnsupportedOperationException(PendingOrderModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // pending_order_model likewise accepts null, as long as the key itself is present.
      __result.arguments.put("pending_order_model", pendingOrderModel);
    } else {
      throw new IllegalArgumentException("Required argument \"pending_order_model\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("is_opened_position_view")) {
      boolean isOpenedPositionView;
      // getBoolean is reached only after the key is known to be present; if the key holds a
      // non-boolean value, Bundle returns false rather than throwing.
      isOpenedPositionView = bundle.getBoolean("is_opened_position_view");
      __result.arguments.put("is_opened_position_view", isOpenedPositionView);
    } else {
      throw new IllegalArgumentException("Required argument \"is_opened_position_view\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("is_fullscreen_chart")) {
      boolean isFullscreenChart;
      isFullscreenChart = bundle.getBoolean("is_fullscreen_chart");
      __result.arguments.put("is_fullscreen_chart", isFullscreenChart);
    } else {
      // Default used when the caller omits the flag: a Bundle with only the three required keys
      // yields getIsFullscreenChart() == true.
      __result.arguments.put("is_fullscreen_chart", true);
    }
    return __result;
  }

  public OpenedPositionModel getOpenedPositionModel() {
    return (OpenedPositionModel) arguments.get("opened_position_model");
  }

  public PendingOrderModel getPendingOrderModel() {
    return (PendingOrderModel) arguments.get("pending_order_model");
  }

  public boolean getIsOpenedPositionView() {
    return (boolean) arguments.get("is_opened_position_view");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsFullscreenChart() {
    return (boolean) arguments.get("is_fullscreen_chart");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || DealPositionDetailDialogFragmentArgs.class != object.getClass()) {
        return false;
    }
    DealPositionDetailDialogFragmentArgs that = (DealPositionDetailDialogFragmentArgs) object;
    if (arguments.containsKey("opened_position_model") != that.arguments.containsKey("opened_position_model")) {
      return false;
    }
    // Null-safe comparison: two null models count as equal, while a null model and a non-null
    // model do not.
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
    if (arguments.containsKey("is_fullscreen_chart") != that.arguments.containsKey("is_fullscreen_chart")) {
      return false;
    }
    if (getIsFullscreenChart() != that.getIsFullscreenChart()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getOpenedPositionModel() != null ? getOpenedPositionModel().hashCode() : 0);
    result = 31 * result + (getPendingOrderModel() != null ? getPendingOrderModel().hashCode() : 0);
    // Each boolean adds 1 or 0. For example, with both models null, isOpenedPositionView true and
    // isFullscreenChart false, the result goes 1, 31, 961, 29792, 923552.
    result = 31 * result + (getIsOpenedPositionView() ? 1 : 0);
    result = 31 * result + (getIsFullscreenChart() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DealPositionDetailDialogFragmentArgs{"
        + "openedPositionModel=" + getOpenedPositionModel()
        + ", pendingOrderModel=" + getPendingOrderModel()
        + ", isOpenedPositionView=" + getIsOpenedPositionView()
        + ", isFullscreenChart=" + getIsFullscreenChart()
        + "}";
  }
}
