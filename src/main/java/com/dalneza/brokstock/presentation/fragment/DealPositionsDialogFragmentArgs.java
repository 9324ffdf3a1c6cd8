/*
 * Unpacks the positions list, the deals list and a fullscreen flag for the deal positions dialog
 * from a navigation Bundle. A missing or null list is rejected, and the flag defaults to true. The
 * values sit in a keyed map that typed getters read, and equals, hashCode and toString are built
 * from those getters.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dalneza.brokstock.presentation.model.ChartDealModelList;
import com.dalneza.brokstock.presentation.model.OpenedPositionModelList;

import java.io.Serializable;
import java.util.HashMap;

public class DealPositionsDialogFragmentArgs implements NavArgs {

  public final HashMap arguments = new HashMap();

  public static DealPositionsDialogFragmentArgs fromBundle(Bundle bundle) {
    DealPositionsDialogFragmentArgs __result = new DealPositionsDialogFragmentArgs();
    // The class loader is set before reading so the Bundle can unmarshal OpenedPositionModelList
    // and ChartDealModelList.
    bundle.setClassLoader(DealPositionsDialogFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("positions")) {
      OpenedPositionModelList positions;
      if (Parcelable.class.isAssignableFrom(OpenedPositionModelList.class) || Serializable.class.isAssignableFrom(OpenedPositionModelList.class)) {
        positions = (OpenedPositionModelList) bundle.get("positions");
      } else {
        throw new UnsupportedOperationException(OpenedPositionModelList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Both lists are non-null, so getPositions and getDeals never return null for instances
      // built by fromBundle.
      if (positions == null) {
        throw new IllegalArgumentException("Argument \"positions\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("positions", positions);
    } else {
      throw new IllegalArgumentException("Required argument \"positions\" is missing and does not have an android:defaultValue");
    }
    // The lists are checked in order, and the first failure throws; a Bundle lacking both keys
    // therefore reports only the missing positions.
    if (bundle.containsKey("deals")) {
      ChartDealModelList deals;
      if (Parcelable.class.isAssignableFrom(ChartDealModelList.class) || Serializable.class.isAssignableFrom(ChartDealModelList.class)) {
        deals = (ChartDealModelList) bundle.get("deals");
      } else {
        throw new UnsupportedOperationException(ChartDealModelList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (deals == null) {
        throw new IllegalArgumentException("Argument \"deals\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("deals", deals);
    } else {
      throw new IllegalArgumentException("Required argument \"deals\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("is_fullscreen_chart")) {
      boolean isFullscreenChart;
      // A present key holding a non-boolean value reads as false, because Bundle.getBoolean falls
      // back to its default.
      isFullscreenChart = bundle.getBoolean("is_fullscreen_chart");
      __result.arguments.put("is_fullscreen_chart", isFullscreenChart);
    } else {
      // When the flag is omitted it is stored as true, so getIsFullscreenChart never unboxes a
      // missing value.
      __result.arguments.put("is_fullscreen_chart", true);
    }
    return __result;
  }

  public OpenedPositionModelList getPositions() {
    return (OpenedPositionModelList) arguments.get("positions");
  }

  public ChartDealModelList getDeals() {
    return (ChartDealModelList) arguments.get("deals");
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
    if (object == null || DealPositionsDialogFragmentArgs.class != object.getClass()) {
        return false;
    }
    DealPositionsDialogFragmentArgs that = (DealPositionsDialogFragmentArgs) object;
    // Presence is checked before value for each key, which keeps equal instances consistent with
    // the per-field hash below.
    if (arguments.containsKey("positions") != that.arguments.containsKey("positions")) {
      return false;
    }
    if (getPositions() != null ? !getPositions().equals(that.getPositions()) : that.getPositions() != null) {
      return false;
    }
    if (arguments.containsKey("deals") != that.arguments.containsKey("deals")) {
      return false;
    }
    if (getDeals() != null ? !getDeals().equals(that.getDeals()) : that.getDeals() != null) {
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
    result = 31 * result + (getPositions() != null ? getPositions().hashCode() : 0);
    result = 31 * result + (getDeals() != null ? getDeals().hashCode() : 0);
    // The order of the fields matters: with positions hash p, deals hash d and the flag true, the
    // result is ((31 + p) * 31 + d) * 31 + 1.
    result = 31 * result + (getIsFullscreenChart() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DealPositionsDialogFragmentArgs{"
        + "positions=" + getPositions()
        + ", deals=" + getDeals()
        + ", isFullscreenChart=" + getIsFullscreenChart()
        + "}";
  }
}
