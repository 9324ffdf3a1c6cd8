package com.dalneza.brokstock;

import android.app.Activity;
import com.dalneza.brokstock.presentation.base.BaseCustomerAccountsViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.base.BasePortfolioDetailedEntityViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.AboutUsViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.AboutViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.AccountAddressEditViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.AccountAddressSearchViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.AccountAddressViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.AccountExecutionTypeViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.AccountHeaderViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.AccountLeverageSelectViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.AccountSelectViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.AccountSettingsLeverageViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.AccountSettingsSharedViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.AccountSettingsViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.AddBankAccountViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.AddCardViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.AnalyticProfileAndRecommenadationsViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.AuthPinViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.BankAccountListViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.BannerPreviewViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.BonusStockDetailedInfoViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.BonusStockDetailedTermsViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.BonusStockDetailsViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.BuySellRequoteViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.BuySellSharedViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.BuySellViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.CardDeleteViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.CardListViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.ChangeBaseUrlViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.ChangeOpenPriceViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.ChartSettingsViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.CheckPasswordAttemptsExceedViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.CheckPasswordViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.CheckSmsCodeViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.ClosedDealViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.CollectionWatchListViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.CollectionsViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.ComplainChatSelectFileSourceViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.ComplainChatSharedViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.ComplainChatViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.ComplainFilesPreviewViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.ComplainsHistoryViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.ComplainsSelectTypeViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.ComplainsSharedViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.ComplainsViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.ConditionDialogViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.ConditionInputOutputViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.CustomerInfoViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.DealPositionsViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.DemoTradingViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.DeveloperReportViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.EventInformViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.ForecastViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.FullscreenChartViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.GiftStockTradingSessionClosedViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.HelpViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.HistoryOperationsViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.HomeViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.IdentityVerificationViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.IdentityVerifyAttemptsExceedViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.InfoWithSubmitButtonViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.LeverageChangeWarningViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.LiveTexChatViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.LogViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.MainActionsViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.MarginTradingWarningViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.NewsDetailViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.NewsViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.OpenAccountApplicantFormViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.OpenAccountEmploymentSelectViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.OpenAccountInfoViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.OpenAccountInitViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.OpenAccountStatusViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.OpenAccountTermsViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.OpenAccountViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.OpenedPositionCloseViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.OpenedPositionDetailedViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.OperationsInfoDialogViewModel_AssistedFactory;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

import javax.inject.Provider;

/**
 * The singleton component. The classes below are inner, not static, classes, so every
 * activity-retained and activity component instance holds a reference to the one outer instance
 * that created it and can only be made through that instance. Turning them into static nested
 * classes would cut that link.
 */
public final class DaggerBrokStockApp_HiltComponents_SingletonC extends BrokStockApp_HiltComponents.SingletonC {

  /**
   * Component for the activity-retained scope. As an inner class of the singleton component, each
   * instance belongs to exactly one singleton component and can reach that instance's state
   * directly.
   */
  public final class ActivityRetainedCImpl extends BrokStockApp_HiltComponents.ActivityRetainedC {

    /**
     * Builder that Hilt drives through the ActivityComponentBuilder interface to make an activity
     * component. It is an inner class of ActivityRetainedCImpl, so a builder can only be created
     * from an existing activity-retained component, and anything built with it belongs to that
     * component.
     */
    public final class ActivityCBuilder implements ActivityComponentBuilder {
      /**
       * This field is public and not final, so it can be reassigned any number of times before it
       * is used. It has no initializer and the constructor does not touch it, so it stays null
       * until something sets it. A null here means no activity was supplied.
       */
      public Activity activity;

      /**
       * The constructor takes no arguments and sets nothing, so the activity must be assigned
       * afterwards. The builder carries no state beyond that field.
       */
      public ActivityCBuilder() {
      }
    }

