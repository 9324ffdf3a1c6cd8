package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.presentation.model.OpenedPositionModel;
import java.util.HashMap;

/** Navigation actions out of this graph or screen, one factory method per action the screens use. */
public class TabSymbolChartFragmentDirections {
  private TabSymbolChartFragmentDirections() {
  }

  @NonNull
  public static TabSymbolChartFragmentDirections$ActionTabSymbolChartFragmentToChartSettingsDialogFragment actionTabSymbolChartFragmentToChartSettingsDialogFragment() {
    return new TabSymbolChartFragmentDirections$ActionTabSymbolChartFragmentToChartSettingsDialogFragment();
  }

  @NonNull
  public static TabSymbolChartFragmentDirections$ActionTabSymbolChartFragmentToOpenedPositionDetailedFragmentDialog actionTabSymbolChartFragmentToOpenedPositionDetailedFragmentDialog(@Nullable OpenedPositionModel openPosition) {
    return new TabSymbolChartFragmentDirections$ActionTabSymbolChartFragmentToOpenedPositionDetailedFragmentDialog(openPosition, null, true, (TabSymbolChartFragmentDirectionsMarker) null);
  }

  @NonNull
  public static NavDirections actionTabSymbolChartFragmentToFullscreenChartFragment() {
    return new ActionOnlyNavDirections(R.id.action_tabSymbolChartFragment_to_fullscreenChartFragment);
  }
}
