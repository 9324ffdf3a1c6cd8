/*
 * The single factory hands a portfolio gift stock model and a string, both marked @NonNull for
 * callers, to the action class constructor, with null added as the final argument. No state is
 * kept, and each call creates a new action object.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.presentation.model.PortfolioGiftStockModel;
import java.io.Serializable;
import java.util.HashMap;

/** Navigation actions out of this graph or screen, one factory method per action the screens use. */
public class GiftStockTradingSessionClosedFragmentDialogDirections {
  private GiftStockTradingSessionClosedFragmentDialogDirections() {
  }

  @NonNull
  public static GiftStockTradingSessionClosedFragmentDialogDirections$ActionGiftStockTradingSessionClosedToPortfolioGiftStockSell actionGiftStockTradingSessionClosedToPortfolioGiftStockSell(@NonNull PortfolioGiftStockModel portfolioGiftStockModel, @NonNull String str) {
    return new GiftStockTradingSessionClosedFragmentDialogDirections$ActionGiftStockTradingSessionClosedToPortfolioGiftStockSell(portfolioGiftStockModel, str, null);
  }
}
