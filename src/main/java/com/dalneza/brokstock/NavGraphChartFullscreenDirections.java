/*
 * Factories for the chart fullscreen graph's dialogs: settings, the list of deals and positions,
 * one position or order in detail, and closing a position. Each returns a new object of its own
 * nested class, so the close action here is a different class from the ForYouDirections one built
 * from the same arguments.
 */
package com.dalneza.brokstock;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.presentation.model.ChartDealModelList;
import com.dalneza.brokstock.presentation.model.OpenedPositionModel;
import com.dalneza.brokstock.presentation.model.OpenedPositionModelList;
import com.dalneza.brokstock.presentation.model.PendingOrderModel;
import java.util.HashMap;

/** Navigation actions out of this graph or screen, one factory method per action the screens use. */
public class NavGraphChartFullscreenDirections {
  private NavGraphChartFullscreenDirections() {
  }

  @NonNull
  public static NavGraphChartFullscreenDirections$ActionGlobalToChartSettingsDialogFragment actionGlobalToChartSettingsDialogFragment() {
    // No arguments, so the no-argument constructor is used.
    return new NavGraphChartFullscreenDirections$ActionGlobalToChartSettingsDialogFragment();
  }

  @NonNull
  public static NavGraphChartFullscreenDirections$ActionGlobalToDealPositionsDialogFragment actionGlobalToDealPositionsDialogFragment(@NonNull OpenedPositionModelList positions, @NonNull ChartDealModelList deals) {
    // Both lists are required and reach the constructor in the given order, positions first.
    return new NavGraphChartFullscreenDirections$ActionGlobalToDealPositionsDialogFragment(positions, deals, null);
  }

  @NonNull
  public static NavGraphChartFullscreenDirections$ActionGlobalToDealPositionDetailDialogFragment actionGlobalToDealPositionDetailDialogFragment(OpenedPositionModel openedPositionModel, PendingOrderModel pendingOrderModel, boolean isOpenedPositionView) {
    // Neither model parameter is annotated @NonNull, unlike the other factories in this class; all
    // three values reach the constructor unchanged.
    return new NavGraphChartFullscreenDirections$ActionGlobalToDealPositionDetailDialogFragment(openedPositionModel, pendingOrderModel, isOpenedPositionView, null);
  }

  @NonNull
  public static NavGraphChartFullscreenDirections$ActionGlobalToOpenedPositionCloseDialog actionGlobalToOpenedPositionCloseDialog(@NonNull OpenedPositionModel openedPositionModel, boolean isFromDetailedInfo) {
    return new NavGraphChartFullscreenDirections$ActionGlobalToOpenedPositionCloseDialog(openedPositionModel, isFromDetailedInfo, null);
  }
}
