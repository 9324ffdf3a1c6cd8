package com.dalneza.brokstock;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import com.dalneza.bcstrade.R;
import java.util.HashMap;

/** Navigation actions out of this graph or screen, one factory method per action the screens use. */
public class NavGraphChartFullscreenDirections {
  private NavGraphChartFullscreenDirections() {
  }

  @NonNull
  public static NavGraphChartFullscreenDirections$ActionGlobalToChartSettingsDialogFragment actionGlobalToChartSettingsDialogFragment() {
    return new NavGraphChartFullscreenDirections$ActionGlobalToChartSettingsDialogFragment();
  }
}
