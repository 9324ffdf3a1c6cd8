/*
 * Factories for the symbol tabs graph, each returning a new action of its own nested class. Most
 * take just the traded symbol, required through @NonNull; the forecast action also takes
 * isStandalone, the buy/sell action a direction, and the quote latency action nothing. These
 * classes are separate from the same-named ones in ForYouDirections, PortfolioDirections and
 * NavGraphBuySellDirections, so changing one graph's action leaves the others as they are.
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
import com.dalneza.brokstock.presentation.model.SymbolTradeModel;
import com.dalneza.brokstock.presentation.model.SymbolTradingModel;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;

/** Navigation actions out of this graph or screen, one factory method per action the screens use. */
public class NavGraphSymbolTabsDirections {
  private NavGraphSymbolTabsDirections() {
  }

  @NonNull
  public static NavGraphSymbolTabsDirections$ActionGlobalForecastFragment actionGlobalForecastFragment(@NonNull SymbolTradingModel symbol, boolean isStandalone) {
    // isStandalone is a primitive boolean, so the action always receives a definite value next to
    // the symbol.
    return new NavGraphSymbolTabsDirections$ActionGlobalForecastFragment(symbol, isStandalone, null);
  }

  @NonNull
  public static NavGraphSymbolTabsDirections$ActionGlobalSmartScoreFragment actionGlobalSmartScoreFragment(@NonNull SymbolTradingModel symbol) {
    return new NavGraphSymbolTabsDirections$ActionGlobalSmartScoreFragment(symbol, null);
  }

  @NonNull
  public static NavGraphSymbolTabsDirections$ActionGlobalToBuySellNavGraph actionGlobalToBuySellNavGraph(@NonNull SymbolTradingModel symbol, @NonNull BuySellDirection buySellDirection) {
    // Same two arguments as the ForYouDirections buy/sell factory, but it returns this graph's own
    // class; the PortfolioDirections variant also takes popupToPortfolio.
    return new NavGraphSymbolTabsDirections$ActionGlobalToBuySellNavGraph(symbol, buySellDirection, null);
  }

  @NonNull
  public static NavGraphSymbolTabsDirections$ActionGlobalToQuoteLatencyDialogFragment actionGlobalToQuoteLatencyDialogFragment() {
    // Unlike NavGraphBuySellDirections, whose latency action is built with a null argument and has
    // an overload adding a latency array, this one uses the no-argument constructor and has no
    // such overload.
    return new NavGraphSymbolTabsDirections$ActionGlobalToQuoteLatencyDialogFragment();
  }

  @NonNull
  public static NavGraphSymbolTabsDirections$ActionGlobalToSymbolReachPriceDialogFragment actionGlobalToSymbolReachPriceDialogFragment(@NonNull SymbolTradingModel symbol) {
    return new NavGraphSymbolTabsDirections$ActionGlobalToSymbolReachPriceDialogFragment(symbol, null);
  }

  @NonNull
  public static NavGraphSymbolTabsDirections$ActionGlobalToTabSymbolAboutFragment actionGlobalToTabSymbolAboutFragment(@NonNull SymbolTradingModel symbol) {
    // From here on each tab factory follows the same pattern: the symbol, then a trailing null.
    return new NavGraphSymbolTabsDirections$ActionGlobalToTabSymbolAboutFragment(symbol, null);
  }

  @NonNull
  public static NavGraphSymbolTabsDirections$ActionGlobalToTabSymbolChartFragment actionGlobalToTabSymbolChartFragment(@NonNull SymbolTradingModel symbol) {
    return new NavGraphSymbolTabsDirections$ActionGlobalToTabSymbolChartFragment(symbol, null);
  }

  @NonNull
  public static NavGraphSymbolTabsDirections$ActionGlobalToTabSymbolEventsFragment actionGlobalToTabSymbolEventsFragment(@NonNull SymbolTradingModel symbol) {
    return new NavGraphSymbolTabsDirections$ActionGlobalToTabSymbolEventsFragment(symbol, null);
  }

  @NonNull
  public static NavGraphSymbolTabsDirections$ActionGlobalToTabSymbolIndicatorsFragment actionGlobalToTabSymbolIndicatorsFragment(@NonNull SymbolTradingModel symbol) {
    return new NavGraphSymbolTabsDirections$ActionGlobalToTabSymbolIndicatorsFragment(symbol, null);
  }

  @NonNull
  public static NavGraphSymbolTabsDirections$ActionGlobalToTabSymbolNewsFragment actionGlobalToTabSymbolNewsFragment(@NonNull SymbolTradingModel symbol) {
    return new NavGraphSymbolTabsDirections$ActionGlobalToTabSymbolNewsFragment(symbol, null);
  }

  @NonNull
  public static NavGraphSymbolTabsDirections$ActionGlobalToTabSymbolSpecsFragment actionGlobalToTabSymbolSpecsFragment(@NonNull SymbolTradingModel symbol) {
    return new NavGraphSymbolTabsDirections$ActionGlobalToTabSymbolSpecsFragment(symbol, null);
  }
}
