/*
 * Describes the navigation from the chart tab to the opened-position detail dialog. It carries an
 * optional OpenedPositionModel, an optional PendingOrderModel and a required boolean view flag.
 * The constructor puts all three keys into the arguments map even when the models are null, so
 * getArguments writes all three entries. It also writes a fourth boolean under the literal key
 * "@string/tab_symbol_chart_fragment_key", which the constructor never sets and which defaults to
 * true. equals walks the four keys in the same order, checking presence and then value, and
 * hashCode folds the same values together with the action id.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.presentation.model.OpenedPositionModel;
import com.dalneza.brokstock.presentation.model.PendingOrderModel;

import java.io.Serializable;
import java.util.HashMap;

public class TabSymbolChartFragmentDirections$ActionTabSymbolChartFragmentToOpenedPositionDetailedFragmentDialog implements NavDirections {
  public final HashMap arguments = new HashMap();

  public TabSymbolChartFragmentDirections$ActionTabSymbolChartFragmentToOpenedPositionDetailedFragmentDialog(
      @Nullable OpenedPositionModel openedPositionModel,
      @Nullable PendingOrderModel pendingOrderModel, boolean isOpenedPositionView,
      @SuppressWarnings("unused") TabSymbolChartFragmentDirectionsMarker marker) {
    // Stored even when null, so the key is present and getArguments writes a null Parcelable entry
    // rather than leaving the key out.
    this.arguments.put("opened_position_model", openedPositionModel);
    this.arguments.put("pending_order_model", pendingOrderModel);
    this.arguments.put("is_opened_position_view", isOpenedPositionView);
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("opened_position_model")) {
      OpenedPositionModel openedPositionModel = (OpenedPositionModel) arguments.get("opened_position_model");
      // Each model branch picks Parcelable when the class implements it or the value is null, and
      // Serializable otherwise; it throws only if the class implements neither interface.
      if (Parcelable.class.isAssignableFrom(OpenedPositionModel.class) || openedPositionModel == null) {
        __result.putParcelable("opened_position_model", Parcelable.class.cast(openedPositionModel));
      } else if (Serializable.class.isAssignableFrom(OpenedPositionModel.class)) {
        __result.putSerializable("opened_position_model", Serializable.class.cast(openedPositionModel));
      } else {
        throw new UnsupportedOperationException(OpenedPositionModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("pending_order_model")) {
      PendingOrderModel pendingOrderModel = (PendingOrderModel) arguments.get("pending_order_model");
      if (Parcelable.class.isAssignableFrom(PendingOrderModel.class) || pendingOrderModel == null) {
        __result.putParcelable("pending_order_model", Parcelable.class.cast(pendingOrderModel));
      } else if (Serializable.class.isAssignableFrom(PendingOrderModel.class)) {
        __result.putSerializable("pending_order_model", Serializable.class.cast(pendingOrderModel));
      } else {
        throw new UnsupportedOperationException(PendingOrderModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("is_opened_position_view")) {
      boolean isOpenedPositionView = (boolean) arguments.get("is_opened_position_view");
      __result.putBoolean("is_opened_position_view", isOpenedPositionView);
    }
    // The key is the literal text as written here; with nothing stored under it, true is written.
    if (arguments.containsKey("@string/tab_symbol_chart_fragment_key")) {
      boolean StringTabSymbolChartFragmentKey = (boolean) arguments.get("@string/tab_symbol_chart_fragment_key");
      __result.putBoolean("@string/tab_symbol_chart_fragment_key", StringTabSymbolChartFragmentKey);
    } else {
      __result.putBoolean("@string/tab_symbol_chart_fragment_key", true);
    }
    return __result;
  }

  @Override
  @IdRes
  public int getActionId() {
    return R.id.action_tabSymbolChartFragment_to_openedPositionDetailedFragmentDialog;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsOpenedPositionView() {
    // Unboxes the primitive that the constructor stored; this needs the entry to be present,
    // because unboxing a missing value throws NullPointerException.
    return (boolean) arguments.get("is_opened_position_view");
  }

  @SuppressWarnings("unchecked")
  public boolean getStringTabSymbolChartFragmentKey() {
    // Absent is the normal case, since no constructor argument sets this key, so callers get true.
    if (!arguments.containsKey("@string/tab_symbol_chart_fragment_key")) {
      return true;
    }
    return (boolean) arguments.get("@string/tab_symbol_chart_fragment_key");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public OpenedPositionModel getOpenedPositionModel() {
    return (OpenedPositionModel) arguments.get("opened_position_model");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public PendingOrderModel getPendingOrderModel() {
    return (PendingOrderModel) arguments.get("pending_order_model");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    TabSymbolChartFragmentDirections$ActionTabSymbolChartFragmentToOpenedPositionDetailedFragmentDialog that = (TabSymbolChartFragmentDirections$ActionTabSymbolChartFragmentToOpenedPositionDetailedFragmentDialog) object;
    // Each key is compared for presence before its value, so an explicit entry and a missing one
    // differ even when the getters return the same default.
    if (arguments.containsKey("opened_position_model") != that.arguments.containsKey("opened_position_model")) {
      return false;
    }
    // Null-aware: two null models count as equal, while a null and a non-null model do not.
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
    if (arguments.containsKey("@string/tab_symbol_chart_fragment_key") != that.arguments.containsKey("@string/tab_symbol_chart_fragment_key")) {
      return false;
    }
    if (getStringTabSymbolChartFragmentKey() != that.getStringTabSymbolChartFragmentKey()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Booleans contribute 1 or 0. For example, with both models null, the view flag true and the
    // key at its default true: 31*1+0 = 31, 31*31+0 = 961, 961*31+1 = 29792, 29792*31+1 = 923553,
    // then 923553*31 = 28630143 plus the action id, with int arithmetic wrapping on overflow.
    int result = 1;
    result = 31 * result + (getOpenedPositionModel() != null ? getOpenedPositionModel().hashCode() : 0);
    result = 31 * result + (getPendingOrderModel() != null ? getPendingOrderModel().hashCode() : 0);
    result = 31 * result + (getIsOpenedPositionView() ? 1 : 0);
    result = 31 * result + (getStringTabSymbolChartFragmentKey() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // The view flag is printed through getIsOpenedPositionView, so this shares that getter's need
    // for the entry to exist.
    return "ActionTabSymbolChartFragmentToOpenedPositionDetailedFragmentDialog(actionId=" + getActionId() + "){"
        + "openedPositionModel=" + getOpenedPositionModel()
        + ", pendingOrderModel=" + getPendingOrderModel()
        + ", isOpenedPositionView=" + getIsOpenedPositionView()
        + ", StringTabSymbolChartFragmentKey=" + getStringTabSymbolChartFragmentKey()
        + "}";
  }
}
