/*
 * Builds the three actions out of the pending-order details dialog: deleting the order, changing
 * its open price, and setting stop loss or take profit through the shared SL/TP action type.
 */
package com.dalneza.brokstock.presentation.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.ForYouDirections$ActionGlobalToSlTpSetDialogFragment;
import com.dalneza.brokstock.presentation.model.PendingOrderModel;
import com.dalneza.brokstock.presentation.model.SymbolTradingModel;
import java.math.BigDecimal;

/** Navigation actions out of the pending-order details dialog, one factory method per action it uses. */
public class PendingOrderDetailedFragmentDialogDirections {
  private PendingOrderDetailedFragmentDialogDirections() {
  }

  /** The delete-order dialog, opened from this details dialog (is_from_detailed_info is true). */
  @NonNull
  public static PendingOrderDetailedFragmentDialogDirections$ActionPendingOrderDetailedToPendingOrderCloseDialog actionPendingOrderDetailedToPendingOrderCloseDialog(@NonNull PendingOrderModel pendingOrderModel) {
    return new PendingOrderDetailedFragmentDialogDirections$ActionPendingOrderDetailedToPendingOrderCloseDialog(pendingOrderModel, true, null);
  }

  @NonNull
  public static NavDirections actionPendingOrderDetailedToChangeOpenPriceDialog() {
    // This is an action-only direction, so the target receives no arguments through the bundle.
    return new ActionOnlyNavDirections(R.id.action_pendingOrderDetailed_to_changeOpenPriceDialog);
  }

  @NonNull
  public static ForYouDirections$ActionGlobalToSlTpSetDialogFragment actionGlobalToSlTpSetDialogFragment(boolean isPendingOrder, boolean isStopLoss, boolean isSell, @NonNull SymbolTradingModel symbol, @Nullable BigDecimal previousPrice, @Nullable BigDecimal currentPrice, int navGraphId) {
    // Both prices are passed on as given, the previous first and the current second. The Kotlin
    // factories in OpenedPositionDetailedFragmentDialogDirections and PagerFragmentDirections pass
    // null in the current-price position instead. The final null fills the last constructor
    // parameter.
    return new ForYouDirections$ActionGlobalToSlTpSetDialogFragment(isPendingOrder, isStopLoss, isSell, symbol, previousPrice, currentPrice, navGraphId, null);
  }
}
