package com.dalneza.brokstock;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.hilt.lifecycle.HiltViewModelFactory;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.dalneza.brokstock.presentation.viewmodel.OrderStateChangedViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.OrderTypeSelectViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.PaymentsHistoryItemDetailViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.PaymentsHistoryViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.PaymentsSharedViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.PaymentsViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.PendingOrderCloseViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.PendingOrderDetailedViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.PendingOrdersViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.PortfolioAnalysisViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.PortfolioDetailedEntitySharedViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.PortfolioGiftStockDetailedViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.PortfolioGiftStockSellViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.PortfolioSharedViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.PortfolioViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.ProfileAccountsViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.ProfileViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.PromoListViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.QuoteLatencyTooltipViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.ReceivedBonusStockCongratsViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.ReceivedBonusStockOpenedViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.ReferralOpenAccountViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.ReferralProgramDetailsViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.ReferralProgramViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.ReferralPromoViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.ReplenishmentExternalViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.ReplenishmentViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.SelectionOfBannersViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.SetFingerprintViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.SetPasswordViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.SetPinViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.SignOutConfirmViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.SignupViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.SlTpSelectViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.SlTpSetViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.SmartScoreViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.SmartScoreWhatIsViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.SymbolReachPriceViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.SymbolSearchFeedbackViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.SymbolSelectViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.TabSymbolAboutViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.TabSymbolChartViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.TabSymbolEventDescriptionViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.TabSymbolEventsFilterSelectorViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.TabSymbolEventsViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.TabSymbolIndicatorsViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.TabSymbolNewsViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.TabSymbolSpecsViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.TabSymbolViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.TitleTextDialogViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.TitleTextLoadingDescriptionViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.ToolTipDialogViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.TradingPositionSharedViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.TradingSharedViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.TradingViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.UserDeletedViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.UserSuspendedViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.WatchlistSearchViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.WatchlistViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.WelcomeViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.WithdrawBankAccountSelectViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.WithdrawCardSelectViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.WithdrawMethodSelectViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.WithdrawViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.WithdrawalDetailsViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.YesNoDialogViewModel_AssistedFactory;
import com.ixrevan.sns.core.R$style;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Hilt singleton component with its nested activity-scoped implementation, which supplies
 * the activity's fragment builder and the set of view model factories.
 */
public final class DaggerBrokStockApp_HiltComponents_SingletonC extends BrokStockApp_HiltComponents.SingletonC {
  /**
   * This module is the only source of the Application used when building saved-state view model
   * factories below. It must be set before any activity component asks for its factories.
   */
  public final ApplicationContextModule applicationContextModule;

  /**
   * This is the component that is retained across activity recreation. The activity component is
   * nested inside it so that it can reach the singleton's members, such as the application context
   * module.
   */
  public final class ActivityRetainedCImpl extends BrokStockApp_HiltComponents.ActivityRetainedC {
    /**
     * This is the activity-level component. It hands out the fragment component builder and the
     * view model factories for a single activity, and holds one provider field per assisted view
     * model factory.
     */
    public final class ActivityCImpl extends BrokStockApp_HiltComponents.ActivityC {
      /**
       * This is the activity this component was created for. It supplies the intent extras and the
       * saved-state owner when view model factories are built.
       */
      public final Activity activity;

      /**
       * These provider fields are volatile so that a provider stored by one thread is seen fully
       * by any other thread that reads the field. Each field holds the provider for one assisted
       * view model factory in this activity's graph.
       */
      public volatile Provider<OrderStateChangedViewModel_AssistedFactory> orderStateChangedViewModel_AssistedFactoryProvider;

      public volatile Provider<OrderTypeSelectViewModel_AssistedFactory> orderTypeSelectViewModel_AssistedFactoryProvider;

      public volatile Provider<PaymentsHistoryItemDetailViewModel_AssistedFactory> paymentsHistoryItemDetailViewModel_AssistedFactoryProvider;

      public volatile Provider<PaymentsHistoryViewModel_AssistedFactory> paymentsHistoryViewModel_AssistedFactoryProvider;

      public volatile Provider<PaymentsSharedViewModel_AssistedFactory> paymentsSharedViewModel_AssistedFactoryProvider;

      public volatile Provider<PaymentsViewModel_AssistedFactory> paymentsViewModel_AssistedFactoryProvider;

      public volatile Provider<PendingOrderCloseViewModel_AssistedFactory> pendingOrderCloseViewModel_AssistedFactoryProvider;

      public volatile Provider<PendingOrderDetailedViewModel_AssistedFactory> pendingOrderDetailedViewModel_AssistedFactoryProvider;

      public volatile Provider<PendingOrdersViewModel_AssistedFactory> pendingOrdersViewModel_AssistedFactoryProvider;

      public volatile Provider<PortfolioAnalysisViewModel_AssistedFactory> portfolioAnalysisViewModel_AssistedFactoryProvider;

      public volatile Provider<PortfolioDetailedEntitySharedViewModel_AssistedFactory> portfolioDetailedEntitySharedViewModel_AssistedFactoryProvider;

