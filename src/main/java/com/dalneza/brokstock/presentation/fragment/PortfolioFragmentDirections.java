/*
 * Builds the three actions from the portfolio to the gift-stock screens: one for a closed trading
 * session, one for the detail screen by promo id, and one for selling.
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
public class PortfolioFragmentDirections {
  private PortfolioFragmentDirections() {
  }

  @NonNull
  public static PortfolioFragmentDirections$ActionPortfolioToGiftStockTradingSessionClosed actionPortfolioToGiftStockTradingSessionClosed(@NonNull PortfolioGiftStockModel giftStock) {
    // Each factory passes its arguments in declaration order, followed by a trailing null as the
    // last constructor argument.
    return new PortfolioFragmentDirections$ActionPortfolioToGiftStockTradingSessionClosed(giftStock, null);
  }

  @NonNull
  public static PortfolioFragmentDirections$ActionPortfolioToPortfolioGiftStockDetailed actionPortfolioToPortfolioGiftStockDetailed(long promoId) {
    // The detail action carries only the numeric promo id, not the gift stock model itself.
    return new PortfolioFragmentDirections$ActionPortfolioToPortfolioGiftStockDetailed(promoId, null);
  }

  @NonNull
  public static PortfolioFragmentDirections$ActionPortfolioToPortfolioGiftStockSell actionPortfolioToPortfolioGiftStockSell(@NonNull PortfolioGiftStockModel giftStock, @NonNull String moneyToReceive) {
    // moneyToReceive travels as a String, and this action does no arithmetic on it.
    return new PortfolioFragmentDirections$ActionPortfolioToPortfolioGiftStockSell(giftStock, moneyToReceive, null);
  }
}