    /**
     * Component for one activity. As an inner class of ActivityRetainedCImpl, each activity
     * component belongs to a single activity-retained component and, through it, to the singleton
     * component. It holds one provider per view-model assisted factory, and each field is named
     * after its factory type with a Provider suffix.
     */
    public final class ActivityCImpl extends BrokStockApp_HiltComponents.ActivityC {

      /**
       * Every provider field below follows the same rules. The fields are volatile, so an
       * assignment made on one thread is seen by reads on any other thread without a lock.
       * Volatile does not make a check followed by an assignment atomic. Two threads that both
       * find a field empty can both assign it, and the later write wins. Code that fills these
       * fields lazily must either tolerate a duplicate assignment or guard the check and the write
       * together. The fields are also public, so any code holding the component can read or
       * replace a provider. Replacing one changes what later reads see, but it does not change an
       * object an earlier get call already returned.
       */
      public volatile Provider<AboutUsViewModel_AssistedFactory> aboutUsViewModel_AssistedFactoryProvider;

      public volatile Provider<AboutViewModel_AssistedFactory> aboutViewModel_AssistedFactoryProvider;

      public volatile Provider<AccountAddressEditViewModel_AssistedFactory> accountAddressEditViewModel_AssistedFactoryProvider;

      public volatile Provider<AccountAddressSearchViewModel_AssistedFactory> accountAddressSearchViewModel_AssistedFactoryProvider;

      public volatile Provider<AccountAddressViewModel_AssistedFactory> accountAddressViewModel_AssistedFactoryProvider;

      public volatile Provider<AccountExecutionTypeViewModel_AssistedFactory> accountExecutionTypeViewModel_AssistedFactoryProvider;

      public volatile Provider<AccountHeaderViewModel_AssistedFactory> accountHeaderViewModel_AssistedFactoryProvider;

      public volatile Provider<AccountLeverageSelectViewModel_AssistedFactory> accountLeverageSelectViewModel_AssistedFactoryProvider;

      public volatile Provider<AccountSelectViewModel_AssistedFactory> accountSelectViewModel_AssistedFactoryProvider;

      public volatile Provider<AccountSettingsLeverageViewModel_AssistedFactory> accountSettingsLeverageViewModel_AssistedFactoryProvider;

      public volatile Provider<AccountSettingsSharedViewModel_AssistedFactory> accountSettingsSharedViewModel_AssistedFactoryProvider;

      public volatile Provider<AccountSettingsViewModel_AssistedFactory> accountSettingsViewModel_AssistedFactoryProvider;

      public volatile Provider<AddBankAccountViewModel_AssistedFactory> addBankAccountViewModel_AssistedFactoryProvider;

      public volatile Provider<AddCardViewModel_AssistedFactory> addCardViewModel_AssistedFactoryProvider;

      public volatile Provider<AnalyticProfileAndRecommenadationsViewModel_AssistedFactory> analyticProfileAndRecommenadationsViewModel_AssistedFactoryProvider;

      public volatile Provider<AuthPinViewModel_AssistedFactory> authPinViewModel_AssistedFactoryProvider;

      public volatile Provider<BankAccountListViewModel_AssistedFactory> bankAccountListViewModel_AssistedFactoryProvider;

      public volatile Provider<BannerPreviewViewModel_AssistedFactory> bannerPreviewViewModel_AssistedFactoryProvider;

      /**
       * Factory types from the base package sit among the screen-level ones because the fields are
       * kept in alphabetical order of type name. Keeping that order makes it clear where a new
       * provider field belongs.
       */
      public volatile Provider<BaseCustomerAccountsViewModel_AssistedFactory> baseCustomerAccountsViewModel_AssistedFactoryProvider;

      public volatile Provider<BasePortfolioDetailedEntityViewModel_AssistedFactory> basePortfolioDetailedEntityViewModel_AssistedFactoryProvider;

      public volatile Provider<BonusStockDetailedInfoViewModel_AssistedFactory> bonusStockDetailedInfoViewModel_AssistedFactoryProvider;