      public volatile Provider<PortfolioGiftStockDetailedViewModel_AssistedFactory> portfolioGiftStockDetailedViewModel_AssistedFactoryProvider;

      public volatile Provider<PortfolioGiftStockSellViewModel_AssistedFactory> portfolioGiftStockSellViewModel_AssistedFactoryProvider;

      public volatile Provider<PortfolioSharedViewModel_AssistedFactory> portfolioSharedViewModel_AssistedFactoryProvider;

      public volatile Provider<PortfolioViewModel_AssistedFactory> portfolioViewModel_AssistedFactoryProvider;

      public volatile Provider<ProfileAccountsViewModel_AssistedFactory> profileAccountsViewModel_AssistedFactoryProvider;

      public volatile Provider<ProfileViewModel_AssistedFactory> profileViewModel_AssistedFactoryProvider;

      public volatile Provider<PromoListViewModel_AssistedFactory> promoListViewModel_AssistedFactoryProvider;

      public volatile Provider<QuoteLatencyTooltipViewModel_AssistedFactory> quoteLatencyTooltipViewModel_AssistedFactoryProvider;

      public volatile Provider<ReceivedBonusStockCongratsViewModel_AssistedFactory> receivedBonusStockCongratsViewModel_AssistedFactoryProvider;

      public volatile Provider<ReceivedBonusStockOpenedViewModel_AssistedFactory> receivedBonusStockOpenedViewModel_AssistedFactoryProvider;

      public volatile Provider<ReferralOpenAccountViewModel_AssistedFactory> referralOpenAccountViewModel_AssistedFactoryProvider;

      public volatile Provider<ReferralProgramDetailsViewModel_AssistedFactory> referralProgramDetailsViewModel_AssistedFactoryProvider;

      public volatile Provider<ReferralProgramViewModel_AssistedFactory> referralProgramViewModel_AssistedFactoryProvider;

      public volatile Provider<ReferralPromoViewModel_AssistedFactory> referralPromoViewModel_AssistedFactoryProvider;

      public volatile Provider<ReplenishmentExternalViewModel_AssistedFactory> replenishmentExternalViewModel_AssistedFactoryProvider;

      public volatile Provider<ReplenishmentViewModel_AssistedFactory> replenishmentViewModel_AssistedFactoryProvider;

      public volatile Provider<SelectionOfBannersViewModel_AssistedFactory> selectionOfBannersViewModel_AssistedFactoryProvider;

      public volatile Provider<SetFingerprintViewModel_AssistedFactory> setFingerprintViewModel_AssistedFactoryProvider;

      public volatile Provider<SetPasswordViewModel_AssistedFactory> setPasswordViewModel_AssistedFactoryProvider;

      public volatile Provider<SetPinViewModel_AssistedFactory> setPinViewModel_AssistedFactoryProvider;

      public volatile Provider<SignOutConfirmViewModel_AssistedFactory> signOutConfirmViewModel_AssistedFactoryProvider;

      public volatile Provider<SignupViewModel_AssistedFactory> signupViewModel_AssistedFactoryProvider;

      public volatile Provider<SlTpSelectViewModel_AssistedFactory> slTpSelectViewModel_AssistedFactoryProvider;

      public volatile Provider<SlTpSetViewModel_AssistedFactory> slTpSetViewModel_AssistedFactoryProvider;

      public volatile Provider<SmartScoreViewModel_AssistedFactory> smartScoreViewModel_AssistedFactoryProvider;

      public volatile Provider<SmartScoreWhatIsViewModel_AssistedFactory> smartScoreWhatIsViewModel_AssistedFactoryProvider;

      public volatile Provider<SymbolReachPriceViewModel_AssistedFactory> symbolReachPriceViewModel_AssistedFactoryProvider;

      public volatile Provider<SymbolSearchFeedbackViewModel_AssistedFactory> symbolSearchFeedbackViewModel_AssistedFactoryProvider;

      public volatile Provider<SymbolSelectViewModel_AssistedFactory> symbolSelectViewModel_AssistedFactoryProvider;

      public volatile Provider<TabSymbolAboutViewModel_AssistedFactory> tabSymbolAboutViewModel_AssistedFactoryProvider;

      public volatile Provider<TabSymbolChartViewModel_AssistedFactory> tabSymbolChartViewModel_AssistedFactoryProvider;

      public volatile Provider<TabSymbolEventDescriptionViewModel_AssistedFactory> tabSymbolEventDescriptionViewModel_AssistedFactoryProvider;

      public volatile Provider<TabSymbolEventsFilterSelectorViewModel_AssistedFactory> tabSymbolEventsFilterSelectorViewModel_AssistedFactoryProvider;

      public volatile Provider<TabSymbolEventsViewModel_AssistedFactory> tabSymbolEventsViewModel_AssistedFactoryProvider;

      public volatile Provider<TabSymbolIndicatorsViewModel_AssistedFactory> tabSymbolIndicatorsViewModel_AssistedFactoryProvider;

      public volatile Provider<TabSymbolNewsViewModel_AssistedFactory> tabSymbolNewsViewModel_AssistedFactoryProvider;

