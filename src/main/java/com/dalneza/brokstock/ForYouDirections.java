/*
 * Static factories, one per navigation action, each building a new ForYouDirections$ action object
 * from its arguments; the class has a private constructor and no state, so every call returns a
 * fresh action. Factories whose action carries arguments pass them in order followed by null,
 * while replenishment, watchlist and withdraw use the no-argument constructor.
 * MobileNavigationDirections, HomeNavGraphDirections and NewsDirections build some of these same
 * action classes, so a change to one of those constructors affects them too.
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
import com.dalneza.brokstock.presentation.model.AccountModel;
import com.dalneza.brokstock.presentation.model.AccountScreen;
import com.dalneza.brokstock.presentation.model.OpenedPositionModel;
import com.dalneza.brokstock.presentation.model.OrderStateChangedEventModel;
import com.dalneza.brokstock.presentation.model.PromoBannerModel;
import com.dalneza.brokstock.presentation.model.SymbolCategoryModel;
import com.dalneza.brokstock.presentation.model.SymbolTradingModel;
import com.dalneza.brokstock.presentation.resultListener.SymbolChangeFavoriteStateListener;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;

/** Navigation actions out of this graph or screen, one factory method per action the screens use. */
public class ForYouDirections {
  private ForYouDirections() {
  }

  @NonNull
  public static ForYouDirections$ActionAccountSelectDialogFragmentToAccountSettingsFragment actionAccountSelectDialogFragmentToAccountSettingsFragment(@NonNull AccountModel accountModel) {
    // The AccountModel is the action's only argument and is required.
    return new ForYouDirections$ActionAccountSelectDialogFragmentToAccountSettingsFragment(accountModel, null);
  }

  @NonNull
  public static ForYouDirections$ActionBonusStockDetailedInfoFragmentToReplenishment actionBonusStockDetailedInfoFragmentToReplenishment(boolean isFromPromoBanner) {
    // isFromPromoBanner is a primitive boolean, so the action always carries an explicit value for
    // it.
    return new ForYouDirections$ActionBonusStockDetailedInfoFragmentToReplenishment(isFromPromoBanner, null);
  }

  @NonNull
  public static ForYouDirections$ActionGlobalToBonusStockDetailedInfoFragment actionGlobalToBonusStockDetailedInfoFragment(@NonNull PromoBannerModel bannerModel) {
    return new ForYouDirections$ActionGlobalToBonusStockDetailedInfoFragment(bannerModel, null);
  }

  @NonNull
  public static ForYouDirections$ActionGlobalToBonusStockDetailedTerms actionGlobalToBonusStockDetailedTerms(@NonNull String detailedConditions) {
    return new ForYouDirections$ActionGlobalToBonusStockDetailedTerms(detailedConditions, null);
  }

  @NonNull
  public static ForYouDirections$ActionGlobalToBuySellNavGraph actionGlobalToBuySellNavGraph(@NonNull SymbolTradingModel symbol, @NonNull BuySellDirection buySellDirection) {
    // Both the symbol and the direction are required; NavGraphSymbolTabsDirections and
    // PortfolioDirections each have their own class for this action name, and the Portfolio one
    // adds a popupToPortfolio flag.
    return new ForYouDirections$ActionGlobalToBuySellNavGraph(symbol, buySellDirection, null);
  }

  @NonNull
  public static ForYouDirections$ActionGlobalToOpenAccount actionGlobalToOpenAccount(@NonNull AccountScreen openScreen) {
    return new ForYouDirections$ActionGlobalToOpenAccount(openScreen, null);
  }

  @NonNull
  public static ForYouDirections$ActionGlobalToOpenedPositionCloseDialog actionGlobalToOpenedPositionCloseDialog(@NonNull OpenedPositionModel openedPositionModel, boolean isFromDetailedInfo) {
    // MobileNavigationDirections returns this same class, while NavGraphChartFullscreenDirections
    // builds a separate class from the same two arguments.
    return new ForYouDirections$ActionGlobalToOpenedPositionCloseDialog(openedPositionModel, isFromDetailedInfo, null);
  }

  @NonNull
  public static ForYouDirections$ActionGlobalToOrderStateChangedFragment actionGlobalToOrderStateChangedFragment(@NonNull OrderStateChangedEventModel orderState) {
    return new ForYouDirections$ActionGlobalToOrderStateChangedFragment(orderState, null);
  }

  @NonNull
  public static ForYouDirections$ActionGlobalToReplenishmentFragment actionGlobalToReplenishmentFragment() {
    // No argument is passed, not even the trailing null, because this action's constructor is the
    // no-argument one.
    return new ForYouDirections$ActionGlobalToReplenishmentFragment();
  }

  @NonNull
  public static ForYouDirections$ActionGlobalToTabSymbolFragment actionGlobalToTabSymbolFragment(@NonNull SymbolTradingModel symbol) {
    return new ForYouDirections$ActionGlobalToTabSymbolFragment(symbol, null);
  }

  @NonNull
  public static ForYouDirections$ActionGlobalToWatchlist actionGlobalToWatchlist() {
    return new ForYouDirections$ActionGlobalToWatchlist();
  }

  @NonNull
  public static ForYouDirections$ActionGlobalToWithdrawFragment actionGlobalToWithdrawFragment() {
    return new ForYouDirections$ActionGlobalToWithdrawFragment();
  }

  @NonNull
  public static ForYouDirections$ActionGlobalYesNoDialogFragment actionGlobalYesNoDialogFragment(@NonNull String title) {
    // Only the title is passed; this yes/no dialog action takes no other argument.
    return new ForYouDirections$ActionGlobalYesNoDialogFragment(title, null);
  }
}