      public volatile Provider<BonusStockDetailedTermsViewModel_AssistedFactory> bonusStockDetailedTermsViewModel_AssistedFactoryProvider;

      public volatile Provider<BonusStockDetailsViewModel_AssistedFactory> bonusStockDetailsViewModel_AssistedFactoryProvider;

      public volatile Provider<BuySellRequoteViewModel_AssistedFactory> buySellRequoteViewModel_AssistedFactoryProvider;

      public volatile Provider<BuySellSharedViewModel_AssistedFactory> buySellSharedViewModel_AssistedFactoryProvider;

      public volatile Provider<BuySellViewModel_AssistedFactory> buySellViewModel_AssistedFactoryProvider;

      public volatile Provider<CardDeleteViewModel_AssistedFactory> cardDeleteViewModel_AssistedFactoryProvider;

      public volatile Provider<CardListViewModel_AssistedFactory> cardListViewModel_AssistedFactoryProvider;

      public volatile Provider<ChangeBaseUrlViewModel_AssistedFactory> changeBaseUrlViewModel_AssistedFactoryProvider;

      public volatile Provider<ChangeOpenPriceViewModel_AssistedFactory> changeOpenPriceViewModel_AssistedFactoryProvider;

      public volatile Provider<ChartSettingsViewModel_AssistedFactory> chartSettingsViewModel_AssistedFactoryProvider;

      public volatile Provider<CheckPasswordAttemptsExceedViewModel_AssistedFactory> checkPasswordAttemptsExceedViewModel_AssistedFactoryProvider;

      public volatile Provider<CheckPasswordViewModel_AssistedFactory> checkPasswordViewModel_AssistedFactoryProvider;

      public volatile Provider<CheckSmsCodeViewModel_AssistedFactory> checkSmsCodeViewModel_AssistedFactoryProvider;

      public volatile Provider<ClosedDealViewModel_AssistedFactory> closedDealViewModel_AssistedFactoryProvider;

      public volatile Provider<CollectionWatchListViewModel_AssistedFactory> collectionWatchListViewModel_AssistedFactoryProvider;

      public volatile Provider<CollectionsViewModel_AssistedFactory> collectionsViewModel_AssistedFactoryProvider;

      public volatile Provider<ComplainChatSelectFileSourceViewModel_AssistedFactory> complainChatSelectFileSourceViewModel_AssistedFactoryProvider;

      public volatile Provider<ComplainChatSharedViewModel_AssistedFactory> complainChatSharedViewModel_AssistedFactoryProvider;

      public volatile Provider<ComplainChatViewModel_AssistedFactory> complainChatViewModel_AssistedFactoryProvider;

      public volatile Provider<ComplainFilesPreviewViewModel_AssistedFactory> complainFilesPreviewViewModel_AssistedFactoryProvider;

      public volatile Provider<ComplainsHistoryViewModel_AssistedFactory> complainsHistoryViewModel_AssistedFactoryProvider;

      public volatile Provider<ComplainsSelectTypeViewModel_AssistedFactory> complainsSelectTypeViewModel_AssistedFactoryProvider;

      public volatile Provider<ComplainsSharedViewModel_AssistedFactory> complainsSharedViewModel_AssistedFactoryProvider;

      public volatile Provider<ComplainsViewModel_AssistedFactory> complainsViewModel_AssistedFactoryProvider;

      public volatile Provider<ConditionDialogViewModel_AssistedFactory> conditionDialogViewModel_AssistedFactoryProvider;

      public volatile Provider<ConditionInputOutputViewModel_AssistedFactory> conditionInputOutputViewModel_AssistedFactoryProvider;

      public volatile Provider<CustomerInfoViewModel_AssistedFactory> customerInfoViewModel_AssistedFactoryProvider;

      public volatile Provider<DealPositionsViewModel_AssistedFactory> dealPositionsViewModel_AssistedFactoryProvider;

