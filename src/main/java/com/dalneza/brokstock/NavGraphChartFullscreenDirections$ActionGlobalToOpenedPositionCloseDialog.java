/*
 * Describes a navigation action to a dialog for closing an opened position, carrying the position
 * model, a show_pl flag, a fullscreen flag and a from-detailed-info flag. The constructor requires
 * a non-null model and stores it together with the from-detailed-info flag. The shown code never
 * stores show_pl or is_fullscreen_chart, so both default to true. getArguments converts the map
 * into a Bundle, and equals, hashCode and toString read through the getters.
 */
package com.dalneza.brokstock;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.presentation.model.OpenedPositionModel;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Implementing NavDirections lets a NavController navigate with the id from getActionId and the
 * Bundle from getArguments.
 */
public class NavGraphChartFullscreenDirections$ActionGlobalToOpenedPositionCloseDialog implements NavDirections {
    /**
     * Holds opened_position_model and is_from_detailed_info after construction. Other keys appear
     * only if other code writes to this public map.
     */
    public final HashMap arguments;

    public NavGraphChartFullscreenDirections$ActionGlobalToOpenedPositionCloseDialog(OpenedPositionModel openedPositionModel, boolean isFromDetailedInfo, NavGraphChartFullscreenDirections$1 ignored) {
        this.arguments = new HashMap();
        // A null model is rejected here with IllegalArgumentException, so getOpenedPositionModel
        // returns the model that was passed.
        if (openedPositionModel == null) {
            throw new IllegalArgumentException("Argument \"opened_position_model\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("opened_position_model", openedPositionModel);
        this.arguments.put("is_from_detailed_info", isFromDetailedInfo);
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (NavGraphChartFullscreenDirections$ActionGlobalToOpenedPositionCloseDialog.class != object.getClass()) {
            return false;
        }
        NavGraphChartFullscreenDirections$ActionGlobalToOpenedPositionCloseDialog other = (NavGraphChartFullscreenDirections$ActionGlobalToOpenedPositionCloseDialog)object;
        if (this.arguments.containsKey("opened_position_model") != other.arguments.containsKey("opened_position_model")) {
            return false;
        }
        if (this.getOpenedPositionModel() != null ? !this.getOpenedPositionModel().equals(other.getOpenedPositionModel()) : other.getOpenedPositionModel() != null) {
            return false;
        }
        // Each flag compares key presence first and then the resolved value, so a default true and
        // an explicit true are not equal.
        if (this.arguments.containsKey("show_pl") != other.arguments.containsKey("show_pl")) {
            return false;
        }
        if (this.getShowPl() != other.getShowPl()) {
            return false;
        }
        if (this.arguments.containsKey("is_fullscreen_chart") != other.arguments.containsKey("is_fullscreen_chart")) {
            return false;
        }
        if (this.getIsFullscreenChart() != other.getIsFullscreenChart()) {
            return false;
        }
        if (this.arguments.containsKey("is_from_detailed_info") != other.arguments.containsKey("is_from_detailed_info")) {
            return false;
        }
        return this.getIsFromDetailedInfo() == other.getIsFromDetailedInfo();
    }

    public int getActionId() {
        return R.id.action_global_to_openedPositionCloseDialog;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("opened_position_model")) {
            Object object = (OpenedPositionModel)this.arguments.get("opened_position_model");
            // The declared model class decides: Parcelable goes to putParcelable, Serializable to
            // putSerializable, and any other class throws. A null value takes the Parcelable
            // branch.
            if (Parcelable.class.isAssignableFrom(OpenedPositionModel.class) || object == null) {
                bundle.putParcelable("opened_position_model", (Parcelable)Parcelable.class.cast(object));
            } else if (Serializable.class.isAssignableFrom(OpenedPositionModel.class)) {
                bundle.putSerializable("opened_position_model", (Serializable)Serializable.class.cast(object));
            } else {
                throw new UnsupportedOperationException(GeneratedOutlineSupport.appendClassNameAndSuffix(OpenedPositionModel.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        if (this.arguments.containsKey("show_pl")) {
            // show_pl and is_fullscreen_chart both fall back to true, matching what their getters
            // return.
            bundle.putBoolean("show_pl", (Boolean)this.arguments.get("show_pl"));
        } else {
            bundle.putBoolean("show_pl", true);
        }
        if (this.arguments.containsKey("is_fullscreen_chart")) {
            bundle.putBoolean("is_fullscreen_chart", ((Boolean)this.arguments.get("is_fullscreen_chart")).booleanValue());
        } else {
            bundle.putBoolean("is_fullscreen_chart", true);
        }
        if (this.arguments.containsKey("is_from_detailed_info")) {
            // Written only when present. The constructor stores it, so every instance built here
            // passes it on.
            bundle.putBoolean("is_from_detailed_info", ((Boolean)this.arguments.get("is_from_detailed_info")).booleanValue());
        }
        return bundle;
    }

    public boolean getIsFromDetailedInfo() {
        // Unboxes with no default; the constructor stores a non-null boxed value.
        return (Boolean)this.arguments.get("is_from_detailed_info");
    }

    public boolean getIsFullscreenChart() {
        // Short-circuit OR: a missing key returns true without reading the map.
        return !this.arguments.containsKey("is_fullscreen_chart") || (Boolean)this.arguments.get("is_fullscreen_chart");
    }

    public OpenedPositionModel getOpenedPositionModel() {
        return (OpenedPositionModel)this.arguments.get("opened_position_model");
    }

    public boolean getShowPl() {
        // Same pattern as getIsFullscreenChart: an absent show_pl means true.
        return !this.arguments.containsKey("show_pl") || (Boolean)this.arguments.get("show_pl");
    }

    public int hashCode() {
        // Example: model hash 10, show_pl and fullscreen defaulting to true, and the detailed flag
        // false give 41 * 31 + 1 = 1272, then 1272 * 31 + 1 = 39433, then 39433 * 31 + 0 =
        // 1222423. That is multiplied by 31 and the action id is added.
        int modelHash = this.getOpenedPositionModel() != null ? this.getOpenedPositionModel().hashCode() : 0;
        int result = modelHash + 31;
        int showPl = this.getShowPl() ? 1 : 0;
        return (((result * 31 + showPl) * 31 + (this.getIsFullscreenChart() ? 1 : 0)) * 31 + (this.getIsFromDetailedInfo() ? 1 : 0)) * 31 + R.id.action_global_to_openedPositionCloseDialog;
    }

    public String toString() {
        return "ActionGlobalToOpenedPositionCloseDialog(actionId=" + R.id.action_global_to_openedPositionCloseDialog + "){openedPositionModel=" + this.getOpenedPositionModel() + ", showPl=" + this.getShowPl() + ", isFullscreenChart=" + this.getIsFullscreenChart() + ", isFromDetailedInfo=" + this.getIsFromDetailedInfo() + "}";
    }
}