      public volatile Provider<TabSymbolSpecsViewModel_AssistedFactory> tabSymbolSpecsViewModel_AssistedFactoryProvider;

      public volatile Provider<TabSymbolViewModel_AssistedFactory> tabSymbolViewModel_AssistedFactoryProvider;

      public volatile Provider<TitleTextDialogViewModel_AssistedFactory> titleTextDialogViewModel_AssistedFactoryProvider;

      public volatile Provider<TitleTextLoadingDescriptionViewModel_AssistedFactory> titleTextLoadingDescriptionViewModel_AssistedFactoryProvider;

      public volatile Provider<ToolTipDialogViewModel_AssistedFactory> toolTipDialogViewModel_AssistedFactoryProvider;

      public volatile Provider<TradingPositionSharedViewModel_AssistedFactory> tradingPositionSharedViewModel_AssistedFactoryProvider;

      public volatile Provider<TradingSharedViewModel_AssistedFactory> tradingSharedViewModel_AssistedFactoryProvider;

      public volatile Provider<TradingViewModel_AssistedFactory> tradingViewModel_AssistedFactoryProvider;

      public volatile Provider<UserDeletedViewModel_AssistedFactory> userDeletedViewModel_AssistedFactoryProvider;

      public volatile Provider<UserSuspendedViewModel_AssistedFactory> userSuspendedViewModel_AssistedFactoryProvider;

      public volatile Provider<WatchlistSearchViewModel_AssistedFactory> watchlistSearchViewModel_AssistedFactoryProvider;

      public volatile Provider<WatchlistViewModel_AssistedFactory> watchlistViewModel_AssistedFactoryProvider;

      public volatile Provider<WelcomeViewModel_AssistedFactory> welcomeViewModel_AssistedFactoryProvider;

      public volatile Provider<WithdrawBankAccountSelectViewModel_AssistedFactory> withdrawBankAccountSelectViewModel_AssistedFactoryProvider;

      public volatile Provider<WithdrawCardSelectViewModel_AssistedFactory> withdrawCardSelectViewModel_AssistedFactoryProvider;

      public volatile Provider<WithdrawMethodSelectViewModel_AssistedFactory> withdrawMethodSelectViewModel_AssistedFactoryProvider;

      public volatile Provider<WithdrawViewModel_AssistedFactory> withdrawViewModel_AssistedFactoryProvider;

      public volatile Provider<WithdrawalDetailsViewModel_AssistedFactory> withdrawalDetailsViewModel_AssistedFactoryProvider;

      public volatile Provider<YesNoDialogViewModel_AssistedFactory> yesNoDialogViewModel_AssistedFactoryProvider;

      /**
       * The activity is stored as given and kept for the lifetime of this component. Every view
       * model factory built here is tied to that one activity.
       */
      public ActivityCImpl(Activity activity, DaggerBrokStockApp_HiltComponents_SingletonC$1 marker) {
        this.activity = activity;
      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        // A new builder is returned on every call, so each fragment gets its own fragment-level
        // component and no builder state is shared between fragments.
        return new FragmentCBuilder(null);
      }

      /**
       * Builds the default view model factory set for this activity. A new map, saved-state
       * factory and Hilt factory are created per call, so nothing here is cached between calls.
       */
      @Override
      public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
        // Read once into a local so the rest of the method works on one reference.
        Activity activity = this.activity;
        // The Application comes from the singleton's context module rather than from the activity.
        // It is therefore the same instance for every activity this component serves.
        Application __application = R$style.provideApplication(applicationContextModule);
        // The map is keyed by view model class name. A view model whose name is missing from it is
        // not an error at this point; it is handed to the saved-state delegate instead.
        Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> __mapOfStringAndProviderOfViewModelAssistedFactoryOf = getMapOfStringAndProviderOfViewModelAssistedFactoryOf();

        // The cast requires the activity to be a ComponentActivity. Any other Activity type fails
        // here with a ClassCastException before a factory is built, because both factories below
        // need it as their saved-state registry owner.
        ComponentActivity __componentActivity = (ComponentActivity) activity;
        // getIntent() can return null, so the extras fall back to null rather than throwing. Both
        // factories take these extras as the default arguments for SavedStateHandle, and null
        // means no defaults.
        Bundle __extras = activity.getIntent() != null ? activity.getIntent().getExtras() : null;
        // This plain saved-state factory is the delegate that HiltViewModelFactory falls back to
        // for any view model class with no entry in the assisted-factory map. Such view models are
        // still created, but without injected dependencies.
        SavedStateViewModelFactory __savedStateViewModelFactory = new SavedStateViewModelFactory(__application, __componentActivity, __extras);

        // The returned set is immutable and always holds exactly one factory, so callers must not
        // try to add to it. It is rebuilt on every call, so each caller gets new factory instances
        // bound to the same activity and extras.
        return Collections.<ViewModelProvider.Factory>singleton(new HiltViewModelFactory(__componentActivity, __extras, __savedStateViewModelFactory, __mapOfStringAndProviderOfViewModelAssistedFactoryOf));
      }
    }
  }
}
