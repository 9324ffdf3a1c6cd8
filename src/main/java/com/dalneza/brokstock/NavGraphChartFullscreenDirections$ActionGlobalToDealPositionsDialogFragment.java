/*
 * Describes a navigation action to the deal positions dialog, carrying a positions list, a deals
 * list and a fullscreen flag. The constructor rejects null lists and stores both in a key-value
 * map. The shown code never stores the fullscreen flag, so it resolves to true. getArguments
 * converts the map into a Bundle, choosing Parcelable or Serializable by each list's declared
 * class, and equals, hashCode and toString read through the getters.
 */
package com.dalneza.brokstock;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.presentation.model.ChartDealModelList;
import com.dalneza.brokstock.presentation.model.OpenedPositionModelList;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Implementing NavDirections lets a NavController navigate with the id from getActionId and the
 * Bundle from getArguments.
 */
public class NavGraphChartFullscreenDirections$ActionGlobalToDealPositionsDialogFragment implements NavDirections {
    /**
     * Holds positions and deals after construction. is_fullscreen_chart is read from here but
     * appears only if other code puts it into this public map.
     */
    public final HashMap arguments;

    public NavGraphChartFullscreenDirections$ActionGlobalToDealPositionsDialogFragment(OpenedPositionModelList openedPositionModelList, ChartDealModelList chartDealModelList, NavGraphChartFullscreenDirections$1 ignored) {
        this.arguments = new HashMap();
        // A null list throws IllegalArgumentException. For an instance built here, getPositions
        // and getDeals return the lists that were passed, unless the public map is changed later.
        if (openedPositionModelList == null) {
            throw new IllegalArgumentException("Argument \"positions\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("positions", openedPositionModelList);
        // Runs after positions has been stored. If this throws, the partly filled map is discarded
        // along with the object that was never returned.
        if (chartDealModelList == null) {
            throw new IllegalArgumentException("Argument \"deals\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("deals", chartDealModelList);
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (NavGraphChartFullscreenDirections$ActionGlobalToDealPositionsDialogFragment.class != object.getClass()) {
            return false;
        }
        NavGraphChartFullscreenDirections$ActionGlobalToDealPositionsDialogFragment other = (NavGraphChartFullscreenDirections$ActionGlobalToDealPositionsDialogFragment)object;
        if (this.arguments.containsKey("positions") != other.arguments.containsKey("positions")) {
            return false;
        }
        // Two null lists count as equal; otherwise the list type's equals decides.
        if (this.getPositions() != null ? !this.getPositions().equals(other.getPositions()) : other.getPositions() != null) {
            return false;
        }
        if (this.arguments.containsKey("deals") != other.arguments.containsKey("deals")) {
            return false;
        }
        if (this.getDeals() != null ? !this.getDeals().equals(other.getDeals()) : other.getDeals() != null) {
            return false;
        }
        // Presence is compared as well as value, so an explicit true differs from the default
        // true.
        if (this.arguments.containsKey("is_fullscreen_chart") != other.arguments.containsKey("is_fullscreen_chart")) {
            return false;
        }
        return this.getIsFullscreenChart() == other.getIsFullscreenChart();
    }

    public int getActionId() {
        return R.id.action_global_to_dealPositionsDialogFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("positions")) {
            Object object = (OpenedPositionModelList)this.arguments.get("positions");
            // A null value takes the Parcelable branch. Otherwise the declared class chooses
            // between Parcelable and Serializable, and a class implementing neither throws
            // UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(OpenedPositionModelList.class) || object == null) {
                bundle.putParcelable("positions", (Parcelable)Parcelable.class.cast(object));
            } else if (Serializable.class.isAssignableFrom(OpenedPositionModelList.class)) {
                bundle.putSerializable("positions", (Serializable)Serializable.class.cast(object));
            } else {
                throw new UnsupportedOperationException(GeneratedOutlineSupport.appendClassNameAndSuffix(OpenedPositionModelList.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        if (this.arguments.containsKey("deals")) {
            ChartDealModelList chartDealModelList = (ChartDealModelList)this.arguments.get("deals");
            // Same choice as for positions, made on the declared ChartDealModelList class.
            if (Parcelable.class.isAssignableFrom(ChartDealModelList.class) || chartDealModelList == null) {
                bundle.putParcelable("deals", (Parcelable)Parcelable.class.cast(chartDealModelList));
            } else if (Serializable.class.isAssignableFrom(ChartDealModelList.class)) {
                bundle.putSerializable("deals", (Serializable)Serializable.class.cast(chartDealModelList));
            } else {
                throw new UnsupportedOperationException(GeneratedOutlineSupport.appendClassNameAndSuffix(ChartDealModelList.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        if (this.arguments.containsKey("is_fullscreen_chart")) {
            bundle.putBoolean("is_fullscreen_chart", ((Boolean)this.arguments.get("is_fullscreen_chart")).booleanValue());
        } else {
            // Written even when absent, so the receiving dialog finds the key, set to true.
            bundle.putBoolean("is_fullscreen_chart", true);
        }
        return bundle;
    }

    public ChartDealModelList getDeals() {
        return (ChartDealModelList)this.arguments.get("deals");
    }

    public boolean getIsFullscreenChart() {
        // A missing key yields true. A key that is present but mapped to null throws
        // NullPointerException when unboxed.
        if (!this.arguments.containsKey("is_fullscreen_chart")) {
            return true;
        }
        return (Boolean)this.arguments.get("is_fullscreen_chart");
    }

    public OpenedPositionModelList getPositions() {
        return (OpenedPositionModelList)this.arguments.get("positions");
    }

    public int hashCode() {
        // Example: positions hash 5, deals hash 7 and fullscreen defaulting to true give (5 + 31)
        // * 31 + 7 = 1123, then 1123 * 31 + 1 = 34814. That is multiplied by 31 and the action id
        // is added.
        int positionsHash = this.getPositions() != null ? this.getPositions().hashCode() : 0;
        int result = positionsHash + 31;
        int dealsHash = 0;
        if (this.getDeals() != null) {
            dealsHash = this.getDeals().hashCode();
        }
        return ((result * 31 + dealsHash) * 31 + (this.getIsFullscreenChart() ? 1 : 0)) * 31 + R.id.action_global_to_dealPositionsDialogFragment;
    }

    public String toString() {
        return "ActionGlobalToDealPositionsDialogFragment(actionId=" + R.id.action_global_to_dealPositionsDialogFragment + "){positions=" + this.getPositions() + ", deals=" + this.getDeals() + ", isFullscreenChart=" + this.getIsFullscreenChart() + "}";
    }
}
