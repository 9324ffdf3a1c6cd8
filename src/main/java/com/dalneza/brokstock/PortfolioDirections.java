/*
 * Factories for actions out of the portfolio screen, each a new object of a Portfolio-specific
 * nested class. The buy/sell action here adds popupToPortfolio to the symbol and direction, and
 * the symbol, direction and openScreen parameters carry no @NonNull, unlike their ForYouDirections
 * counterparts.
 */
package com.dalneza.brokstock;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;
import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.domain.entity.BuySellDirection;
import com.dalneza.brokstock.domain.entity.OrderType;
import com.dalneza.brokstock.presentation.model.AccountScreen;
import com.dalneza.brokstock.presentation.model.SymbolTradingModel;
import com.dalneza.brokstock.presentation.resultListener.SymbolChangeFavoriteStateListener;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;

/** Navigation actions out of this graph or screen, one factory method per action the screens use. */
public class PortfolioDirections {
  private PortfolioDirections() {
  }

  @NonNull
  public static PortfolioDirections$ActionGlobalToBuySellNavGraph actionGlobalToBuySellNavGraph(SymbolTradingModel symbol, BuySellDirection buySellDirection, boolean popupToPortfolio) {
    // popupToPortfolio is passed third, before the trailing null; the other two arguments reach
    // the constructor without a null check.
    return new PortfolioDirections$ActionGlobalToBuySellNavGraph(symbol, buySellDirection, popupToPortfolio, null);
  }

  @NonNull
  public static PortfolioDirections$ActionGlobalToOpenAccount actionGlobalToOpenAccount(AccountScreen openScreen) {
    return new PortfolioDirections$ActionGlobalToOpenAccount(openScreen, null);
  }

  @NonNull
  public static PortfolioDirections$ActionGlobalToTabSymbolFragment actionGlobalToTabSymbolFragment(@NonNull SymbolTradingModel symbol) {
    return new PortfolioDirections$ActionGlobalToTabSymbolFragment(symbol, null);
  }

  @NonNull
  public static PortfolioDirections$ActionGlobalYesNoDialogFragment actionGlobalYesNoDialogFragment(@NonNull String title) {
    // Same shape as the ForYouDirections yes/no dialog factory, but it builds a distinct class.
    return new PortfolioDirections$ActionGlobalYesNoDialogFragment(title, null);
  }
}
