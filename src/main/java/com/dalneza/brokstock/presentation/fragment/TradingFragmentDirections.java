/*
 * Static factories for the trading screen's three actions, two carrying a symbol and one with no
 * arguments; the fullscreen chart action has a one-argument form that passes null as its second
 * constructor argument.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.ForYouDirections$ActionGlobalToTabSymbolFragment;
import com.dalneza.brokstock.presentation.model.SymbolTradingModel;
import com.dalneza.brokstock.presentation.resultListener.SymbolChangeFavoriteStateListener;
import java.io.Serializable;
import java.util.HashMap;

/** Navigation actions out of this graph or screen, one factory method per action the screens use. */
public class TradingFragmentDirections {
  /**
   * Private, so the class is used only through its static methods.
   */
  private TradingFragmentDirections() {
  }

  @NonNull
  public static ForYouDirections$ActionGlobalToTabSymbolFragment actionGlobalToTabSymbolFragment(@NonNull SymbolTradingModel symbol) {
    // Passes null as the second constructor argument; only the symbol is supplied.
    return new ForYouDirections$ActionGlobalToTabSymbolFragment(symbol, null);
  }

  @NonNull
  public static NavDirections actionGlobalToWatchlist() {
    // ActionOnlyNavDirections carries just the action id, with an empty arguments bundle.
    return new ActionOnlyNavDirections(R.id.action_global_to_watchlist);
  }

  @NonNull
  public static TradingFragmentDirections$ActionTradingFragmentToFullscreenChartActivity actionTradingFragmentToFullscreenChartActivity(SymbolTradingModel symbol) {
    return new TradingFragmentDirections$ActionTradingFragmentToFullscreenChartActivity(symbol, null);
  }

  @NonNull
  public static TradingFragmentDirections$ActionTradingFragmentToFullscreenChartActivity actionTradingFragmentToFullscreenChartActivity(SymbolTradingModel symbol, TradingFragmentDirections$1 unused) {
    // Forwards both values to the constructor unchanged.
    return new TradingFragmentDirections$ActionTradingFragmentToFullscreenChartActivity(symbol, unused);
  }
}
