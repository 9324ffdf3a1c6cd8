/*
 * Describes a navigation action to the deal position detail dialog, carrying an opened position
 * model, a pending order model, an opened-position-view flag and a fullscreen flag. The
 * constructor stores the first three in a key-value map without null checks. The shown code never
 * stores the fullscreen flag, so it resolves to true. getArguments turns the map into a Bundle,
 * choosing Parcelable or Serializable by each model's declared class, and equals, hashCode and
 * toString read every value through the getters.
 */
package com.dalneza.brokstock;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.presentation.model.OpenedPositionModel;
import com.dalneza.brokstock.presentation.model.PendingOrderModel;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Implementing NavDirections lets a NavController navigate with the id from getActionId and the
 * Bundle from getArguments.
 */
public class NavGraphChartFullscreenDirections$ActionGlobalToDealPositionDetailDialogFragment implements NavDirections {
    /**
     * Maps argument keys to values. is_opened_position_view is present after construction, and
     * getIsOpenedPositionView depends on that when it unboxes.
     */
    public final HashMap arguments;

    public NavGraphChartFullscreenDirections$ActionGlobalToDealPositionDetailDialogFragment(OpenedPositionModel openedPositionModel, PendingOrderModel pendingOrderModel, boolean isOpenedPositionView, NavGraphChartFullscreenDirections$1 ignored) {
        // Neither model is null-checked. A null is stored under its key and later written to the
        // Bundle as a null Parcelable.
        this.arguments = new HashMap();
        this.arguments.put("opened_position_model", openedPositionModel);
        this.arguments.put("pending_order_model", pendingOrderModel);
        this.arguments.put("is_opened_position_view", isOpenedPositionView);
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (NavGraphChartFullscreenDirections$ActionGlobalToDealPositionDetailDialogFragment.class != object.getClass()) {
            return false;
        }
        NavGraphChartFullscreenDirections$ActionGlobalToDealPositionDetailDialogFragment other = (NavGraphChartFullscreenDirections$ActionGlobalToDealPositionDetailDialogFragment)object;
        if (this.arguments.containsKey("opened_position_model") != other.arguments.containsKey("opened_position_model")) {
            return false;
        }
        // Null-safe value comparison: two nulls match, and otherwise the model's own equals
        // decides.
        if (this.getOpenedPositionModel() != null ? !this.getOpenedPositionModel().equals(other.getOpenedPositionModel()) : other.getOpenedPositionModel() != null) {
            return false;
        }
        if (this.arguments.containsKey("pending_order_model") != other.arguments.containsKey("pending_order_model")) {
            return false;
        }
        if (this.getPendingOrderModel() != null ? !this.getPendingOrderModel().equals(other.getPendingOrderModel()) : other.getPendingOrderModel() != null) {
            return false;
        }
        if (this.arguments.containsKey("is_opened_position_view") != other.arguments.containsKey("is_opened_position_view")) {
            return false;
        }
        if (this.getIsOpenedPositionView() != other.getIsOpenedPositionView()) {
            return false;
        }
        // Presence is compared as well as value, so a map holding an explicit true differs from
        // one using the default true.
        if (this.arguments.containsKey("is_fullscreen_chart") != other.arguments.containsKey("is_fullscreen_chart")) {
            return false;
        }
        return this.getIsFullscreenChart() == other.getIsFullscreenChart();
    }

    public int getActionId() {
        return R.id.action_global_to_dealPositionDetailDialogFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("opened_position_model")) {
            Object object = (OpenedPositionModel)this.arguments.get("opened_position_model");
            // The test looks at the declared class, not the runtime object. A null value takes the
            // Parcelable branch because putParcelable accepts null whatever the class implements.
            if (Parcelable.class.isAssignableFrom(OpenedPositionModel.class) || object == null) {
                bundle.putParcelable("opened_position_model", (Parcelable)Parcelable.class.cast(object));
            } else if (Serializable.class.isAssignableFrom(OpenedPositionModel.class)) {
                bundle.putSerializable("opened_position_model", (Serializable)Serializable.class.cast(object));
            } else {
                // Reached for a non-null model whose class is neither Parcelable nor Serializable;
                // the exception message names that class.
                throw new UnsupportedOperationException(GeneratedOutlineSupport.appendClassNameAndSuffix(OpenedPositionModel.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        if (this.arguments.containsKey("pending_order_model")) {
            Object object = (PendingOrderModel)this.arguments.get("pending_order_model");
            if (Parcelable.class.isAssignableFrom(PendingOrderModel.class) || object == null) {
                bundle.putParcelable("pending_order_model", (Parcelable)Parcelable.class.cast(object));
            } else if (Serializable.class.isAssignableFrom(PendingOrderModel.class)) {
                bundle.putSerializable("pending_order_model", (Serializable)Serializable.class.cast(object));
            } else {
                throw new UnsupportedOperationException(GeneratedOutlineSupport.appendClassNameAndSuffix(PendingOrderModel.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        if (this.arguments.containsKey("is_opened_position_view")) {
            // The constructor puts this key on every path, so instances built here carry it
            // without a fallback.
            bundle.putBoolean("is_opened_position_view", (Boolean)this.arguments.get("is_opened_position_view"));
        }
        if (this.arguments.containsKey("is_fullscreen_chart")) {
            bundle.putBoolean("is_fullscreen_chart", ((Boolean)this.arguments.get("is_fullscreen_chart")).booleanValue());
        } else {
            // This default applies to every instance the shown constructor builds, because none of
            // them store the key.
            bundle.putBoolean("is_fullscreen_chart", true);
        }
        return bundle;
    }

    public boolean getIsFullscreenChart() {
        // A key mapped to null is treated like a missing key and yields true.
        Object value = this.arguments.get("is_fullscreen_chart");
        return value == null ? true : (Boolean)value;
    }

    public boolean getIsOpenedPositionView() {
        // Unboxes with no default. The constructor stores a non-null boxed flag here.
        return (Boolean)this.arguments.get("is_opened_position_view");
    }

    public OpenedPositionModel getOpenedPositionModel() {
        return (OpenedPositionModel)this.arguments.get("opened_position_model");
    }

    public PendingOrderModel getPendingOrderModel() {
        return (PendingOrderModel)this.arguments.get("pending_order_model");
    }

    public int hashCode() {
        // Null models contribute 0. With both models null, the view flag true and fullscreen
        // defaulting to true: 31, then 31 * 31 + 0 = 961, then 961 * 31 + 1 = 29792, then 29792 *
        // 31 + 1 = 923553. That is multiplied by 31 and the action id is added.
        int openedHash = this.getOpenedPositionModel() != null ? this.getOpenedPositionModel().hashCode() : 0;
        int result = openedHash + 31;
        int pendingHash = 0;
        if (this.getPendingOrderModel() != null) {
            pendingHash = this.getPendingOrderModel().hashCode();
        }
        return (((result * 31 + pendingHash) * 31 + (this.getIsOpenedPositionView() ? 1 : 0)) * 31 + (this.getIsFullscreenChart() ? 1 : 0)) * 31 + R.id.action_global_to_dealPositionDetailDialogFragment;
    }

    public String toString() {
        return "ActionGlobalToDealPositionDetailDialogFragment(actionId=" + R.id.action_global_to_dealPositionDetailDialogFragment + "){openedPositionModel=" + this.getOpenedPositionModel() + ", pendingOrderModel=" + this.getPendingOrderModel() + ", isOpenedPositionView=" + this.getIsOpenedPositionView() + ", isFullscreenChart=" + this.getIsFullscreenChart() + "}";
    }
}