      public volatile Provider<DemoTradingViewModel_AssistedFactory> demoTradingViewModel_AssistedFactoryProvider;

      public volatile Provider<DeveloperReportViewModel_AssistedFactory> developerReportViewModel_AssistedFactoryProvider;

      public volatile Provider<EventInformViewModel_AssistedFactory> eventInformViewModel_AssistedFactoryProvider;

      public volatile Provider<ForecastViewModel_AssistedFactory> forecastViewModel_AssistedFactoryProvider;

      public volatile Provider<FullscreenChartViewModel_AssistedFactory> fullscreenChartViewModel_AssistedFactoryProvider;

      public volatile Provider<GiftStockTradingSessionClosedViewModel_AssistedFactory> giftStockTradingSessionClosedViewModel_AssistedFactoryProvider;

      public volatile Provider<HelpViewModel_AssistedFactory> helpViewModel_AssistedFactoryProvider;

      public volatile Provider<HistoryOperationsViewModel_AssistedFactory> historyOperationsViewModel_AssistedFactoryProvider;

      public volatile Provider<HomeViewModel_AssistedFactory> homeViewModel_AssistedFactoryProvider;

      public volatile Provider<IdentityVerificationViewModel_AssistedFactory> identityVerificationViewModel_AssistedFactoryProvider;

      public volatile Provider<IdentityVerifyAttemptsExceedViewModel_AssistedFactory> identityVerifyAttemptsExceedViewModel_AssistedFactoryProvider;

      public volatile Provider<InfoWithSubmitButtonViewModel_AssistedFactory> infoWithSubmitButtonViewModel_AssistedFactoryProvider;

      public volatile Provider<LeverageChangeWarningViewModel_AssistedFactory> leverageChangeWarningViewModel_AssistedFactoryProvider;

      public volatile Provider<LiveTexChatViewModel_AssistedFactory> liveTexChatViewModel_AssistedFactoryProvider;

      public volatile Provider<LogViewModel_AssistedFactory> logViewModel_AssistedFactoryProvider;

      public volatile Provider<MainActionsViewModel_AssistedFactory> mainActionsViewModel_AssistedFactoryProvider;

      public volatile Provider<MarginTradingWarningViewModel_AssistedFactory> marginTradingWarningViewModel_AssistedFactoryProvider;

      public volatile Provider<NewsDetailViewModel_AssistedFactory> newsDetailViewModel_AssistedFactoryProvider;

      public volatile Provider<NewsViewModel_AssistedFactory> newsViewModel_AssistedFactoryProvider;

      public volatile Provider<OpenAccountApplicantFormViewModel_AssistedFactory> openAccountApplicantFormViewModel_AssistedFactoryProvider;

      public volatile Provider<OpenAccountEmploymentSelectViewModel_AssistedFactory> openAccountEmploymentSelectViewModel_AssistedFactoryProvider;

      public volatile Provider<OpenAccountInfoViewModel_AssistedFactory> openAccountInfoViewModel_AssistedFactoryProvider;

      public volatile Provider<OpenAccountInitViewModel_AssistedFactory> openAccountInitViewModel_AssistedFactoryProvider;

      public volatile Provider<OpenAccountStatusViewModel_AssistedFactory> openAccountStatusViewModel_AssistedFactoryProvider;

      public volatile Provider<OpenAccountTermsViewModel_AssistedFactory> openAccountTermsViewModel_AssistedFactoryProvider;

      public volatile Provider<OpenAccountViewModel_AssistedFactory> openAccountViewModel_AssistedFactoryProvider;

      public volatile Provider<OpenedPositionCloseViewModel_AssistedFactory> openedPositionCloseViewModel_AssistedFactoryProvider;

      public volatile Provider<OpenedPositionDetailedViewModel_AssistedFactory> openedPositionDetailedViewModel_AssistedFactoryProvider;

      public volatile Provider<OperationsInfoDialogViewModel_AssistedFactory> operationsInfoDialogViewModel_AssistedFactoryProvider;

    }
  }
}
