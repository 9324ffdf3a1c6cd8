package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.ForYouDirections$ActionGlobalToSlTpSetDialogFragment;
import com.dalneza.brokstock.presentation.model.OpenedPositionModel;
import com.dalneza.brokstock.presentation.model.SymbolTradingModel;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;

/** Navigation actions out of this graph or screen, one factory method per action the screens use. */
public class OpenedPositionDetailedFragmentDialogDirections {
  private OpenedPositionDetailedFragmentDialogDirections() {
  }

  @NonNull
  public static ForYouDirections$ActionGlobalToSlTpSetDialogFragment actionGlobalToSlTpSetDialogFragment(boolean isPendingOrder, boolean isStopLoss, boolean isSell, @NonNull SymbolTradingModel symbol, @NonNull BigDecimal previousPrice, @NonNull BigDecimal currentPrice, int navGraphId) {
    return new ForYouDirections$ActionGlobalToSlTpSetDialogFragment(isPendingOrder, isStopLoss, isSell, symbol, previousPrice, currentPrice, navGraphId, null);
  }

  @NonNull
  public static OpenedPositionDetailedFragmentDialogDirections$ActionOpenedPositionDetailedFragmentDialogToOpenedPositionCloseDialog actionOpenedPositionDetailedFragmentDialogToOpenedPositionCloseDialog(@NonNull OpenedPositionModel openedPositionModel, boolean isFromDetailedInfo) {
    return new OpenedPositionDetailedFragmentDialogDirections$ActionOpenedPositionDetailedFragmentDialogToOpenedPositionCloseDialog(openedPositionModel, isFromDetailedInfo, null);
  }
}
