/*
 * Two factories build actions that carry arguments: one passes the order error with the order
 * price and margin coefficient, and the other passes a single flag. Each forwards its parameters
 * in the same order and adds null as the final constructor argument, so the parameter order here
 * must match the action class constructors.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.domain.entity.OpenTradingPositionError;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;

/** Navigation actions out of this graph or screen, one factory method per action the screens use. */
public class BuySellDialogFragmentDirections {
  private BuySellDialogFragmentDirections() {
  }

  @NonNull
  public static BuySellDialogFragmentDirections$ActionBuySellDialogFragmentToRequoteDialogFragment actionBuySellDialogFragmentToRequoteDialogFragment(OpenTradingPositionError errorData, BigDecimal priceOrder, BigDecimal marginCoefficient) {
    return new BuySellDialogFragmentDirections$ActionBuySellDialogFragmentToRequoteDialogFragment(errorData, priceOrder, marginCoefficient, null);
  }

  /**
   * The argument is a primitive flag, so unlike the reference arguments above it can never arrive
   * as null.
   */
  @NonNull
  public static BuySellDialogFragmentDirections$ActionBuySellDialogFragmentToSlTpSelectDialogFragment actionBuySellDialogFragmentToSlTpSelectDialogFragment(boolean isStopLoss) {
    return new BuySellDialogFragmentDirections$ActionBuySellDialogFragmentToSlTpSelectDialogFragment(isStopLoss, null);
  }
}
