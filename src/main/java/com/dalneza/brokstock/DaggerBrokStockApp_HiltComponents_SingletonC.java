package com.dalneza.brokstock;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.HiltViewModelFactory;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dalneza.brokstock.data.DeviceIsSlowProviderImpl;
import com.dalneza.brokstock.data.FirebaseIdProvider;
import com.dalneza.brokstock.data.api.AccountInfoApi;
import com.dalneza.brokstock.data.api.AccountInfoMockApi;
import com.dalneza.brokstock.data.api.AccountMockApi;
import com.dalneza.brokstock.data.api.AuthMockApi;
import com.dalneza.brokstock.data.api.ClientMockApi;
import com.dalneza.brokstock.data.api.EventsApi;
import com.dalneza.brokstock.data.api.EventsMockApi;
import com.dalneza.brokstock.data.api.FollowApiImpl;
import com.dalneza.brokstock.data.api.MarginCoefApi;
import com.dalneza.brokstock.data.api.MarginCoefMockApi;
import com.dalneza.brokstock.data.api.NewsMockApi;
import com.dalneza.brokstock.data.api.OpenAccountMockApi;
import com.dalneza.brokstock.data.api.OpenTradingPositionMockApi;
import com.dalneza.brokstock.data.api.PaymentsMockApi;
import com.dalneza.brokstock.data.api.PortfolioMockApi;
import com.dalneza.brokstock.data.api.PositionsInfoApi;
import com.dalneza.brokstock.data.api.PositionsInfoMockApi;
import com.dalneza.brokstock.data.api.PositionsPLApi;
import com.dalneza.brokstock.data.api.PositionsPLMockApi;
import com.dalneza.brokstock.data.api.ProfileMockApi;
import com.dalneza.brokstock.data.api.PromoMockApi;
import com.dalneza.brokstock.data.api.QuotesApi;
import com.dalneza.brokstock.data.api.QuotesHistoryMockApi;
import com.dalneza.brokstock.data.api.QuotesMockApi;
import com.dalneza.brokstock.data.api.SymbolsPLApi;
import com.dalneza.brokstock.data.api.SymbolsPLMockApi;
import com.dalneza.brokstock.data.api.TradingMockApi;
import com.dalneza.brokstock.data.api.WatchlistMockApi;
import com.dalneza.brokstock.data.network.ServiceInterceptorImpl;
import com.dalneza.brokstock.data.repository.AccountRepoImpl;
import com.dalneza.brokstock.data.repository.AuthRepoImpl;
import com.dalneza.brokstock.data.repository.ClientRepoImpl;
import com.dalneza.brokstock.data.repository.DebugRepoImpl;
import com.dalneza.brokstock.data.repository.EventsRepoImpl;
import com.dalneza.brokstock.data.repository.NewsRepoImpl;
import com.dalneza.brokstock.data.repository.OpenAccountRepoImpl;
import com.dalneza.brokstock.data.repository.OpenTradingPositionRepoImpl;
import com.dalneza.brokstock.data.repository.PaymentsRepoImpl;
import com.dalneza.brokstock.data.repository.PincodeAuthRepoImpl;
import com.dalneza.brokstock.data.repository.PortfolioRepoImpl;
import com.dalneza.brokstock.data.repository.ProfileRepoImpl;
import com.dalneza.brokstock.data.repository.PromoRepoImpl;
import com.dalneza.brokstock.data.repository.PushRepoImpl;
import com.dalneza.brokstock.data.repository.QuotesRepoImpl;
import com.dalneza.brokstock.data.repository.ReferralPromoRepoImpl;
import com.dalneza.brokstock.data.repository.SpotlightRepoImpl;
import com.dalneza.brokstock.data.repository.TradingRepoImpl;
import com.dalneza.brokstock.data.repository.WatchlistRepoImpl;
import com.dalneza.brokstock.data.service.AccountInfoService;
import com.dalneza.brokstock.data.service.AccountService;
import com.dalneza.brokstock.data.service.AuthApiService;
import com.dalneza.brokstock.data.service.ClientApiService;
import com.dalneza.brokstock.data.service.EventsApiService;
import com.dalneza.brokstock.data.service.MarginCoefApiService;
import com.dalneza.brokstock.data.service.NewsApiService;
import com.dalneza.brokstock.data.service.OpenAccountService;
import com.dalneza.brokstock.data.service.OpenTradingPositionApiService;
import com.dalneza.brokstock.data.service.PaymentsApiService;
import com.dalneza.brokstock.data.service.PortfolioApiService;
import com.dalneza.brokstock.data.service.PositionsInfoApiService;
import com.dalneza.brokstock.data.service.PositionsPLApiService;
import com.dalneza.brokstock.data.service.ProfileApiService;
import com.dalneza.brokstock.data.service.PromoApiService;
import com.dalneza.brokstock.data.service.PushApiService;
import com.dalneza.brokstock.data.service.QuotesApiService;
import com.dalneza.brokstock.data.service.QuotesHistoryApiService;
import com.dalneza.brokstock.data.service.SymbolsPLApiService;
import com.dalneza.brokstock.data.service.TradingApiService;
import com.dalneza.brokstock.data.service.WatchlistApiService;
import com.dalneza.brokstock.domain.MockManager;
import com.dalneza.brokstock.domain.interactor.AccountInteractorImpl;
import com.dalneza.brokstock.domain.interactor.AuthInteractorImpl;
import com.dalneza.brokstock.domain.interactor.ClientInteractorImpl;
import com.dalneza.brokstock.domain.interactor.DebugInteractorImpl;
import com.dalneza.brokstock.domain.interactor.HomeInteractorImpl;
import com.dalneza.brokstock.domain.interactor.NewsInteractorImpl;
import com.dalneza.brokstock.domain.interactor.OpenAccountInteractorImpl;
import com.dalneza.brokstock.domain.interactor.OpenTradingPositionInteractorImpl;
import com.dalneza.brokstock.domain.interactor.PaymentsInteractorImpl;
import com.dalneza.brokstock.domain.interactor.PortfolioInteractorImpl;
import com.dalneza.brokstock.domain.interactor.ProfileInteractorImpl;
import com.dalneza.brokstock.domain.interactor.PromoInteractorImpl;
import com.dalneza.brokstock.domain.interactor.PushInteractorImpl;
import com.dalneza.brokstock.domain.interactor.ReferralPromoInteractorImpl;
import com.dalneza.brokstock.domain.interactor.SpotlightInteractorImpl;
import com.dalneza.brokstock.domain.interactor.TradingInteractorImpl;
import com.dalneza.brokstock.domain.interactor.WatchlistInteractorImpl;
import com.dalneza.brokstock.presentation.AdjustManagerImpl;
import com.dalneza.brokstock.presentation.AnalyticsManagerImpl;
import com.dalneza.brokstock.presentation.ClientManager;
import com.dalneza.brokstock.presentation.ClientManagerImpl;
import com.dalneza.brokstock.presentation.PortfolioEventsManager;
import com.dalneza.brokstock.presentation.PortfolioEventsManagerImpl;
import com.dalneza.brokstock.presentation.PromoManager;
import com.dalneza.brokstock.presentation.PromoManagerImpl;
import com.dalneza.brokstock.presentation.PushManagerImpl;
import com.dalneza.brokstock.presentation.RemoteConfig;
import com.dalneza.brokstock.presentation.RemoteConfigImpl;
import com.dalneza.brokstock.presentation.auth.BioAuthImpl;
import com.dalneza.brokstock.presentation.base.BaseCustomerAccountsViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.base.BasePortfolioDetailedEntityViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.fragment.AboutFragment;
import com.dalneza.brokstock.presentation.fragment.AboutUsFragment;
import com.dalneza.brokstock.presentation.fragment.AccountAddressEditFragment;
import com.dalneza.brokstock.presentation.fragment.AccountAddressFragment;
import com.dalneza.brokstock.presentation.fragment.AccountAddressSearchFragment;
import com.dalneza.brokstock.presentation.fragment.AccountExecutionTypeDialogFragment;
import com.dalneza.brokstock.presentation.fragment.AccountSelectDialogFragment;
import com.dalneza.brokstock.presentation.fragment.AccountSelectSimpleDialogFragment;
import com.dalneza.brokstock.presentation.fragment.AccountSettingsFragment;
import com.dalneza.brokstock.presentation.fragment.AccountSettingsLeverageDialogFragment;
import com.dalneza.brokstock.presentation.fragment.AddBankAccountFragment;
import com.dalneza.brokstock.presentation.fragment.AddNewCardFragment;
import com.dalneza.brokstock.presentation.fragment.AnalyticProfileAndRecommendationsFragment;
import com.dalneza.brokstock.presentation.fragment.AuthPinFragment;
import com.dalneza.brokstock.presentation.fragment.BankAccountListFragment;
import com.dalneza.brokstock.presentation.fragment.BannerPreviewFragment;
import com.dalneza.brokstock.presentation.fragment.BonusStockDetailedInfoFragment;
import com.dalneza.brokstock.presentation.fragment.BonusStockDetailedTermsDialogFragment;
import com.dalneza.brokstock.presentation.fragment.BonusStockDetailsFragment;
import com.dalneza.brokstock.presentation.fragment.BuySellDialogFragment;
import com.dalneza.brokstock.presentation.fragment.BuySellRequoteDialogFragment;
import com.dalneza.brokstock.presentation.fragment.CardDeleteDialogFragment;
import com.dalneza.brokstock.presentation.fragment.CardListFragment;
import com.dalneza.brokstock.presentation.fragment.ChangeBaseUrlDialogFragment;
import com.dalneza.brokstock.presentation.fragment.ChangeOpenPriceFragmentDialog;
import com.dalneza.brokstock.presentation.fragment.ChartSettingsDialogFragment;
import com.dalneza.brokstock.presentation.fragment.CheckPasswordAttemptsExceedDialogFragment;
import com.dalneza.brokstock.presentation.fragment.CheckPasswordFragment;
import com.dalneza.brokstock.presentation.fragment.CheckSmsCodeFragment;
import com.dalneza.brokstock.presentation.fragment.ClosedDealDialogFragment;
import com.dalneza.brokstock.presentation.fragment.CollectionWatchlistFragment;
import com.dalneza.brokstock.presentation.fragment.CollectionsFragment;
import com.dalneza.brokstock.presentation.fragment.ComplainChatFragment;
import com.dalneza.brokstock.presentation.fragment.ComplainChatSelectFileSourceDialogFragment;
import com.dalneza.brokstock.presentation.fragment.ComplainFilesPreviewFragment;
import com.dalneza.brokstock.presentation.fragment.ComplainsFragment;
import com.dalneza.brokstock.presentation.fragment.ComplainsHistoryFragment;
import com.dalneza.brokstock.presentation.fragment.ComplainsSelectTypeDialogFragment;
import com.dalneza.brokstock.presentation.fragment.ConditionDetailDialogFragment;
import com.dalneza.brokstock.presentation.fragment.ConditionsCardOperationsFragment;
import com.dalneza.brokstock.presentation.fragment.CustomerInfoFragment;
import com.dalneza.brokstock.presentation.fragment.DealPositionDetailDialogFragment;
import com.dalneza.brokstock.presentation.fragment.DealPositionsDialogFragment;
import com.dalneza.brokstock.presentation.fragment.DeveloperReportFragment;
import com.dalneza.brokstock.presentation.fragment.ForecastFragment;
import com.dalneza.brokstock.presentation.fragment.FullscreenChartFragment;
import com.dalneza.brokstock.presentation.fragment.GiftStockTradingSessionClosedFragmentDialog;
import com.dalneza.brokstock.presentation.fragment.HelpFragment;
import com.dalneza.brokstock.presentation.fragment.HistoryOperationsFragment;
import com.dalneza.brokstock.presentation.fragment.HomeFragment;
import com.dalneza.brokstock.presentation.fragment.IdentityVerificationFragment;
import com.dalneza.brokstock.presentation.fragment.IdentityVerifyAttemptsExceedDialogFragment;
import com.dalneza.brokstock.presentation.fragment.InfoWithSubmitButtonDialogFragment;
import com.dalneza.brokstock.presentation.fragment.LeverageChangeWarningDialogFragment;
import com.dalneza.brokstock.presentation.fragment.LiveTexChatFragment;
import com.dalneza.brokstock.presentation.fragment.LogFragment;
import com.dalneza.brokstock.presentation.fragment.MarginTradingWarningDialog;
import com.dalneza.brokstock.presentation.fragment.NewsDetailFragment;
import com.dalneza.brokstock.presentation.fragment.NewsFragment;
import com.dalneza.brokstock.presentation.fragment.OpenAccountApplicantFormFragment;
import com.dalneza.brokstock.presentation.fragment.OpenAccountDocsFragment;
import com.dalneza.brokstock.presentation.fragment.OpenAccountEmploymentSelectDialogFragment;
import com.dalneza.brokstock.presentation.fragment.OpenAccountInfoFragment;
import com.dalneza.brokstock.presentation.fragment.OpenAccountInitFragment;
import com.dalneza.brokstock.presentation.fragment.OpenAccountStatusFragment;
import com.dalneza.brokstock.presentation.fragment.OpenAccountTermsDetailFragment;
import com.dalneza.brokstock.presentation.fragment.OpenAccountTermsListDialogFragment;
import com.dalneza.brokstock.presentation.fragment.OpenedPositionCloseDialogFragment;
import com.dalneza.brokstock.presentation.fragment.OpenedPositionCloseHomeDialogFragment;
import com.dalneza.brokstock.presentation.fragment.OpenedPositionDetailedFragmentDialog;
import com.dalneza.brokstock.presentation.fragment.OperationsInfoDialogFragment;
import com.dalneza.brokstock.presentation.fragment.OrderStateChangedFragment;
import com.dalneza.brokstock.presentation.fragment.OrderTypeSelectDialogFragment;
import com.dalneza.brokstock.presentation.fragment.PaymentsFragment;
import com.dalneza.brokstock.presentation.fragment.PaymentsHistoryFragment;
import com.dalneza.brokstock.presentation.fragment.PaymentsHistoryItemDetailDialogFragment;
import com.dalneza.brokstock.presentation.fragment.PendingOrderCloseDialogFragment;
import com.dalneza.brokstock.presentation.fragment.PendingOrderDetailedFragmentDialog;
import com.dalneza.brokstock.presentation.fragment.PendingOrdersFragment;
import com.dalneza.brokstock.presentation.fragment.PortfolioAnalysisFragment;
import com.dalneza.brokstock.presentation.fragment.PortfolioFragment;
import com.dalneza.brokstock.presentation.fragment.PortfolioGiftStockDetailedFragmentDialog;
import com.dalneza.brokstock.presentation.fragment.PortfolioGiftStockSellFragmentDialog;
import com.dalneza.brokstock.presentation.fragment.ProfileAccountsFragment;
import com.dalneza.brokstock.presentation.fragment.ProfileFragment;
import com.dalneza.brokstock.presentation.fragment.PromoListFragment;
import com.dalneza.brokstock.presentation.fragment.QuoteLatencyTooltipDialogFragment;
import com.dalneza.brokstock.presentation.fragment.ReceivedBonusStockCongratsFragment;
import com.dalneza.brokstock.presentation.fragment.ReceivedBonusStockOpenedFragment;
import com.dalneza.brokstock.presentation.fragment.ReferralOpenAccountDialogFragment;
import com.dalneza.brokstock.presentation.fragment.ReferralProgramDetailsDialogFragment;
import com.dalneza.brokstock.presentation.fragment.ReferralProgramFragment;
import com.dalneza.brokstock.presentation.fragment.ReferralPromoDialogFragment;
import com.dalneza.brokstock.presentation.fragment.ReplenishmentExternalFragment;
import com.dalneza.brokstock.presentation.fragment.ReplenishmentFragment;
import com.dalneza.brokstock.presentation.fragment.SelectionOfBannersFragment;
import com.dalneza.brokstock.presentation.fragment.SetFingerprintFragment;
import com.dalneza.brokstock.presentation.fragment.SetPasswordFragment;
import com.dalneza.brokstock.presentation.fragment.SetPinFragment;
import com.dalneza.brokstock.presentation.fragment.SignOutConfirmDialogFragment;
import com.dalneza.brokstock.presentation.fragment.SignupFragment;
import com.dalneza.brokstock.presentation.fragment.SlTpSelectDialogFragment;
import com.dalneza.brokstock.presentation.fragment.SlTpSetDialogFragment;
import com.dalneza.brokstock.presentation.fragment.SmartScoreFragment;
import com.dalneza.brokstock.presentation.fragment.SmartScoreWhatIsFragment;
import com.dalneza.brokstock.presentation.fragment.SymbolReachPriceDialogFragment;
import com.dalneza.brokstock.presentation.fragment.SymbolSearchFeedbackDialogFragment;
import com.dalneza.brokstock.presentation.fragment.SymbolSelectDialogFragment;
import com.dalneza.brokstock.presentation.fragment.SymbolSortingDialogFragment;
import com.dalneza.brokstock.presentation.fragment.TabSymbolAboutFragment;
import com.dalneza.brokstock.presentation.fragment.TabSymbolChartFragment;
import com.dalneza.brokstock.presentation.fragment.TabSymbolEventDescriptionDialog;
import com.dalneza.brokstock.presentation.fragment.TabSymbolEventsFilterSelectorDialog;
import com.dalneza.brokstock.presentation.fragment.TabSymbolEventsFragment;
import com.dalneza.brokstock.presentation.fragment.TabSymbolFragment;
import com.dalneza.brokstock.presentation.fragment.TabSymbolIndicatorsFragment;
import com.dalneza.brokstock.presentation.fragment.TabSymbolNewsDetailDialog;
import com.dalneza.brokstock.presentation.fragment.TabSymbolNewsFragment;
import com.dalneza.brokstock.presentation.fragment.TabSymbolSpecsFragment;
import com.dalneza.brokstock.presentation.fragment.TitleTextDialogFragment;
import com.dalneza.brokstock.presentation.fragment.TitleTextLoadingDescriptionDialog;
import com.dalneza.brokstock.presentation.fragment.ToolTipDialogFragment;
import com.dalneza.brokstock.presentation.fragment.TradingFragment;
import com.dalneza.brokstock.presentation.fragment.UserDeletedFragment;
import com.dalneza.brokstock.presentation.fragment.UserSuspendedDialogFragment;
import com.dalneza.brokstock.presentation.fragment.WatchlistFragment;
import com.dalneza.brokstock.presentation.fragment.WatchlistSearchFragment;
import com.dalneza.brokstock.presentation.fragment.WelcomeFragment;
import com.dalneza.brokstock.presentation.fragment.WithdrawBankAccountSelectDialogFragment;
import com.dalneza.brokstock.presentation.fragment.WithdrawCardSelectDialogFragment;
import com.dalneza.brokstock.presentation.fragment.WithdrawFragment;
import com.dalneza.brokstock.presentation.fragment.WithdrawMethodSelectDialogFragment;
import com.dalneza.brokstock.presentation.fragment.WithdrawalDetailsFragment;
import com.dalneza.brokstock.presentation.fragment.YesNoDialogFragment;
import com.dalneza.brokstock.presentation.mapper.AccountCreationPromoMapper;
import com.dalneza.brokstock.presentation.mapper.AccountModelMapper;
import com.dalneza.brokstock.presentation.mapper.AccountSettingsMapper;
import com.dalneza.brokstock.presentation.mapper.AccountsListWithMetadataModelMapper;
import com.dalneza.brokstock.presentation.mapper.ActiveDealsMapper;
import com.dalneza.brokstock.presentation.mapper.AddressFormFieldsMapper;
import com.dalneza.brokstock.presentation.mapper.AddressMapper;
import com.dalneza.brokstock.presentation.mapper.AnalyticModelMapper;
import com.dalneza.brokstock.presentation.mapper.AuthModelMapper;
import com.dalneza.brokstock.presentation.mapper.BankAccountModelMapper;
import com.dalneza.brokstock.presentation.mapper.BonusStockDetailsModelMapper;
import com.dalneza.brokstock.presentation.mapper.BonusStockPromoModelMapper;
import com.dalneza.brokstock.presentation.mapper.CardModelMapper;
import com.dalneza.brokstock.presentation.mapper.ChartTimeFrameMapper;
import com.dalneza.brokstock.presentation.mapper.CheckDocumentModelMapper;
import com.dalneza.brokstock.presentation.mapper.CheckPasswordModelMapper;
import com.dalneza.brokstock.presentation.mapper.CheckSmsCodeAuthModelMapper;
import com.dalneza.brokstock.presentation.mapper.CollectionItemModelMapper;
import com.dalneza.brokstock.presentation.mapper.CollectionItemModelToSymbolTradingModelMapper;
import com.dalneza.brokstock.presentation.mapper.CollectionListModelMapper;
import com.dalneza.brokstock.presentation.mapper.CollectionModelMapper;
import com.dalneza.brokstock.presentation.mapper.CollectionWatchlistSymbolModelMapper;
import com.dalneza.brokstock.presentation.mapper.CollectionsTargetMapper;
import com.dalneza.brokstock.presentation.mapper.CommissionMapper;
import com.dalneza.brokstock.presentation.mapper.ConfirmOpenPositionEntityMapper;
import com.dalneza.brokstock.presentation.mapper.ContactsModelMapper;
import com.dalneza.brokstock.presentation.mapper.ContactsPhoneModelMapper;
import com.dalneza.brokstock.presentation.mapper.CurrencyMapper;
import com.dalneza.brokstock.presentation.mapper.CustomerInfoModelMapper;
import com.dalneza.brokstock.presentation.mapper.DealMapper;
import com.dalneza.brokstock.presentation.mapper.DetailedPromoTermsMapper;
import com.dalneza.brokstock.presentation.mapper.DividendsMapper;
import com.dalneza.brokstock.presentation.mapper.EventDataMapper;
import com.dalneza.brokstock.presentation.mapper.EventFieldMapper;
import com.dalneza.brokstock.presentation.mapper.EventModelMapper;
import com.dalneza.brokstock.presentation.mapper.FinanceBloggersDataMapper;
import com.dalneza.brokstock.presentation.mapper.ForecastAnalystProfileMapper;
import com.dalneza.brokstock.presentation.mapper.ForecastInstrumentToSymbolTradingMapper;
import com.dalneza.brokstock.presentation.mapper.ForecastModelMapper;
import com.dalneza.brokstock.presentation.mapper.ForecastsDataMapper;
import com.dalneza.brokstock.presentation.mapper.FundamentalAnalysisDataMapper;
import com.dalneza.brokstock.presentation.mapper.GiftMapper;
import com.dalneza.brokstock.presentation.mapper.GiftModelMapper;
import com.dalneza.brokstock.presentation.mapper.HedgeFundsDataMapper;
import com.dalneza.brokstock.presentation.mapper.HistoryOhlcModelMapper;
import com.dalneza.brokstock.presentation.mapper.IndicatorModelMapper;
import com.dalneza.brokstock.presentation.mapper.IndicatorValueModelMapper;
import com.dalneza.brokstock.presentation.mapper.InsidersDataMapper;
import com.dalneza.brokstock.presentation.mapper.InstrumentMapper;
import com.dalneza.brokstock.presentation.mapper.ItemGroupMapper;
import com.dalneza.brokstock.presentation.mapper.LimitModelMapper;
import com.dalneza.brokstock.presentation.mapper.NewBankAccountBankFieldModelMapper;
import com.dalneza.brokstock.presentation.mapper.NewsModelMapper;
import com.dalneza.brokstock.presentation.mapper.NewsSentimentDataMapper;
import com.dalneza.brokstock.presentation.mapper.OpenTradingPositionModelMapper;
import com.dalneza.brokstock.presentation.mapper.OpenedPositionModelMapper;
import com.dalneza.brokstock.presentation.mapper.OpenedPositionModelsMapper;
import com.dalneza.brokstock.presentation.mapper.OperationConditionsModelMapper;
import com.dalneza.brokstock.presentation.mapper.OperationItemsModelMapper;
import com.dalneza.brokstock.presentation.mapper.OrderStateChangedEventMapper;
import com.dalneza.brokstock.presentation.mapper.PaymentHistoryItemModelMapper;
import com.dalneza.brokstock.presentation.mapper.PaymentMethodModelMapper;
import com.dalneza.brokstock.presentation.mapper.PaymentsDataModelMapper;
import com.dalneza.brokstock.presentation.mapper.PaymentsOperationsMapper;
import com.dalneza.brokstock.presentation.mapper.PendingOrderModelsMapper;
import com.dalneza.brokstock.presentation.mapper.PortfolioAnalysisMapper;
import com.dalneza.brokstock.presentation.mapper.PositionPLModelMapper;
import com.dalneza.brokstock.presentation.mapper.PositionsInfoGiftUpdatesModelMapper;
import com.dalneza.brokstock.presentation.mapper.PositionsInfoModelMapper;
import com.dalneza.brokstock.presentation.mapper.PositionsInfoOrderCostModelMapper;
import com.dalneza.brokstock.presentation.mapper.PositionsInfoOrdersUpdatesModelMapper;
import com.dalneza.brokstock.presentation.mapper.PositionsInfoPositionCostModelMapper;
import com.dalneza.brokstock.presentation.mapper.PositionsInfoPositionsUpdatesModelMapper;
import com.dalneza.brokstock.presentation.mapper.PositionsInfoProfitModelMapper;
import com.dalneza.brokstock.presentation.mapper.ProfitModelMapper;
import com.dalneza.brokstock.presentation.mapper.PromoBannerMapper;
import com.dalneza.brokstock.presentation.mapper.PromoBonusStockEventMapper;
import com.dalneza.brokstock.presentation.mapper.PromoGiftMapper;
import com.dalneza.brokstock.presentation.mapper.PromoOptionsMapper;
import com.dalneza.brokstock.presentation.mapper.PromoTargetMapper;
import com.dalneza.brokstock.presentation.mapper.PushPayloadMapper;
import com.dalneza.brokstock.presentation.mapper.QuoteModelMapper;
import com.dalneza.brokstock.presentation.mapper.ReferMapper;
import com.dalneza.brokstock.presentation.mapper.ReferralContributorModelMapper;
import com.dalneza.brokstock.presentation.mapper.ReferralDataModelMapper;
import com.dalneza.brokstock.presentation.mapper.ReferralPromoModelMapper;
import com.dalneza.brokstock.presentation.mapper.SectionModelMapper;
import com.dalneza.brokstock.presentation.mapper.SmartScoreChartPointModelMapper;
import com.dalneza.brokstock.presentation.mapper.SmartScoreDescriptionModelMapper;
import com.dalneza.brokstock.presentation.mapper.SmartScoreDriverModelMapper;
import com.dalneza.brokstock.presentation.mapper.SmartScoreModelMapper;
import com.dalneza.brokstock.presentation.mapper.StructureGroupMapper;
import com.dalneza.brokstock.presentation.mapper.SupportContactsModelMapper;
import com.dalneza.brokstock.presentation.mapper.SymbolAccountModelMapper;
import com.dalneza.brokstock.presentation.mapper.SymbolCategoryModelMapper;
import com.dalneza.brokstock.presentation.mapper.SymbolDealsModelMapper;
import com.dalneza.brokstock.presentation.mapper.SymbolEventModelMapper;
import com.dalneza.brokstock.presentation.mapper.SymbolInfoModelMapper;
import com.dalneza.brokstock.presentation.mapper.SymbolInfoSessionModelMapper;
import com.dalneza.brokstock.presentation.mapper.SymbolPLModelMapper;
import com.dalneza.brokstock.presentation.mapper.SymbolPositionModelMapper;
import com.dalneza.brokstock.presentation.mapper.SymbolSearchItemModelMapper;
import com.dalneza.brokstock.presentation.mapper.SymbolSubCategoryModelMapper;
import com.dalneza.brokstock.presentation.mapper.SymbolTabInfoModelMapper;
import com.dalneza.brokstock.presentation.mapper.SymbolTradingModelMapper;
import com.dalneza.brokstock.presentation.mapper.SymbolsRecentlyViewedModelMapper;
import com.dalneza.brokstock.presentation.mapper.TargetModelMapper;
import com.dalneza.brokstock.presentation.mapper.TechAnalysisDataMapper;
import com.dalneza.brokstock.presentation.mapper.TicketChatMessageMapper;
import com.dalneza.brokstock.presentation.mapper.TicketDetailModelMapper;
import com.dalneza.brokstock.presentation.mapper.TicketModelMapper;
import com.dalneza.brokstock.presentation.mapper.WatchlistSymbolModelMapper;
import com.dalneza.brokstock.presentation.mapper.WatchlistSymbolToSymbolTradingModelMapper;
import com.dalneza.brokstock.presentation.mapper.WithdrawLimitsMapper;
import com.dalneza.brokstock.presentation.mapper.WithdrawMethodsAndLimitsMapper;
import com.dalneza.brokstock.presentation.mapper.WithdrawPaymentInstrumentListMapper;
import com.dalneza.brokstock.presentation.mapper.WithdrawPaymentInstrumentMapper;
import com.dalneza.brokstock.presentation.mapper.WithdrawPaymentMethodsMapper;
import com.dalneza.brokstock.presentation.mapper.forecast_recommendation.ForecastRecommendationInstrumentMapper;
import com.dalneza.brokstock.presentation.mapper.forecast_recommendation.ForecastRecommendationMapper;
import com.dalneza.brokstock.presentation.res.ResourceHelperImpl;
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
import com.dalneza.brokstock.utility.view.AccountCreateApiImpl;
import com.google.gson.Gson;
import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory;
import com.ixrevan.sns.core.R$style;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Hilt singleton component: provider fields, lazily created singletons, the OkHttp and Retrofit
 * setup, and the component's injection and builder entry points.
 *
 * The root component. It owns the cached API instances, and the service and activity-retained
 * components created from it resolve through its accessors.
 *
 * Generated singleton component. The activity-retained scope holds lazily
 * created providers and memoized singletons.
 *
 * Singleton-level component. It holds the application context module and, in the six volatile
 * provider fields, lazily created providers for the real API bindings that activity-retained
 * services share. Each field starts null and is filled the first time a service in
 * ActivityRetainedCImpl needs it.
 *
 * The singleton component. The classes below are inner, not static, classes, so every
 * activity-retained and activity component instance holds a reference to the one outer instance
 * that created it and can only be made through that instance. Turning them into static nested
 * classes would cut that link.
 *
 * Hilt singleton component with its nested activity-scoped implementation, which supplies
 * the activity's fragment builder and the set of view model factories.
 *
 * The singleton-level component. The activity-retained and activity components are nested inside
 * it as inner classes.
 *
 * The nested classes below are non-static, so every instance of them holds a reference to the
 * enclosing instance that created it and cannot be made without one.
 *
 * Root component. It keeps the ApplicationContextModule so that nested components can reach the
 * application context through the outer instance, as injectMainActivity does.
 *
 * Raw Provider locals and the generic cast at the end of SwitchingProvider.get() would otherwise
 * warn. With warnings off and every argument typed as a raw Provider, passing a dependency in the
 * wrong constructor position still compiles. Argument order below therefore has to be checked
 * against each factory's constructor by hand.
 *
 * A Dagger generated component implementation.
 *
 * Root singleton component. The nested component classes are inner classes, so each one is tied to
 * the instance that created it and reaches the root's fields through the outer reference.
 *
 * Outermost component. Every nested implementation below reaches it through
 * DaggerBrokStockApp_HiltComponents_SingletonC.this, so one instance of this class is the source
 * for every fragment field set further down.
 *
 * Root of the component tree. The nested components below hold no reference of their own to the
 * application-level source of analyticsManager. They reach it through
 * DaggerBrokStockApp_HiltComponents_SingletonC.this, so any value they read here comes from this
 * one outer instance.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerBrokStockApp_HiltComponents_SingletonC extends BrokStockApp_HiltComponents$SingletonC {
  /**
   * Supplies the Context and the application for the bindings above. It is final and is read on
   * every uncached get().
   */
  /**
   * Source of the application Context. Every case below that needs a Context reads it through
   * R$style.provideContext on this module, never from an activity.
   */
  /**
   * This module is the only source of the Application used when building saved-state view model
   * factories below. It must be set before any activity component asks for its factories.
   */
  /**
   * Read by every fragment component when it builds its view model factory, so all fragments under
   * this root get their Application from this one module.
   */
  public final ApplicationContextModule applicationContextModule;

  public volatile Provider<AdjustManagerImpl> adjustManagerImplProvider;

  public volatile Provider<AnalyticsManagerImpl> analyticsManagerImplProvider;

  /**
   * Stays null until case 110 first needs it, and from then on holds the singleton
   * SwitchingProvider with id 15. It is volatile so that a provider stored by one thread is seen
   * by others reading the field.
   */
  public volatile Provider<CountryProviderImpl> countryProviderImplProvider;

  public volatile Provider<DeviceIsSlowProviderImpl> deviceIsSlowProviderImplProvider;

  // Null until case 40 of ActivityCImpl's SwitchingProvider first needs it. It is then set to this
  // component's SwitchingProvider with id 14 and reused from then on.
  public volatile Provider<OkHttpClient> provideClientProvider;

  public volatile Provider<Context> provideContextProvider;

  /**
   * Volatile so a provider written here by one thread is seen fully built by any other thread that
   * reads the field. The field is never reset once set.
   */
  public volatile Provider<AccountInfoApi> provideAccountInfoApiProvider;

  /**
   * Starts null and is filled on first use from getEventsRepoImpl. Every later call reuses the
   * same provider object.
   */
  public volatile Provider<EventsApi> provideEventsApiProvider;

  public volatile Provider<MarginCoefApi> provideMarginCoefApiProvider;

  public volatile Provider<PositionsInfoApi> providePositionInfoApiProvider;

  public volatile Provider<PositionsPLApi> providePositionsPLApiProvider;

  public volatile Provider<QuotesApi> provideQuotesApiProvider;

  public volatile Provider<SymbolsPLApi> provideSymbolsPLApiProvider;

  public volatile Provider<ResourceHelperImpl> resourceHelperImplProvider;

  public volatile Provider<ServiceInterceptorImpl> serviceInterceptorImplProvider;

  public volatile Object serviceInterceptorImpl = new MemoizedSentinel();

  /**
   * Must stay volatile. The unlocked read in SwitchingProvider relies on it to see a fully built
   * API written by another thread. It holds a MemoizedSentinel until the first get() for id 0
   * replaces it.
   */
  public volatile Object realApiEventsApi = new MemoizedSentinel();

  public volatile Provider<DebugInteractorImpl> debugInteractorImplProvider;

  /**
   * Same rule as realApiEventsApi; it is filled by id 2.
   */
  public volatile Object realApiAccountInfoApi = new MemoizedSentinel();

  /**
   * Same rule as realApiEventsApi; it is filled by id 4.
   */
  public volatile Object realApiQuotesApi = new MemoizedSentinel();

  /**
   * Same rule as realApiEventsApi; it is filled by id 5.
   */
  public volatile Object realApiMarginCoefApi = new MemoizedSentinel();

  public volatile Object realApiPositionsPLApi = new MemoizedSentinel();

  public volatile Object realApiSymbolsPLApi = new MemoizedSentinel();

  public volatile Object realApiPositionsInfoApi = new MemoizedSentinel();

  public DaggerBrokStockApp_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModuleParam,
      DaggerBrokStockApp_HiltComponents_SingletonC$1 marker) {
    // The marker argument is ignored.
    this.applicationContextModule = applicationContextModuleParam;
  }

  /**
   * Not cached: every call builds a new PushManagerImpl chain, with a new Retrofit and client.
   */
  public static PushManagerImpl getPushManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC c) {
    return new PushManagerImpl(new PushInteractorImpl(new PushRepoImpl(new PushApiService(c.getRetrofit()),
        new FirebaseIdProvider())));
  }

  public static Provider getAnalyticsManagerImplProvider(DaggerBrokStockApp_HiltComponents_SingletonC c) {
    // This lazy provider creation takes no lock. Concurrent first callers may each build a
    // SwitchingProvider, and the last write wins. Both carry the same id, so they serve the same
    // binding.
    Provider<AnalyticsManagerImpl> provider = c.analyticsManagerImplProvider;
    if (provider == null) {
      provider = c.new SwitchingProvider<>(1);
      c.analyticsManagerImplProvider = provider;
    }
    return provider;
  }

  public static PositionsPLApi getPositionsPLApi(DaggerBrokStockApp_HiltComponents_SingletonC c) {
    Object local = c.realApiPositionsPLApi;
    // Same double-checked sentinel pattern as getServiceInterceptorImpl. Once stored, every later
    // call returns this one PositionsPLApi.
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = c.realApiPositionsPLApi;
        if (local instanceof MemoizedSentinel) {
          // The API receives its own OkHttpClient, plus the shared interceptor passed separately.
          local = ReferralDirections.providePositionsPLApi(c.getOkHttpClient(),
              R$style.provideApplication(c.applicationContextModule), c.getServiceInterceptorImpl());
          c.realApiPositionsPLApi = DoubleCheck.reentrantCheck(c.realApiPositionsPLApi, local);
        }
      }
    }
    return (PositionsPLApi) local;
  }

  public static SymbolsPLApi getSymbolsPLApi(DaggerBrokStockApp_HiltComponents_SingletonC c) {
    Object local = c.realApiSymbolsPLApi;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = c.realApiSymbolsPLApi;
        if (local instanceof MemoizedSentinel) {
          local = ReferralDirections.provideSymbolsPLApi(c.getOkHttpClient(),
              R$style.provideApplication(c.applicationContextModule), c.getServiceInterceptorImpl());
          c.realApiSymbolsPLApi = DoubleCheck.reentrantCheck(c.realApiSymbolsPLApi, local);
        }
      }
    }
    return (SymbolsPLApi) local;
  }

  public static PositionsInfoApi getPositionsInfoApi(DaggerBrokStockApp_HiltComponents_SingletonC c) {
    Object local = c.realApiPositionsInfoApi;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = c.realApiPositionsInfoApi;
        if (local instanceof MemoizedSentinel) {
          local = ReferralDirections.providePositionInfoApi(c.getOkHttpClient(),
              R$style.provideApplication(c.applicationContextModule), c.getServiceInterceptorImpl());
          c.realApiPositionsInfoApi = DoubleCheck.reentrantCheck(c.realApiPositionsInfoApi, local);
        }
      }
    }
    return (PositionsInfoApi) local;
  }

  public static Provider getAdjustManagerImplProvider(DaggerBrokStockApp_HiltComponents_SingletonC c) {
    Provider<AdjustManagerImpl> provider = c.adjustManagerImplProvider;
    if (provider == null) {
      provider = c.new SwitchingProvider<>(3);
      c.adjustManagerImplProvider = provider;
    }
    return provider;
  }

  public static Provider getResourceHelperImplProvider(DaggerBrokStockApp_HiltComponents_SingletonC c) {
    Provider<ResourceHelperImpl> provider = c.resourceHelperImplProvider;
    if (provider == null) {
      provider = c.new SwitchingProvider<>(6);
      c.resourceHelperImplProvider = provider;
    }
    return provider;
  }

  public static Provider getDebugInteractorImplProvider(DaggerBrokStockApp_HiltComponents_SingletonC c) {
    Provider<DebugInteractorImpl> provider = c.debugInteractorImplProvider;
    if (provider == null) {
      provider = c.new SwitchingProvider<>(7);
      c.debugInteractorImplProvider = provider;
    }
    return provider;
  }

  public static Provider getContextProvider(DaggerBrokStockApp_HiltComponents_SingletonC c) {
    Provider<Context> provider = c.provideContextProvider;
    if (provider == null) {
      provider = c.new SwitchingProvider<>(11);
      c.provideContextProvider = provider;
    }
    return provider;
  }

  public static Provider getDeviceIsSlowProviderImplProvider(DaggerBrokStockApp_HiltComponents_SingletonC c) {
    Provider<DeviceIsSlowProviderImpl> provider = c.deviceIsSlowProviderImplProvider;
    if (provider == null) {
      provider = c.new SwitchingProvider<>(12);
      c.deviceIsSlowProviderImplProvider = provider;
    }
    return provider;
  }

  public static Provider getServiceInterceptorImplProvider(DaggerBrokStockApp_HiltComponents_SingletonC c) {
    Provider<ServiceInterceptorImpl> provider = c.serviceInterceptorImplProvider;
    if (provider == null) {
      provider = c.new SwitchingProvider<>(13);
      c.serviceInterceptorImplProvider = provider;
    }
    return provider;
  }

  /**
   * Not cached: each call creates a new AnalyticsManagerImpl and a new CountryProviderImpl.
   */
  public static AnalyticsManagerImpl getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC c) {
    return new AnalyticsManagerImpl(R$style.provideContext(c.applicationContextModule),
        new CountryProviderImpl(R$style.provideContext(c.applicationContextModule)));
  }

  public static ResourceHelperImpl getResourceHelperImpl(DaggerBrokStockApp_HiltComponents_SingletonC c) {
    return new ResourceHelperImpl(R$style.provideContext(c.applicationContextModule));
  }

  @Override
  public void injectBrokStockApp(BrokStockApp brokStockApp) {
    // The app gets its own client instance, separate from the ones held by the API singletons and
    // by Retrofit.
    brokStockApp.client = getOkHttpClient();
    // The seven websocket API singletons (events, account info, quotes, margin coefficients, P/L,
    // symbols' P/L, positions info) are built with the app: a Scarlet's application-foreground
    // lifecycle starts at the first activity resume after it is built.
    for (int id : new int[] {0, 2, 4, 5, 8, 9, 10}) new SwitchingProvider<>(id).get();
  }

  // Double-checked lazy creation of the singleton interceptor.
  public final ServiceInterceptorImpl getServiceInterceptorImpl() {
    // Double-checked init: the field starts as a MemoizedSentinel and the lock is that sentinel
    // object. Re-reading under the lock stops a second thread that waited from building another
    // interceptor. The field is volatile so a finished instance is visible to threads that skip
    // the lock.
    Object local = serviceInterceptorImpl;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = serviceInterceptorImpl;
        if (local instanceof MemoizedSentinel) {
          local = new ServiceInterceptorImpl(new DebugRepoImpl(R$style.provideContext(applicationContextModule)));
          // reentrantCheck throws if a nested call during construction already stored a different
          // instance, so two interceptors can never both escape.
          serviceInterceptorImpl = DoubleCheck.reentrantCheck(serviceInterceptorImpl, local);
        }
      }
    }
    return (ServiceInterceptorImpl) local;
  }

  public final OkHttpClient getOkHttpClient() {
    // The interceptor is a memoized singleton, but the client is not: every call builds a new
    // OkHttpClient around the same interceptor.
    ServiceInterceptorImpl interceptorImpl = getServiceInterceptorImpl();
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    // OkHttp runs application interceptors in the order they are added. Adding the logging
    // interceptor second means it sees requests after the service interceptor has changed them.
    builder.addInterceptor(interceptorImpl);
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    loggingInterceptor.level(HttpLoggingInterceptor.Level.HEADERS);
    builder.addInterceptor(loggingInterceptor);
    return builder.build();
  }

  public final Retrofit getRetrofit() {
    // Every call builds a fresh client and Retrofit. Push callers therefore never share these with
    // the cached API objects.
    OkHttpClient okHttpClient = getOkHttpClient();
    Retrofit.Builder builder = new Retrofit.Builder();
    builder.baseUrl("https://api.trading.example/");
    Gson gson = new Gson();
    builder.addConverterFactory(GsonConverterFactory.create(gson));
    // Responses go through Gson for bodies and NetworkResponseAdapterFactory for call results, so
    // service methods must return types that adapter accepts.
    builder.addCallAdapterFactory(new NetworkResponseAdapterFactory());
    builder.client(okHttpClient);
    return builder.build();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(null);
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(null);
  }

  /**
   * One Provider class serves many bindings, chosen by the int id given at construction. Valid ids
   * are 0 to 15; any other id fails only when get() is called, not when the provider is created.
   */
  public final class SwitchingProvider<T> implements Provider<T> {
    /**
     * Selects which binding this provider serves. Each accessor passes its own fixed id: 1
     * analytics, 3 adjust, 6 resources, 7 debug, 11 context, 12 device speed, 13 interceptor.
     */
    public final int id;

    public SwitchingProvider(int id) {
      this.id = id;
    }

    @Override
    public T get() {
      // Ids 0, 2, 4 and 5 cache their value in this component. Ids 3, 7, 12 and 15 build a new
      // object on every get(). The rest delegate to methods of the outer component.
      switch (id) {
        case 0: {
          // Lazily creates the API once; the sentinel marks a value not yet created.
          DaggerBrokStockApp_HiltComponents_SingletonC c = DaggerBrokStockApp_HiltComponents_SingletonC.this;
          // Reads the volatile field once into a local, so the check and the return use the same
          // value even if another thread writes the field in between.
          Object local = c.realApiEventsApi;
          if (local instanceof MemoizedSentinel) {
            // Locks on the sentinel object itself. Each field starts with its own sentinel, so the
            // four APIs never wait on each other. Once the field is replaced, later readers skip
            // the lock entirely.
            synchronized (local) {
              // Reads the field again under the lock, because another thread may have finished
              // creating the API while this one waited. Without this re-read, two instances could
              // be built.
              local = c.realApiEventsApi;
              if (local instanceof MemoizedSentinel) {
                // All four cached APIs are built from the same three inputs: the OkHttp client,
                // the application and the service interceptor.
                local = ReferralDirections.provideEventsApi(c.getOkHttpClient(), R$style.provideApplication(c.applicationContextModule), c.getServiceInterceptorImpl());
                // Throws if a nested call during the provide step has already stored a different
                // instance in this field, which signals a dependency cycle. Storing the value
                // without this check would silently replace the instance other callers already
                // hold.
                DoubleCheck.reentrantCheck(c.realApiEventsApi, local);
                // Written only after the check, so a reader never sees a value that the check
                // would have rejected.
                c.realApiEventsApi = local;
              }
            }
          }
          // Outside the lock, local is the already stored instance or the one just created. Every
          // caller gets the same object after the first call.
          return (T) local;
        }

        case 1:
        return (T) DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);

        // Same once-only pattern as case 0, applied to realApiAccountInfoApi.
        case 2: {
          DaggerBrokStockApp_HiltComponents_SingletonC c = DaggerBrokStockApp_HiltComponents_SingletonC.this;
          Object local = c.realApiAccountInfoApi;
          if (local instanceof MemoizedSentinel) {
            synchronized (local) {
              local = c.realApiAccountInfoApi;
              if (local instanceof MemoizedSentinel) {
                local = ReferralDirections.provideAccountInfoApi(c.getOkHttpClient(), R$style.provideApplication(c.applicationContextModule), c.getServiceInterceptorImpl());
                DoubleCheck.reentrantCheck(c.realApiAccountInfoApi, local);
                c.realApiAccountInfoApi = local;
              }
            }
          }
          return (T) local;
        }

        case 3:
        // Not cached, so two get() calls return two distinct AdjustManagerImpl objects.
        return (T) new AdjustManagerImpl();

        // Same once-only pattern as case 0, applied to realApiQuotesApi.
        case 4: {
          DaggerBrokStockApp_HiltComponents_SingletonC c = DaggerBrokStockApp_HiltComponents_SingletonC.this;
          Object local = c.realApiQuotesApi;
          if (local instanceof MemoizedSentinel) {
            synchronized (local) {
              local = c.realApiQuotesApi;
              if (local instanceof MemoizedSentinel) {
                local = ReferralDirections.provideQuotesApi(c.getOkHttpClient(), R$style.provideApplication(c.applicationContextModule), c.getServiceInterceptorImpl());
                DoubleCheck.reentrantCheck(c.realApiQuotesApi, local);
                c.realApiQuotesApi = local;
              }
            }
          }
          return (T) local;
        }

        // Same once-only pattern as case 0, applied to realApiMarginCoefApi.
        case 5: {
          DaggerBrokStockApp_HiltComponents_SingletonC c = DaggerBrokStockApp_HiltComponents_SingletonC.this;
          Object local = c.realApiMarginCoefApi;
          if (local instanceof MemoizedSentinel) {
            synchronized (local) {
              local = c.realApiMarginCoefApi;
              if (local instanceof MemoizedSentinel) {
                local = ReferralDirections.provideMarginCoefApi(c.getOkHttpClient(), R$style.provideApplication(c.applicationContextModule), c.getServiceInterceptorImpl());
                DoubleCheck.reentrantCheck(c.realApiMarginCoefApi, local);
                c.realApiMarginCoefApi = local;
              }
            }
          }
          return (T) local;
        }

        case 6:
        return (T) DaggerBrokStockApp_HiltComponents_SingletonC.getResourceHelperImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);

        case 7: {
          DaggerBrokStockApp_HiltComponents_SingletonC c = DaggerBrokStockApp_HiltComponents_SingletonC.this;
          // Each call also creates a fresh DebugRepoImpl, so the interactors returned here share
          // no repository.
          return (T) new DebugInteractorImpl(new DebugRepoImpl(R$style.provideContext(c.applicationContextModule)));
        }

        case 8:
        return (T) DaggerBrokStockApp_HiltComponents_SingletonC.getPositionsPLApi(DaggerBrokStockApp_HiltComponents_SingletonC.this);

        case 9:
        return (T) DaggerBrokStockApp_HiltComponents_SingletonC.getSymbolsPLApi(DaggerBrokStockApp_HiltComponents_SingletonC.this);

        case 10:
        return (T) DaggerBrokStockApp_HiltComponents_SingletonC.getPositionsInfoApi(DaggerBrokStockApp_HiltComponents_SingletonC.this);

        case 11:
        return (T) R$style.provideContext(DaggerBrokStockApp_HiltComponents_SingletonC.this.applicationContextModule);

        case 12:
        // A new provider is made per call. Anything it computes is not shared between callers.
        return (T) new DeviceIsSlowProviderImpl(R$style.provideContext(DaggerBrokStockApp_HiltComponents_SingletonC.this.applicationContextModule));

        case 13:
        return (T) DaggerBrokStockApp_HiltComponents_SingletonC.this.getServiceInterceptorImpl();

        case 14:
        return (T) DaggerBrokStockApp_HiltComponents_SingletonC.this.getOkHttpClient();

        case 15:
        // A new CountryProviderImpl is made per call, like case 12.
        return (T) new CountryProviderImpl(R$style.provideContext(DaggerBrokStockApp_HiltComponents_SingletonC.this.applicationContextModule));

        // Reached only for an id outside 0 to 15. The id is passed into the error so the bad
        // binding can be traced.
        default: throw new AssertionError(id);
      }
    }
  }

  public final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    public ActivityRetainedCBuilder(DaggerBrokStockApp_HiltComponents_SingletonC$1 o) {
    }

    @Override
    public BrokStockApp_HiltComponents$ActivityRetainedC build() {
      return new ActivityRetainedCImpl();
    }
  }

  public final class ServiceCBuilder implements ServiceComponentBuilder {
    public Service service;

    public ServiceCBuilder(DaggerBrokStockApp_HiltComponents_SingletonC$1 o) {
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = service;
      return this;
    }

    @Override
    public BrokStockApp_HiltComponents$ServiceC build() {
      return new ServiceCImpl(service);
    }
  }

  public final class ServiceCImpl extends BrokStockApp_HiltComponents$ServiceC {
    public ServiceCImpl(Service service) {
    }

    /**
     * Assigns straight to the service's field, so analyticsManager must stay visible to this
     * class.
     */
    @Override
    public void injectFirebasePushEventService(FirebasePushEventService firebasePushEventService) {
      firebasePushEventService.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
    }

    @Override
    public void injectFirebasePushService(FirebasePushService firebasePushService) {
      // The four fields are set in this order, and none of them reads another. A new
      // PushPayloadMapper is created for every injected service.
      firebasePushService.pushManager = DaggerBrokStockApp_HiltComponents_SingletonC.getPushManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
      firebasePushService.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
      firebasePushService.gson = ReferralDirections.provideGson();
      firebasePushService.payloadMapper = new PushPayloadMapper();
    }
  }

  /**
   * Each provider field is volatile, so a value stored by one thread is seen by other threads.
   * Until a field is assigned, it holds null.
   *
   * Each volatile provider field starts null and is set the first time its accessor or getter
   * needs it. The accessors are not locked.
   *
   * Activity-retained component. Its mock-API provider fields are filled on first use and then
   * reused for the life of this instance. mockManager and portfolioEventsManager start as
   * MemoizedSentinel, meaning "not built yet".
   *
   * Component for the activity-retained scope. As an inner class of the singleton component, each
   * instance belongs to exactly one singleton component and can reach that instance's state
   * directly.
   *
   * This is the component that is retained across activity recreation. The activity component is
   * nested inside it so that it can reach the singleton's members, such as the application context
   * module.
   *
   * An inner class of the singleton component, so each instance is bound to one enclosing
   * singleton component object.
   *
   * ActivityRetainedCImpl and ActivityCImpl are inner classes, so each retained component is bound
   * to one SingletonC object and each ActivityCImpl to one retained component. A provider cached
   * in an ActivityCImpl is shared only by callers that go through that same ActivityCImpl object.
   *
   * This is an inner class, not a static one. Every instance is tied to one SingletonC and reaches
   * its members through DaggerBrokStockApp_HiltComponents_SingletonC.this, so it cannot exist
   * apart from that root.
   *
   * Holds the activity-retained providers. Each field below starts null and is set the first time
   * a case of ActivityCImpl's SwitchingProvider needs it. A null field means the provider has not
   * been requested yet.
   *
   * Inner class: every activity-retained component belongs to exactly one root instance.
   *
   * Declared as an inner, not static, class. An ActivityRetainedCImpl can only be created through
   * an existing instance of the outer component, and it keeps a reference to that instance.
   *
   * Inner, non-static class, so every instance is bound to the singleton component that created it
   * and cannot be built without one.
   */
  public final class ActivityRetainedCImpl extends BrokStockApp_HiltComponents$ActivityRetainedC {
    /**
     * Provider fields start as null and are filled on first request by the static getters below.
     * They are volatile so a provider stored by one thread is visible to others.
     */
    public volatile Provider<AccountCreateApiImpl> accountCreateApiImplProvider;

    /**
     * Set with retained id 94 by case 70, the only case that uses it.
     */
    public volatile Provider<AccountCreationPromoMapper> accountCreationPromoMapperProvider;

    public volatile Provider<AccountInfoMockApi> accountInfoMockApiProvider;

    public volatile Provider<AccountInteractorImpl> accountInteractorImplProvider;

    public volatile Provider<AccountMockApi> accountMockApiProvider;

    /**
     * Set with id 48 by both case 25 and case 81. Both must use the same id, or the field's
     * binding would depend on which of those screens ran first.
     */
    public volatile Provider<AccountModelMapper> accountModelMapperProvider;

    /**
     * Set with retained id 18 by case 11 only.
     */
    public volatile Provider<AccountSettingsMapper> accountSettingsMapperProvider;

    public volatile Provider<AccountsListWithMetadataModelMapper> accountsListWithMetadataModelMapperProvider;

    /**
     * Set with retained id 100 by case 92 only.
     */
    public volatile Provider<ActiveDealsMapper> activeDealsMapperProvider;

    /**
     * Set with retained id 9 by case 2 only.
     */
    public volatile Provider<AddressFormFieldsMapper> addressFormFieldsMapperProvider;

    /**
     * Set with retained id 11 by case 3 only.
     */
    public volatile Provider<AddressMapper> addressMapperProvider;

    public volatile Provider<AuthInteractorImpl> authInteractorImplProvider;

    public volatile Provider<AuthMockApi> authMockApiProvider;

    /**
     * Set with retained id 35 by case 15 only.
     */
    public volatile Provider<AuthModelMapper> authModelMapperProvider;

    /**
     * Set with retained id 36 by case 16 only.
     */
    public volatile Provider<BankAccountModelMapper> bankAccountModelMapperProvider;

    public volatile Provider<ClientManager> bindClientManagerProvider;

    /**
     * Set with id 53 by both case 25 and case 92. Keep the two ids equal so the stored provider is
     * the same binding whichever case fills it.
     */
    public volatile Provider<PortfolioEventsManager> bindPortfolioEventsManagerProvider;

    /**
     * Set with retained id 66 by case 36 only.
     */
    public volatile Provider<PromoManager> bindPromoManagerProvider;

    public volatile Provider<RemoteConfig> bindRemoteConfigProvider;

    /**
     * Set with retained id 33 by case 15 only.
     */
    /**
     * Filled with retained id 33.
     */
    public volatile Provider<BioAuthImpl> bioAuthImplProvider;

    /**
     * Set with id 45 by both case 20 and case 89. The two ids must stay in step for the shared
     * field to keep one meaning.
     */
    public volatile Provider<BonusStockPromoModelMapper> bonusStockPromoModelMapperProvider;

    /**
     * Set with id 22 by both case 13 and case 27. Whichever runs first stores the provider and the
     * other reuses it.
     */
    public volatile Provider<CardModelMapper> cardModelMapperProvider;

    public volatile Provider<ChartTimeFrameMapper> chartTimeFrameMapperProvider;

    /**
     * Set with retained id 88 by case 58 only.
     */
    public volatile Provider<CheckDocumentModelMapper> checkDocumentModelMapperProvider;

    /**
     * Set with retained id 54 by case 32 only.
     */
    public volatile Provider<CheckPasswordModelMapper> checkPasswordModelMapperProvider;

    /**
     * Set with retained id 55 by case 33 only.
     */
    public volatile Provider<CheckSmsCodeAuthModelMapper> checkSmsCodeAuthModelMapperProvider;

    public volatile Provider<ClientInteractorImpl> clientInteractorImplProvider;

    public volatile Provider<ClientMockApi> clientMockApiProvider;

    public volatile Provider<ClientRepoImpl> clientRepoImplProvider;

    /**
     * Set with id 58 by both case 35 and case 36. The ids must agree, since either case may be the
     * one that fills the field.
     */
    public volatile Provider<CollectionItemModelMapper> collectionItemModelMapperProvider;

    /**
     * Filled with retained id 108.
     */
    public volatile Provider<CollectionItemModelToSymbolTradingModelMapper> collectionItemModelToSymbolTradingModelMapperProvider;

    /**
     * Filled with retained id 107.
     */
    public volatile Provider<CollectionListModelMapper> collectionListModelMapperProvider;

    /**
     * Set with retained id 63 by case 36 only.
     */
    public volatile Provider<CollectionModelMapper> collectionModelMapperProvider;

    /**
     * Set with id 60 by both case 35 and case 36. The same ordering rule applies as for
     * collectionItemModelMapperProvider.
     */
    public volatile Provider<CollectionWatchlistSymbolModelMapper> collectionWatchlistSymbolModelMapperProvider;

    /**
     * Set with retained id 82 by case 56 only.
     */
    public volatile Provider<CommissionMapper> commissionMapperProvider;

    /**
     * Set with retained id 52 by case 25 only.
     */
    public volatile Provider<ConfirmOpenPositionEntityMapper> confirmOpenPositionEntityMapperProvider;

    /**
     * Set with retained id 78 by case 55 only.
     */
    public volatile Provider<ContactsModelMapper> contactsModelMapperProvider;

    /**
     * Set with retained id 20 by case 12 only.
     */
    /**
     * Filled with retained id 20.
     */
    public volatile Provider<CurrencyMapper> currencyMapperProvider;

    /**
     * Set with retained id 101 by case 94 only.
     */
    public volatile Provider<CustomerInfoModelMapper> customerInfoModelMapperProvider;

    /**
     * Set with retained id 80 by case 56 only.
     */
    public volatile Provider<DealMapper> dealMapperProvider;

    public volatile Provider<DetailedPromoTermsMapper> detailedPromoTermsMapperProvider;

    /**
     * Set with retained id 84 by case 56 only.
     */
    public volatile Provider<DividendsMapper> dividendsMapperProvider;

    public volatile Provider<EventModelMapper> eventModelMapperProvider;

    public volatile Provider<EventsMockApi> eventsMockApiProvider;

    /**
     * Set with retained id 30 by case 14 only.
     */
    public volatile Provider<ForecastAnalystProfileMapper> forecastAnalystProfileMapperProvider;

    /**
     * Set with retained id 29 by case 14 only.
     */
    public volatile Provider<ForecastInstrumentToSymbolTradingMapper> forecastInstrumentToSymbolTradingMapperProvider;

    /**
     * Set with retained id 72 by case 52 only.
     */
    public volatile Provider<ForecastModelMapper> forecastModelMapperProvider;

    /**
     * Set with retained id 31 by case 14 only.
     */
    public volatile Provider<ForecastRecommendationMapper> forecastRecommendationMapperProvider;

    /**
     * Set with retained id 83 by case 56 only.
     */
    public volatile Provider<GiftMapper> giftMapperProvider;

    public volatile Provider<HistoryOhlcModelMapper> historyOhlcModelMapperProvider;

    /**
     * Set with retained id 85 by case 57 only.
     */
    public volatile Provider<HomeInteractorImpl> homeInteractorImplProvider;

    public volatile Provider<MarginCoefMockApi> marginCoefMockApiProvider;

    /**
     * Set with retained id 34 by case 15 only.
     */
    /**
     * Filled with retained id 34.
     */
    public volatile Provider<MockManager> mockManagerProvider;

    /**
     * Set with retained id 21 by case 12 only.
     */
    public volatile Provider<NewBankAccountBankFieldModelMapper> newBankAccountBankFieldModelMapperProvider;

    /**
     * Set with retained id 91 by case 67 only.
     */
    /**
     * Filled with retained id 91.
     */
    public volatile Provider<NewsInteractorImpl> newsInteractorImplProvider;

    public volatile Provider<NewsMockApi> newsMockApiProvider;

    /**
     * Set with retained id 93 by case 67 only.
     */
    /**
     * Each retained provider field below stays null until the first factory that needs it is
     * built. After that it holds the retained SwitchingProvider for one fixed id, 93 for this
     * field, and it is volatile so that the stored provider is visible across threads.
     */
    public volatile Provider<NewsModelMapper> newsModelMapperProvider;

    public volatile Provider<OpenAccountInteractorImpl> openAccountInteractorImplProvider;

    public volatile Provider<OpenAccountMockApi> openAccountMockApiProvider;

    public volatile Provider<OpenTradingPositionInteractorImpl> openTradingPositionInteractorImplProvider;

    public volatile Provider<OpenTradingPositionMockApi> openTradingPositionMockApiProvider;

    /**
     * Set with retained id 51 by case 25 only.
     */
    /**
     * Filled with retained id 51.
     */
    public volatile Provider<OpenTradingPositionModelMapper> openTradingPositionModelMapperProvider;

    public volatile Provider<OpenedPositionModelsMapper> openedPositionModelsMapperProvider;
    /**
     * The MemoizedSentinel marks "not created yet" for each scoped singleton. The getters test for
     * it with instanceof and lock on it. Never assign null or share one sentinel between two
     * fields: null fails the instanceof test and would be returned as the instance, and sharing
     * would make unrelated creations contend for the same lock.
     */
    /**
     * The field starts as a MemoizedSentinel rather than null, so the first read can tell that no
     * value has been stored yet. It is volatile so that a value written by one thread is visible
     * to the others.
     */
    public volatile Object remoteConfig = new MemoizedSentinel();

    /**
     * Holds a MemoizedSentinel until getMockManager replaces it, once, with the real instance.
     * Reads and writes must go through that method.
     */
    /**
     * Holds a MemoizedSentinel until the first request replaces it with the real instance. Any
     * code that checks for the sentinel depends on that marker object, so never set this field to
     * null.
     */
    public volatile Object mockManager = new MemoizedSentinel();

    /**
     * Same sentinel scheme as mockManager, filled only by getPromoManager.
     */
    public volatile Object promoManager = new MemoizedSentinel();

    public volatile Object clientManager = new MemoizedSentinel();

    /**
     * Filled only by case 53, which swaps the sentinel for one PortfolioEventsManagerImpl. After
     * that, every request for id 53 returns that same object.
     */
    public volatile Object portfolioEventsManager = new MemoizedSentinel();

    /**
     * Set with retained id 70 by case 46 only.
     */
    public volatile Provider<OperationConditionsModelMapper> operationConditionsModelMapperProvider;

    /**
     * Set with retained id 87 by case 57 only.
     */
    public volatile Provider<OrderStateChangedEventMapper> orderStateChangedEventMapperProvider;

    /**
     * Set with retained id 95 by case 81 only.
     */
    public volatile Provider<PaymentHistoryItemModelMapper> paymentHistoryItemModelMapperProvider;

    /**
     * Filled with retained id 106.
     */
    public volatile Provider<PaymentMethodModelMapper> paymentMethodModelMapperProvider;

    /**
     * Set with retained id 96 by case 83 only.
     */
    /**
     * Filled with retained id 96.
     */
    public volatile Provider<PaymentsDataModelMapper> paymentsDataModelMapperProvider;

    public volatile Provider<PaymentsInteractorImpl> paymentsInteractorImplProvider;

    public volatile Provider<PaymentsMockApi> paymentsMockApiProvider;

    /**
     * Set with retained id 81 by case 56 only.
     */
    public volatile Provider<PaymentsOperationsMapper> paymentsOperationsMapperProvider;

    /**
     * Set with retained id 97 by case 86 only.
     */
    public volatile Provider<PendingOrderModelsMapper> pendingOrderModelsMapperProvider;

    /**
     * Filled with retained id 109.
     */
    public volatile Provider<PincodeAuthRepoImpl> pincodeAuthRepoImplProvider;

    /**
     * Set with retained id 98 by case 87 only.
     */
    public volatile Provider<PortfolioAnalysisMapper> portfolioAnalysisMapperProvider;

    public volatile Provider<PortfolioInteractorImpl> portfolioInteractorImplProvider;

    public volatile Provider<PortfolioMockApi> portfolioMockApiProvider;

    public volatile Provider<PositionPLModelMapper> positionPLModelMapperProvider;

    public volatile Provider<PositionsInfoMockApi> positionsInfoMockApiProvider;

    /**
     * Set with retained id 99 by case 92 only.
     */
    /**
     * Filled with retained id 99.
     */
    public volatile Provider<PositionsInfoModelMapper> positionsInfoModelMapperProvider;

    public volatile Provider<PositionsPLMockApi> positionsPLMockApiProvider;

    public volatile Provider<ProfileInteractorImpl> profileInteractorImplProvider;

    public volatile Provider<ProfileMockApi> profileMockApiProvider;

    /**
     * Set with retained id 102 by case 95 only.
     */
    public volatile Provider<PromoBannerMapper> promoBannerMapperProvider;

    /**
     * Set with retained id 86 by case 57 only.
     */
    public volatile Provider<PromoBonusStockEventMapper> promoBonusStockEventMapperProvider;

    public volatile Provider<PromoInteractorImpl> promoInteractorImplProvider;

    public volatile Provider<PromoMockApi> promoMockApiProvider;

    public volatile Provider<QuoteModelMapper> quoteModelMapperProvider;

    public volatile Provider<QuotesHistoryMockApi> quotesHistoryMockApiProvider;

    public volatile Provider<QuotesMockApi> quotesMockApiProvider;

    /**
     * Set with retained id 79 by case 56 only.
     */
    public volatile Provider<ReferMapper> referMapperProvider;

    /**
     * Filled with retained id 104.
     */
    public volatile Provider<ReferralDataModelMapper> referralDataModelMapperProvider;

    /**
     * Filled with retained id 103, by both case 101 and case 102.
     */
    public volatile Provider<ReferralPromoInteractorImpl> referralPromoInteractorImplProvider;

    /**
     * Filled with retained id 105.
     */
    public volatile Provider<ReferralPromoModelMapper> referralPromoModelMapperProvider;

    /**
     * Filled with retained id 114.
     */
    public volatile Provider<SectionModelMapper> sectionModelMapperProvider;

    /**
     * Filled with retained id 111.
     */
    public volatile Provider<SmartScoreDescriptionModelMapper> smartScoreDescriptionModelMapperProvider;

    /**
     * Filled with retained id 110.
     */
    public volatile Provider<SmartScoreModelMapper> smartScoreModelMapperProvider;

    public volatile Provider<SpotlightInteractorImpl> spotlightInteractorImplProvider;

    /**
     * Set with retained id 89 by case 62 only.
     */
    public volatile Provider<SupportContactsModelMapper> supportContactsModelMapperProvider;

    /**
     * Set with retained id 62 by case 36 only.
     */
    /**
     * Filled with retained id 62.
     */
    public volatile Provider<SymbolCategoryModelMapper> symbolCategoryModelMapperProvider;

    public volatile Provider<SymbolDealsModelMapper> symbolDealsModelMapperProvider;

    /**
     * Filled with retained id 113.
     */
    public volatile Provider<SymbolEventModelMapper> symbolEventModelMapperProvider;

    public volatile Provider<SymbolInfoModelMapper> symbolInfoModelMapperProvider;

    public volatile Provider<SymbolPLModelMapper> symbolPLModelMapperProvider;

    /**
     * Filled with retained id 116.
     */
    public volatile Provider<SymbolSearchItemModelMapper> symbolSearchItemModelMapperProvider;

    /**
     * Filled with retained id 112.
     */
    public volatile Provider<SymbolTabInfoModelMapper> symbolTabInfoModelMapperProvider;

    /**
     * Filled with retained id 115.
     */
    public volatile Provider<SymbolTradingModelMapper> symbolTradingModelMapperProvider;

    public volatile Provider<SymbolsPLMockApi> symbolsPLMockApiProvider;

    /**
     * Set with retained id 64 by case 36 only.
     */
    public volatile Provider<SymbolsRecentlyViewedModelMapper> symbolsRecentlyViewedModelMapperProvider;

    /**
     * Set with retained id 68 by case 39 only.
     */
    public volatile Provider<TicketChatMessageMapper> ticketChatMessageMapperProvider;

    /**
     * Set with retained id 67 by case 39 only.
     */
    public volatile Provider<TicketDetailModelMapper> ticketDetailModelMapperProvider;

    /**
     * Set with retained id 69 by case 41 only.
     */
    public volatile Provider<TicketModelMapper> ticketModelMapperProvider;

    public volatile Provider<TradingInteractorImpl> tradingInteractorImplProvider;

    public volatile Provider<TradingMockApi> tradingMockApiProvider;

    public volatile Provider<WatchlistInteractorImpl> watchlistInteractorImplProvider;

    public volatile Provider<WatchlistMockApi> watchlistMockApiProvider;

    public volatile Provider<WatchlistSymbolModelMapper> watchlistSymbolModelMapperProvider;

    public volatile Provider<WatchlistSymbolToSymbolTradingModelMapper> watchlistSymbolToSymbolTradingModelMapperProvider;

    /**
     * Filled with retained id 117.
     */
    public volatile Provider<WithdrawMethodsAndLimitsMapper> withdrawMethodsAndLimitsMapperProvider;

    /**
     * Nothing is built here. Every singleton and provider is created lazily by the getters, so an
     * unused binding costs only its field.
     */
    public ActivityRetainedCImpl() {
    }

    public DaggerBrokStockApp_HiltComponents_SingletonC singletonComponent() {
      return DaggerBrokStockApp_HiltComponents_SingletonC.this;
    }

    /** Double-checked lazy creation of the scoped {@link RemoteConfig}. */
    public static RemoteConfig getRemoteConfig(ActivityRetainedCImpl impl) {
      Object local = impl.remoteConfig;
      if (local instanceof MemoizedSentinel) {
        // The lock is the sentinel object stored in this field. Every memoized field gets its own
        // `new MemoizedSentinel()`, so building one scoped object never blocks building another.
        // Once the field holds the real instance, later calls skip the lock entirely.
        synchronized (local) {
          // Read the field again under the lock. Another thread may have finished creating the
          // instance while this one waited, and reusing its result keeps a single RemoteConfig per
          // component.
          Object current = impl.remoteConfig;
          if (current instanceof MemoizedSentinel) {
            current = new RemoteConfigImpl();
            // Dagger's check fails if building the instance re-entered this getter and already
            // stored a different object in the field. Call it before the store, so a second
            // instance never silently replaces the first.
            DoubleCheck.reentrantCheck(impl.remoteConfig, current);
            // Publish the instance only after it is fully built. The field is volatile, so the
            // unlocked read at the top of the method then sees the complete object.
            impl.remoteConfig = current;
          }
          // Both paths end here: the instance this thread just built, or the one another thread
          // stored first.
          local = current;
        }
      }
      // The cast holds because, once the sentinel check passes, the field only ever holds a
      // RemoteConfigImpl.
      return (RemoteConfig) local;
    }

    /** Double-checked lazy creation of the scoped {@link ClientManager}. */
    public static ClientManager getClientManager(ActivityRetainedCImpl impl) {
      Object local = impl.clientManager;
      // Same double-checked scheme as getRemoteConfig, guarded by the clientManager field's own
      // sentinel.
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          Object current = impl.clientManager;
          if (current instanceof MemoizedSentinel) {
            // Creation goes through the component's own method, so any dependencies ClientManager
            // needs are resolved there. The reentrant check below still guards against that method
            // calling back into this getter and storing a different instance.
            current = impl.getClientManagerImpl();
            DoubleCheck.reentrantCheck(impl.clientManager, current);
            impl.clientManager = current;
          }
          local = current;
        }
      }
      return (ClientManager) local;
    }

    // Each provider below is created on first use as a SwitchingProvider with its binding id.

    public static Provider getProfileInteractorImplProvider(ActivityRetainedCImpl impl) {
      Provider<ProfileInteractorImpl> provider = impl.profileInteractorImplProvider;
      // Unlike the memoized singletons, this check takes no lock. Concurrent first calls can each
      // build a SwitchingProvider, and whichever store lands last is kept. The cached value is
      // only the provider; what each get() call returns is up to the SwitchingProvider.
      if (provider == null) {
        // The number picks which binding this SwitchingProvider builds. It must stay distinct from
        // the ids used by the other getters, or two types would share one case. `impl.new` ties
        // the provider to this component instance.
        provider = impl.new SwitchingProvider<>(5);
        impl.profileInteractorImplProvider = provider;
      }
      return provider;
    }

    /**
     * Same lazy provider pattern, with binding id 7 for OpenAccountInteractorImpl.
     */
    public static Provider getOpenAccountInteractorImplProvider(ActivityRetainedCImpl impl) {
      Provider<OpenAccountInteractorImpl> provider = impl.openAccountInteractorImplProvider;
      if (provider == null) {
        provider = impl.new SwitchingProvider<>(7);
        impl.openAccountInteractorImplProvider = provider;
      }
      return provider;
    }

    /**
     * Binding id 10 builds AccountCreateApiImpl.
     */
    public static Provider getAccountCreateApiImplProvider(ActivityRetainedCImpl impl) {
      Provider<AccountCreateApiImpl> provider = impl.accountCreateApiImplProvider;
      if (provider == null) {
        provider = impl.new SwitchingProvider<>(10);
        impl.accountCreateApiImplProvider = provider;
      }
      return provider;
    }

    /**
     * ClientManager is handed out here through its own SwitchingProvider. Nothing in this getter
     * reads or writes the clientManager field used by getClientManager.
     */
    public static Provider getClientManagerProvider(ActivityRetainedCImpl impl) {
      Provider<ClientManager> provider = impl.bindClientManagerProvider;
      if (provider == null) {
        provider = impl.new SwitchingProvider<>(12);
        impl.bindClientManagerProvider = provider;
      }
      return provider;
    }

    /**
     * Binding id 13 builds ClientInteractorImpl.
     */
    public static Provider getClientInteractorImplProvider(ActivityRetainedCImpl impl) {
      Provider<ClientInteractorImpl> provider = impl.clientInteractorImplProvider;
      if (provider == null) {
        provider = impl.new SwitchingProvider<>(13);
        impl.clientInteractorImplProvider = provider;
      }
      return provider;
    }

    /**
     * Binding id 14 builds AccountsListWithMetadataModelMapper.
     */
    public static Provider getAccountsListWithMetadataModelMapperProvider(ActivityRetainedCImpl impl) {
      Provider<AccountsListWithMetadataModelMapper> provider = impl.accountsListWithMetadataModelMapperProvider;
      if (provider == null) {
        provider = impl.new SwitchingProvider<>(14);
        impl.accountsListWithMetadataModelMapperProvider = provider;
      }
      return provider;
    }

    /**
     * Binding id 15 builds AccountInteractorImpl.
     */
    public static Provider getAccountInteractorImplProvider(ActivityRetainedCImpl impl) {
      Provider<AccountInteractorImpl> provider = impl.accountInteractorImplProvider;
      if (provider == null) {
        provider = impl.new SwitchingProvider<>(15);
        impl.accountInteractorImplProvider = provider;
      }
      return provider;
    }

    /**
     * Binding id 19 builds PaymentsInteractorImpl.
     */
    public static Provider getPaymentsInteractorImplProvider(ActivityRetainedCImpl impl) {
      Provider<PaymentsInteractorImpl> provider = impl.paymentsInteractorImplProvider;
      if (provider == null) {
        provider = impl.new SwitchingProvider<>(19);
        impl.paymentsInteractorImplProvider = provider;
      }
      return provider;
    }

    /**
     * Binding id 23 builds TradingInteractorImpl.
     */
    public static Provider getTradingInteractorImplProvider(ActivityRetainedCImpl impl) {
      Provider<TradingInteractorImpl> provider = impl.tradingInteractorImplProvider;
      if (provider == null) {
        provider = impl.new SwitchingProvider<>(23);
        impl.tradingInteractorImplProvider = provider;
      }
      return provider;
    }

    /**
     * Binding id 28 builds QuoteModelMapper.
     */
    public static Provider getQuoteModelMapperProvider(ActivityRetainedCImpl impl) {
      Provider<QuoteModelMapper> provider = impl.quoteModelMapperProvider;
      if (provider == null) {
        provider = impl.new SwitchingProvider<>(28);
        impl.quoteModelMapperProvider = provider;
      }
      return provider;
    }

    /**
     * Binding id 32 builds AuthInteractorImpl.
     */
    public static Provider getAuthInteractorImplProvider(ActivityRetainedCImpl impl) {
      Provider<AuthInteractorImpl> provider = impl.authInteractorImplProvider;
      if (provider == null) {
        provider = impl.new SwitchingProvider<>(32);
        impl.authInteractorImplProvider = provider;
      }
      return provider;
    }

    /**
     * Binding id 37 builds PortfolioInteractorImpl.
     */
    public static Provider getPortfolioInteractorImplProvider(ActivityRetainedCImpl impl) {
      Provider<PortfolioInteractorImpl> provider = impl.portfolioInteractorImplProvider;
      if (provider == null) {
        provider = impl.new SwitchingProvider<>(37);
        impl.portfolioInteractorImplProvider = provider;
      }
      return provider;
    }

    /**
     * Binding id 42 builds PositionPLModelMapper.
     */
    public static Provider getPositionPLModelMapperProvider(ActivityRetainedCImpl impl) {
      Provider<PositionPLModelMapper> provider = impl.positionPLModelMapperProvider;
      if (provider == null) {
        provider = impl.new SwitchingProvider<>(42);
        impl.positionPLModelMapperProvider = provider;
      }
      return provider;
    }

    /**
     * Binding id 43 builds SymbolInfoModelMapper.
     */
    public static Provider getSymbolInfoModelMapperProvider(ActivityRetainedCImpl impl) {
      Provider<SymbolInfoModelMapper> provider = impl.symbolInfoModelMapperProvider;
      if (provider == null) {
        provider = impl.new SwitchingProvider<>(43);
        impl.symbolInfoModelMapperProvider = provider;
      }
      return provider;
    }

    /**
     * Binding id 44 builds PromoInteractorImpl.
     */
    public static Provider getPromoInteractorImplProvider(ActivityRetainedCImpl impl) {
      Provider<PromoInteractorImpl> provider = impl.promoInteractorImplProvider;
      if (provider == null) {
        provider = impl.new SwitchingProvider<>(44);
        impl.promoInteractorImplProvider = provider;
      }
      return provider;
    }

    /**
     * Binding id 46 builds DetailedPromoTermsMapper.
     */
    public static Provider getDetailedPromoTermsMapperProvider(ActivityRetainedCImpl impl) {
      Provider<DetailedPromoTermsMapper> provider = impl.detailedPromoTermsMapperProvider;
      if (provider == null) {
        provider = impl.new SwitchingProvider<>(46);
        impl.detailedPromoTermsMapperProvider = provider;
      }
      return provider;
    }

    // Each accessor below lazily creates and caches the provider for its binding id.
    public static Provider getClientRepoImplProvider(ActivityRetainedCImpl impl) {
      // The null check is not locked, so concurrent first calls may each build a SwitchingProvider
      // with the same id. Only the last write to the volatile field is kept.
      Provider<ClientRepoImpl> provider = impl.clientRepoImplProvider;
      if (provider == null) {
        provider = impl.new SwitchingProvider<>(47);
        impl.clientRepoImplProvider = provider;
      }
      return provider;
    }

    public static Provider getOpenTradingPositionInteractorImplProvider(ActivityRetainedCImpl impl) {
      Provider<OpenTradingPositionInteractorImpl> provider = impl.openTradingPositionInteractorImplProvider;
      if (provider == null) {
        provider = impl.new SwitchingProvider<>(49);
        impl.openTradingPositionInteractorImplProvider = provider;
      }
      return provider;
    }

    public static Provider getWatchlistInteractorImplProvider(ActivityRetainedCImpl impl) {
      Provider<WatchlistInteractorImpl> provider = impl.watchlistInteractorImplProvider;
      if (provider == null) {
        provider = impl.new SwitchingProvider<>(56);
        impl.watchlistInteractorImplProvider = provider;
      }
      return provider;
    }

    public static Provider getWatchlistSymbolModelMapperProvider(ActivityRetainedCImpl impl) {
      Provider<WatchlistSymbolModelMapper> provider = impl.watchlistSymbolModelMapperProvider;
      if (provider == null) {
        provider = impl.new SwitchingProvider<>(59);
        impl.watchlistSymbolModelMapperProvider = provider;
      }
      return provider;
    }

    public static Provider getWatchlistSymbolToSymbolTradingModelMapperProvider(ActivityRetainedCImpl impl) {
      Provider<WatchlistSymbolToSymbolTradingModelMapper> provider = impl.watchlistSymbolToSymbolTradingModelMapperProvider;
      if (provider == null) {
        provider = impl.new SwitchingProvider<>(61);
        impl.watchlistSymbolToSymbolTradingModelMapperProvider = provider;
      }
      return provider;
    }

    public static Provider getRemoteConfigProvider(ActivityRetainedCImpl impl) {
      Provider<RemoteConfig> provider = impl.bindRemoteConfigProvider;
      if (provider == null) {
        provider = impl.new SwitchingProvider<>(65);
        impl.bindRemoteConfigProvider = provider;
      }
      return provider;
    }

    public static Provider getOpenedPositionModelsMapperProvider(ActivityRetainedCImpl impl) {
      Provider<OpenedPositionModelsMapper> provider = impl.openedPositionModelsMapperProvider;
      if (provider == null) {
        provider = impl.new SwitchingProvider<>(71);
        impl.openedPositionModelsMapperProvider = provider;
      }
      return provider;
    }

    public static Provider getSymbolDealsModelMapperProvider(ActivityRetainedCImpl impl) {
      Provider<SymbolDealsModelMapper> provider = impl.symbolDealsModelMapperProvider;
      if (provider == null) {
        provider = impl.new SwitchingProvider<>(73);
        impl.symbolDealsModelMapperProvider = provider;
      }
      return provider;
    }

    public static Provider getChartTimeFrameMapperProvider(ActivityRetainedCImpl impl) {
      Provider<ChartTimeFrameMapper> provider = impl.chartTimeFrameMapperProvider;
      if (provider == null) {
        provider = impl.new SwitchingProvider<>(74);
        impl.chartTimeFrameMapperProvider = provider;
      }
      return provider;
    }

    public static Provider getHistoryOhlcModelMapperProvider(ActivityRetainedCImpl impl) {
      Provider<HistoryOhlcModelMapper> provider = impl.historyOhlcModelMapperProvider;
      if (provider == null) {
        provider = impl.new SwitchingProvider<>(75);
        impl.historyOhlcModelMapperProvider = provider;
      }
      return provider;
    }

    public static Provider getSymbolPLModelMapperProvider(ActivityRetainedCImpl impl) {
      Provider<SymbolPLModelMapper> provider = impl.symbolPLModelMapperProvider;
      if (provider == null) {
        provider = impl.new SwitchingProvider<>(76);
        impl.symbolPLModelMapperProvider = provider;
      }
      return provider;
    }

    public static Provider getEventModelMapperProvider(ActivityRetainedCImpl impl) {
      Provider<EventModelMapper> provider = impl.eventModelMapperProvider;
      if (provider == null) {
        provider = impl.new SwitchingProvider<>(77);
        impl.eventModelMapperProvider = provider;
      }
      return provider;
    }

    public static Provider getSpotlightInteractorImplProvider(ActivityRetainedCImpl impl) {
      Provider<SpotlightInteractorImpl> provider = impl.spotlightInteractorImplProvider;
      if (provider == null) {
        provider = impl.new SwitchingProvider<>(90);
        impl.spotlightInteractorImplProvider = provider;
      }
      return provider;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder();
    }

    /**
     * Not cached: every call gives a new mapper with its own CurrencyMapper.
     */
    public final AccountModelMapper getAccountModelMapper() {
      return new AccountModelMapper(new CurrencyMapper());
    }

    /**
     * Builds a new AuthRepoImpl, ClientRepoImpl and PincodeAuthRepoImpl on every call. Only the
     * MockManager is shared with other objects from this component.
     */
    public final AuthInteractorImpl getAuthInteractorImpl() {
      Context context = R$style.provideContext(DaggerBrokStockApp_HiltComponents_SingletonC.this.applicationContextModule);
      Retrofit retrofit = DaggerBrokStockApp_HiltComponents_SingletonC.this.getRetrofit();
      AuthApiService authApiService = new AuthApiService(retrofit, getMockManager());
      Provider<AuthMockApi> provider = this.authMockApiProvider;
      if (provider == null) {
        provider = new SwitchingProvider<>(0);
        this.authMockApiProvider = provider;
      }
      // DoubleCheck.lazy creates the mock api on the first get() and reuses it after that. Each
      // service built here gets its own Lazy, so mock instances are not shared between calls.
      authApiService.mockApi = DoubleCheck.lazy((Provider) provider);
      ServiceInterceptorImpl serviceInterceptorImpl = DaggerBrokStockApp_HiltComponents_SingletonC.this.getServiceInterceptorImpl();
      AuthRepoImpl authRepoImpl = new AuthRepoImpl(context, authApiService, serviceInterceptorImpl, new FirebaseIdProvider());
      ClientRepoImpl clientRepoImpl = getClientRepoImpl();
      Context pincodeContext = R$style.provideContext(DaggerBrokStockApp_HiltComponents_SingletonC.this.applicationContextModule);
      PincodeAuthRepoImpl pincodeAuthRepoImpl = new PincodeAuthRepoImpl(pincodeContext);
      return new AuthInteractorImpl(authRepoImpl, clientRepoImpl, pincodeAuthRepoImpl);
    }

    public final ClientManagerImpl getClientManagerImpl() {
      // Every call builds new interactors and mappers. The EventModelMapper and
      // SpotlightInteractorImpl here are built directly, not taken from the cached provider
      // fields. Only the PromoManager and MockManager are reused.
      return new ClientManagerImpl(new AccountsListWithMetadataModelMapper(), getAuthInteractorImpl(), new ClientInteractorImpl(getClientRepoImpl(), getEventsRepoImpl()), new EventModelMapper(), getPaymentsInteractorImpl(), getAccountModelMapper(), getPromoManager(), new SpotlightInteractorImpl(new SpotlightRepoImpl(R$style.provideContext(DaggerBrokStockApp_HiltComponents_SingletonC.this.applicationContextModule))));
    }

    /**
     * Returns a new ClientRepoImpl with its own ClientApiService each time. getAuthInteractorImpl
     * and getClientManagerImpl each get a separate one.
     */
    public final ClientRepoImpl getClientRepoImpl() {
      Context context = R$style.provideContext(DaggerBrokStockApp_HiltComponents_SingletonC.this.applicationContextModule);
      Retrofit retrofit = DaggerBrokStockApp_HiltComponents_SingletonC.this.getRetrofit();
      ClientApiService clientApiService = new ClientApiService(retrofit, getMockManager());
      Provider<ClientMockApi> provider = this.clientMockApiProvider;
      if (provider == null) {
        provider = new SwitchingProvider<>(1);
        this.clientMockApiProvider = provider;
      }
      clientApiService.mockApi = DoubleCheck.lazy((Provider) provider);
      FirebaseIdProvider firebaseIdProvider = new FirebaseIdProvider();
      Context followContext = R$style.provideContext(DaggerBrokStockApp_HiltComponents_SingletonC.this.applicationContextModule);
      FollowApiImpl followApi = new FollowApiImpl(followContext);
      return new ClientRepoImpl(context, clientApiService, firebaseIdProvider, followApi);
    }

    public final EventsRepoImpl getEventsRepoImpl() {
      // Unlike the other services, this one gets no Retrofit. Its real api comes from the outer
      // component's EventsApi provider, and its mock api comes from this component.
      EventsApiService eventsApiService = new EventsApiService(getMockManager());
      Provider<EventsMockApi> provider = this.eventsMockApiProvider;
      if (provider == null) {
        provider = new SwitchingProvider<>(2);
        this.eventsMockApiProvider = provider;
      }
      eventsApiService.mockApi = DoubleCheck.lazy((Provider) provider);
      DaggerBrokStockApp_HiltComponents_SingletonC singletonC = DaggerBrokStockApp_HiltComponents_SingletonC.this;
      Provider<EventsApi> eventsApiProvider = singletonC.provideEventsApiProvider;
      if (eventsApiProvider == null) {
        // This id 0 belongs to the outer component's SwitchingProvider and is a different binding
        // from the inner SwitchingProvider(0) used for AuthMockApi. Ids are only unique within
        // their own class.
        eventsApiProvider = new DaggerBrokStockApp_HiltComponents_SingletonC.SwitchingProvider<>(0);
        singletonC.provideEventsApiProvider = eventsApiProvider;
      }
      eventsApiService.realApi = DoubleCheck.lazy(eventsApiProvider);
      return new EventsRepoImpl(eventsApiService);
    }

    public final MockManager getMockManager() {
      Object localInstance = mockManager;
      // Fast path: once the sentinel is gone, the cached manager is returned without locking.
      if (localInstance instanceof MemoizedSentinel) {
        // The lock is the sentinel object itself, and the field is read again inside it, so only
        // one thread ever builds the MockManager. Later calls see the volatile field already
        // replaced and skip the lock.
        synchronized (localInstance) {
          Object currentInstance = mockManager;
          if (currentInstance instanceof MemoizedSentinel) {
            currentInstance = new MockManager();
            // DoubleCheck.reentrantCheck throws if the constructor call above recursively stored a
            // different instance, so a cycle fails loudly instead of leaving two managers.
            DoubleCheck.reentrantCheck(mockManager, currentInstance);
            mockManager = currentInstance;
          }
          localInstance = currentInstance;
        }
      }
      return (MockManager) localInstance;
    }

    /**
     * A new service, repo and interactor on every call. The service shares the component-wide
     * MockManager and lazily gets its mock api from provider id 8.
     */
    public final OpenAccountInteractorImpl getOpenAccountInteractorImpl() {
      Retrofit retrofit = DaggerBrokStockApp_HiltComponents_SingletonC.this.getRetrofit();
      OpenAccountService openAccountService = new OpenAccountService(retrofit, getMockManager());
      Provider<OpenAccountMockApi> provider = this.openAccountMockApiProvider;
      if (provider == null) {
        provider = new SwitchingProvider<>(8);
        this.openAccountMockApiProvider = provider;
      }
      openAccountService.mockApi = DoubleCheck.lazy((Provider) provider);
      return new OpenAccountInteractorImpl(new OpenAccountRepoImpl(openAccountService));
    }

    /**
     * Same shape as getOpenAccountInteractorImpl, but the mock api comes from provider id 3.
     */
    public final PaymentsInteractorImpl getPaymentsInteractorImpl() {
      Retrofit retrofit = DaggerBrokStockApp_HiltComponents_SingletonC.this.getRetrofit();
      PaymentsApiService paymentsApiService = new PaymentsApiService(retrofit, getMockManager());
      Provider<PaymentsMockApi> provider = this.paymentsMockApiProvider;
      if (provider == null) {
        provider = new SwitchingProvider<>(3);
        this.paymentsMockApiProvider = provider;
      }
      paymentsApiService.mockApi = DoubleCheck.lazy((Provider) provider);
      return new PaymentsInteractorImpl(new PaymentsRepoImpl(paymentsApiService));
    }

    /**
     * Reached through getPromoManager the first time that manager is built. Direct calls still get
     * a fresh interactor each time.
     */
    public final PromoInteractorImpl getPromoInteractorImpl() {
      Retrofit retrofit = DaggerBrokStockApp_HiltComponents_SingletonC.this.getRetrofit();
      PromoApiService promoApiService = new PromoApiService(retrofit, getMockManager());
      Provider<PromoMockApi> provider = this.promoMockApiProvider;
      if (provider == null) {
        provider = new SwitchingProvider<>(4);
        this.promoMockApiProvider = provider;
      }
      promoApiService.mockApi = DoubleCheck.lazy((Provider) provider);
      return new PromoInteractorImpl(new PromoRepoImpl(promoApiService));
    }

    public final PromoManager getPromoManager() {
      Object localInstance = promoManager;
      if (localInstance instanceof MemoizedSentinel) {
        // Same double-checked pattern as getMockManager. Building PromoManagerImpl calls
        // getPromoInteractorImpl, which takes the separate mockManager lock while this one is
        // held.
        synchronized (localInstance) {
          Object currentInstance = promoManager;
          if (currentInstance instanceof MemoizedSentinel) {
            // Created at most once per ActivityRetainedCImpl, so every ClientManagerImpl built
            // here shares this PromoManager.
            currentInstance = new PromoManagerImpl(getPromoInteractorImpl(), new PromoBannerMapper(new PromoTargetMapper()));
            DoubleCheck.reentrantCheck(promoManager, currentInstance);
            promoManager = currentInstance;
          }
          localInstance = currentInstance;
        }
      }
      return (PromoManager) localInstance;
    }

    /**
     * Maps an int id to one binding so a single class can stand in for many Provider types. The id
     * is fixed at construction and picks the case in get().
     */
    public final class SwitchingProvider<T> implements Provider<T> {
      /**
       * The id is the only state this provider holds. Each cached field above always passes the
       * same fixed id.
       */
      /**
       * Ids 0-117 are valid here. The id space is separate from the outer component's
       * SwitchingProvider, so "component.new SwitchingProvider<>(2)" below means the outer
       * component's binding 2, not EventsMockApi at case 2 of this class.
       */
      public final int id;

      public SwitchingProvider(int id) {
        this.id = id;
      }

      @Override
      public T get() {
        int id = this.id;
        // ids are dispatched in blocks of one hundred: 0-99 below, 100-199 here
        int block = id / 100;
        if (block != 0) {
          // Block 2 and above, and negative blocks, have no switch, so the id is reported instead
          // of returning null.
          if (block != 1) {
            int id1 = this.id;
            throw new AssertionError(id1);
          }
          Object instance;
          // Ids 100-117. An id from 118 to 199 passes the block check but reaches the default
          // branch and throws.
          switch (id) {
            case 100: {
              // ResourceHelperImpl comes from the outer component through getResourceHelperImpl.
              // OpenedPositionModelMapper and this resource helper are the only parts of the graph
              // that are not built fresh in this case.
              ResourceHelperImpl resourceHelperImpl = DaggerBrokStockApp_HiltComponents_SingletonC.getResourceHelperImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
              // Three separate CurrencyMapper instances go into this one graph. None of the
              // mappers here share an instance with another, so state kept in one CurrencyMapper
              // is not visible to the others.
              CurrencyMapper currencyMapper = new CurrencyMapper();
              OpenedPositionModelMapper openedPositionModelMapper = new OpenedPositionModelMapper(resourceHelperImpl, currencyMapper);
              CurrencyMapper currencyMapper1 = new CurrencyMapper();
              TargetModelMapper targetModelMapper = new TargetModelMapper();
              ProfitModelMapper profitModelMapper = new ProfitModelMapper();
              // GiftModelMapper takes its currency, target and profit mappers in that order,
              // matching its constructor.
              GiftModelMapper giftModelMapper = new GiftModelMapper(currencyMapper1, targetModelMapper, profitModelMapper);
              CurrencyMapper currencyMapper2 = new CurrencyMapper();
              PendingOrderModelsMapper pendingOrderModelsMapper = new PendingOrderModelsMapper(currencyMapper2);
              // The constructor order is opened positions, then gifts, then pending orders.
              // Swapping arguments of the same kind would compile only where the types match, so
              // keep the order tied to the constructor.
              instance = new ActiveDealsMapper(openedPositionModelMapper, giftModelMapper, pendingOrderModelsMapper);
              break;
            }
            case 101: {
              Context context = R$style.provideContext(DaggerBrokStockApp_HiltComponents_SingletonC.this.applicationContextModule);
              instance = new CustomerInfoModelMapper(context);
              break;
            }
            case 102: {
              Objects.requireNonNull(ActivityRetainedCImpl.this);
              PromoTargetMapper promoTargetMapper = new PromoTargetMapper();
              instance = new PromoBannerMapper(promoTargetMapper);
              break;
            }
            case 103: {
              Context context = R$style.provideContext(DaggerBrokStockApp_HiltComponents_SingletonC.this.applicationContextModule);
              // The repo gets only the application Context. ReferralPromoInteractorImpl wraps a
              // fresh repo on every request, so repo state does not carry over between instances.
              ReferralPromoRepoImpl referralPromoRepoImpl = new ReferralPromoRepoImpl(context);
              instance = new ReferralPromoInteractorImpl(referralPromoRepoImpl);
              break;
            }
            case 104: {
              Objects.requireNonNull(ActivityRetainedCImpl.this);
              CurrencyMapper currencyMapper = new CurrencyMapper();
              ReferralContributorModelMapper referralContributorModelMapper = new ReferralContributorModelMapper();
              instance = new ReferralDataModelMapper(currencyMapper, referralContributorModelMapper);
              break;
            }
            case 105:
              instance = new ReferralPromoModelMapper();
              break;
            case 106:
              instance = new PaymentMethodModelMapper();
              break;
            case 107: {
              Objects.requireNonNull(ActivityRetainedCImpl.this);
              HistoryOhlcModelMapper historyOhlcModelMapper = new HistoryOhlcModelMapper();
              CurrencyMapper currencyMapper = new CurrencyMapper();
              CollectionItemModelMapper collectionItemModelMapper = new CollectionItemModelMapper(historyOhlcModelMapper, currencyMapper);
              instance = new CollectionListModelMapper(collectionItemModelMapper);
              break;
            }
            case 108:
              instance = new CollectionItemModelToSymbolTradingModelMapper();
              break;
            case 109: {
              Context context = R$style.provideContext(DaggerBrokStockApp_HiltComponents_SingletonC.this.applicationContextModule);
              // The pincode repo is rebuilt on each request from the application Context. Anything
              // that must survive between requests has to live outside this object.
              instance = new PincodeAuthRepoImpl(context);
              break;
            }
            case 110: {
              Objects.requireNonNull(ActivityRetainedCImpl.this);
              ForecastsDataMapper forecastsDataMapper = new ForecastsDataMapper();
              FinanceBloggersDataMapper financeBloggersDataMapper = new FinanceBloggersDataMapper();
              InsidersDataMapper insidersDataMapper = new InsidersDataMapper();
              NewsSentimentDataMapper newsSentimentDataMapper = new NewsSentimentDataMapper();
              HedgeFundsDataMapper hedgeFundsDataMapper = new HedgeFundsDataMapper();
              TechAnalysisDataMapper techAnalysisDataMapper = new TechAnalysisDataMapper();
              FundamentalAnalysisDataMapper fundamentalAnalysisDataMapper = new FundamentalAnalysisDataMapper();
              // The seven data mappers are passed in a fixed order: forecasts, bloggers, insiders,
              // news sentiment, hedge funds, tech analysis, fundamental analysis. Because all are
              // distinct types, reordering breaks compilation instead of silently mixing them.
              SmartScoreDriverModelMapper smartScoreDriverModelMapper = new SmartScoreDriverModelMapper(forecastsDataMapper, financeBloggersDataMapper,
                  insidersDataMapper, newsSentimentDataMapper, hedgeFundsDataMapper, techAnalysisDataMapper, fundamentalAnalysisDataMapper);
              instance = new SmartScoreModelMapper(smartScoreDriverModelMapper);
              break;
            }
            case 111: {
              Objects.requireNonNull(ActivityRetainedCImpl.this);
              SmartScoreChartPointModelMapper smartScoreChartPointModelMapper = new SmartScoreChartPointModelMapper();
              instance = new SmartScoreDescriptionModelMapper(smartScoreChartPointModelMapper);
              break;
            }
            case 112: {
              Objects.requireNonNull(ActivityRetainedCImpl.this);
              CurrencyMapper currencyMapper = new CurrencyMapper();
              CurrencyMapper currencyMapper1 = new CurrencyMapper();
              SymbolAccountModelMapper symbolAccountModelMapper = new SymbolAccountModelMapper(currencyMapper1);
              SymbolPositionModelMapper symbolPositionModelMapper = new SymbolPositionModelMapper();
              // Two CurrencyMappers are built: one goes directly into SymbolTabInfoModelMapper and
              // the other only into SymbolAccountModelMapper.
              instance = new SymbolTabInfoModelMapper(currencyMapper, symbolAccountModelMapper, symbolPositionModelMapper);
              break;
            }
            case 113:
              instance = new SymbolEventModelMapper();
              break;
            case 114: {
              Objects.requireNonNull(ActivityRetainedCImpl.this);
              CurrencyMapper currencyMapper = new CurrencyMapper();
              IndicatorValueModelMapper indicatorValueModelMapper = new IndicatorValueModelMapper(currencyMapper);
              IndicatorModelMapper indicatorModelMapper = new IndicatorModelMapper(indicatorValueModelMapper);
              instance = new SectionModelMapper(indicatorModelMapper);
              break;
            }
            case 115: {
              Objects.requireNonNull(ActivityRetainedCImpl.this);
              CurrencyMapper currencyMapper = new CurrencyMapper();
              instance = new SymbolTradingModelMapper(currencyMapper);
              break;
            }
            case 116: {
              Objects.requireNonNull(ActivityRetainedCImpl.this);
              CurrencyMapper currencyMapper = new CurrencyMapper();
              instance = new SymbolSearchItemModelMapper(currencyMapper);
              break;
            }
            case 117: {
              Objects.requireNonNull(ActivityRetainedCImpl.this);
              WithdrawPaymentInstrumentMapper withdrawPaymentInstrumentMapper = new WithdrawPaymentInstrumentMapper();
              WithdrawPaymentInstrumentListMapper withdrawPaymentInstrumentListMapper = new WithdrawPaymentInstrumentListMapper(withdrawPaymentInstrumentMapper);
              WithdrawLimitsMapper withdrawLimitsMapper = new WithdrawLimitsMapper();
              // Nesting order: instrument, then instrument list; the list plus limits make the
              // payment methods; and those make the final methods-and-limits mapper.
              WithdrawPaymentMethodsMapper withdrawPaymentMethodsMapper = new WithdrawPaymentMethodsMapper(withdrawPaymentInstrumentListMapper,
                  withdrawLimitsMapper);
              instance = new WithdrawMethodsAndLimitsMapper(withdrawPaymentMethodsMapper);
              break;
            }
            default: {
              int id1 = this.id;
              throw new AssertionError(id1);
            }
          }
          // Unchecked cast. The id a provider was created with must match the T the caller
          // expects, or the caller gets a ClassCastException at its first use of the value, not
          // here.
          return (T) instance;
        }
        Object instance;
        // Ids 0-99, plus negative ids from -99 to -1, which reach the default branch.
        switch (id) {
          case 0: {
            Context context = R$style.provideContext(DaggerBrokStockApp_HiltComponents_SingletonC.this.applicationContextModule);
            // The Gson comes from ReferralDirections.provideGson, fetched separately in each case
            // that needs one.
            Gson gson = ReferralDirections.provideGson();
            instance = new AuthMockApi(context, gson);
            break;
          }
          case 1: {
            Context context = R$style.provideContext(DaggerBrokStockApp_HiltComponents_SingletonC.this.applicationContextModule);
            Gson gson = ReferralDirections.provideGson();
            instance = new ClientMockApi(context, gson);
            break;
          }
          case 2:
            instance = new EventsMockApi();
            break;
          case 3: {
            Context context = R$style.provideContext(DaggerBrokStockApp_HiltComponents_SingletonC.this.applicationContextModule);
            Gson gson = ReferralDirections.provideGson();
            instance = new PaymentsMockApi(context, gson);
            break;
          }
          case 4: {
            Context context = R$style.provideContext(DaggerBrokStockApp_HiltComponents_SingletonC.this.applicationContextModule);
            Gson gson = ReferralDirections.provideGson();
            instance = new PromoMockApi(context, gson);
            break;
          }
          case 5: {
            ActivityRetainedCImpl retainedC = ActivityRetainedCImpl.this;
            // Retrofit is read from the outer component at build time and passed to the service
            // constructor, together with this component's MockManager.
            Retrofit retrofit = retainedC.singletonComponent().getRetrofit();
            MockManager mockManager = retainedC.getMockManager();
            ProfileApiService profileApiService = new ProfileApiService(retrofit, mockManager);
            // The provider field is created on first need and stored, so later services reuse the
            // same provider object. The provider still builds a new ProfileMockApi each time its
            // get() runs.
            Provider profileMockApiProvider = retainedC.profileMockApiProvider;
            if (profileMockApiProvider == null) {
              profileMockApiProvider = new SwitchingProvider<>(6);
              retainedC.profileMockApiProvider = profileMockApiProvider;
            }
            // DoubleCheck.lazy returns a Lazy that calls the provider once, on its first get(),
            // and keeps the result. Each call to DoubleCheck.lazy makes a new Lazy, so each
            // ProfileApiService gets its own ProfileMockApi, built only if the service asks for
            // it.
            profileApiService.mockApi = DoubleCheck.lazy(profileMockApiProvider);
            FirebaseIdProvider provider = new FirebaseIdProvider();
            ProfileRepoImpl profileRepoImpl = new ProfileRepoImpl(profileApiService, provider);
            // The events repo comes from getEventsRepoImpl, the same call used by cases 13, 37 and
            // 85.
            EventsRepoImpl eventsRepoImpl = retainedC.getEventsRepoImpl();
            instance = new ProfileInteractorImpl(profileRepoImpl, eventsRepoImpl);
            break;
          }
          case 6: {
            Context context = R$style.provideContext(DaggerBrokStockApp_HiltComponents_SingletonC.this.applicationContextModule);
            Gson gson = ReferralDirections.provideGson();
            instance = new ProfileMockApi(context, gson);
            break;
          }
          case 7:
            // Delegates to getOpenAccountInteractorImpl. Whether this is shared with case 10
            // depends on that method, not on this switch.
            instance = ActivityRetainedCImpl.this.getOpenAccountInteractorImpl();
            break;
          case 8: {
            Context context = R$style.provideContext(DaggerBrokStockApp_HiltComponents_SingletonC.this.applicationContextModule);
            Gson gson = ReferralDirections.provideGson();
            instance = new OpenAccountMockApi(context, gson);
            break;
          }
          case 9:
            instance = new AddressFormFieldsMapper();
            break;
          case 10: {
            ActivityRetainedCImpl retainedC = ActivityRetainedCImpl.this;
            Objects.requireNonNull(retainedC);
            Object companion = AccountCreateApiImpl.Companion;
            // Uses the same getter as case 7 for the interactor. The analytics manager comes from
            // the outer component through getAnalyticsManagerImpl.
            OpenAccountInteractorImpl openAccountInteractorImpl = retainedC.getOpenAccountInteractorImpl();
            AnalyticsManagerImpl analyticsManagerImpl = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(retainedC.singletonComponent());
            instance = new AccountCreateApiImpl(openAccountInteractorImpl, analyticsManagerImpl);
            break;
          }
          case 11:
            instance = new AddressMapper();
            break;
          case 12:
            // Delegates wholly to getClientManager, so the instance's lifetime is decided there.
            instance = ActivityRetainedCImpl.getClientManager(ActivityRetainedCImpl.this);
            break;
          case 13: {
            ActivityRetainedCImpl retainedC = ActivityRetainedCImpl.this;
            // Both repos come from getters on this component and not from "new", unlike most
            // interactors in this switch.
            ClientRepoImpl clientRepoImpl = retainedC.getClientRepoImpl();
            EventsRepoImpl eventsRepoImpl = retainedC.getEventsRepoImpl();
            instance = new ClientInteractorImpl(clientRepoImpl, eventsRepoImpl);
            break;
          }
          case 14:
            instance = new AccountsListWithMetadataModelMapper();
            break;
          case 15: {
            ActivityRetainedCImpl retainedC = ActivityRetainedCImpl.this;
            Objects.requireNonNull(retainedC);
            Object subscribeCommands = AccountRepoImpl.subscribeCommands;
            Retrofit retrofit = retainedC.singletonComponent().getRetrofit();
            MockManager mockManager = retainedC.getMockManager();
            AccountService accountService = new AccountService(retrofit, mockManager);
            Provider accountMockApiProvider = retainedC.accountMockApiProvider;
            if (accountMockApiProvider == null) {
              accountMockApiProvider = new SwitchingProvider<>(16);
              retainedC.accountMockApiProvider = accountMockApiProvider;
            }
            accountService.mockApi = DoubleCheck.lazy(accountMockApiProvider);
            MockManager mockManager1 = retainedC.getMockManager();
            AccountInfoService accountInfoService = new AccountInfoService(mockManager1);
            Provider accountInfoMockApiProvider = retainedC.accountInfoMockApiProvider;
            if (accountInfoMockApiProvider == null) {
              accountInfoMockApiProvider = new SwitchingProvider<>(17);
              retainedC.accountInfoMockApiProvider = accountInfoMockApiProvider;
            }
            accountInfoService.mockApi = DoubleCheck.lazy(accountInfoMockApiProvider);
            DaggerBrokStockApp_HiltComponents_SingletonC singletonC = retainedC.singletonComponent();
            // This is the outer component's provider field. The check-then-store uses the same
            // pattern as the inner fields, but the result is shared by every ActivityRetainedCImpl
            // that reaches this line.
            Provider provideAccountInfoApiProvider = singletonC.provideAccountInfoApiProvider;
            if (provideAccountInfoApiProvider == null) {
              // "component.new" makes the outer SwitchingProvider. Id 2 is resolved in the
              // singleton component's own switch.
              provideAccountInfoApiProvider = singletonC.new SwitchingProvider<>(2);
              singletonC.provideAccountInfoApiProvider = provideAccountInfoApiProvider;
            }
            // Wrapped in DoubleCheck.lazy, so the outer provider is called at most once per
            // AccountInfoService, and only if the service uses scarletApi.
            accountInfoService.scarletApi = DoubleCheck.lazy(provideAccountInfoApiProvider);
            // Both services must have their lazy fields set before the repo is built. They are
            // assigned after construction, so a service used before this line would see null
            // fields.
            AccountRepoImpl accountRepoImpl = new AccountRepoImpl(accountService, accountInfoService);
            instance = new AccountInteractorImpl(accountRepoImpl);
            break;
          }
          case 16: {
            Context context = R$style.provideContext(DaggerBrokStockApp_HiltComponents_SingletonC.this.applicationContextModule);
            Gson gson = ReferralDirections.provideGson();
            instance = new AccountMockApi(context, gson);
            break;
          }
          case 17: {
            Context context = R$style.provideContext(DaggerBrokStockApp_HiltComponents_SingletonC.this.applicationContextModule);
            Gson gson = ReferralDirections.provideGson();
            instance = new AccountInfoMockApi(context, gson);
            break;
          }
          case 18:
            instance = new AccountSettingsMapper();
            break;
          case 19:
            // Delegates to getPaymentsInteractorImpl; no instance is built here.
            instance = ActivityRetainedCImpl.this.getPaymentsInteractorImpl();
            break;
          case 20:
            instance = new CurrencyMapper();
            break;
          case 21:
            instance = new NewBankAccountBankFieldModelMapper();
            break;
          case 22:
            instance = new CardModelMapper();
            break;
          // One request builds four services and two repos: quotes and quotes history feed
          // QuotesRepoImpl, and trading and margin coefficients feed TradingRepoImpl. All of them
          // are rebuilt for every TradingInteractorImpl.
          case 23: {
            ActivityRetainedCImpl retainedC = ActivityRetainedCImpl.this;
            Objects.requireNonNull(retainedC);
            Object symbolList = QuotesRepoImpl.Companion.getSymbolList();
            MockManager mockManager = retainedC.getMockManager();
            QuotesApiService quotesApiService = new QuotesApiService(mockManager);
            Provider quotesMockApiProvider = retainedC.quotesMockApiProvider;
            if (quotesMockApiProvider == null) {
              // Inner ids 24, 25, 26 and 27 are the quotes, quotes-history, trading and
              // margin-coefficient mocks, in the order their services are built below.
              quotesMockApiProvider = new SwitchingProvider<>(24);
              retainedC.quotesMockApiProvider = quotesMockApiProvider;
            }
            quotesApiService.mockApi = DoubleCheck.lazy(quotesMockApiProvider);
            DaggerBrokStockApp_HiltComponents_SingletonC singletonC = retainedC.singletonComponent();
            Provider provideQuotesApiProvider = singletonC.provideQuotesApiProvider;
            if (provideQuotesApiProvider == null) {
              provideQuotesApiProvider = singletonC.new SwitchingProvider<>(4);
              singletonC.provideQuotesApiProvider = provideQuotesApiProvider;
            }
            quotesApiService.quotesApi = DoubleCheck.lazy(provideQuotesApiProvider);
            Retrofit retrofit = retainedC.singletonComponent().getRetrofit();
            MockManager mockManager1 = retainedC.getMockManager();
            // Unlike QuotesApiService, the history service takes Retrofit directly and has no
            // separate real-API lazy field set here.
            QuotesHistoryApiService quotesHistoryApiService = new QuotesHistoryApiService(retrofit, mockManager1);
            Provider quotesHistoryMockApiProvider = retainedC.quotesHistoryMockApiProvider;
            if (quotesHistoryMockApiProvider == null) {
              quotesHistoryMockApiProvider = new SwitchingProvider<>(25);
              retainedC.quotesHistoryMockApiProvider = quotesHistoryMockApiProvider;
            }
            quotesHistoryApiService.mockApi = DoubleCheck.lazy(quotesHistoryMockApiProvider);
            QuotesRepoImpl quotesRepoImpl = new QuotesRepoImpl(quotesApiService, quotesHistoryApiService);
            Object subscribeCommands = TradingRepoImpl.subscribeCommands;
            // The Context for TradingRepoImpl is read through retainedC.singletonComponent(). It is the same
            // application context module the other cases use through the outer "this".
            Context context = R$style.provideContext(retainedC.singletonComponent().applicationContextModule);
            Retrofit retrofit1 = retainedC.singletonComponent().getRetrofit();
            MockManager mockManager2 = retainedC.getMockManager();
            TradingApiService tradingApiService = new TradingApiService(retrofit1, mockManager2);
            Provider tradingMockApiProvider = retainedC.tradingMockApiProvider;
            if (tradingMockApiProvider == null) {
              tradingMockApiProvider = new SwitchingProvider<>(26);
              retainedC.tradingMockApiProvider = tradingMockApiProvider;
            }
            tradingApiService.mockApi = DoubleCheck.lazy(tradingMockApiProvider);
            MockManager mockManager3 = retainedC.getMockManager();
            MarginCoefApiService marginCoefApiService = new MarginCoefApiService(mockManager3);
            Provider marginCoefMockApiProvider = retainedC.marginCoefMockApiProvider;
            if (marginCoefMockApiProvider == null) {
              marginCoefMockApiProvider = new SwitchingProvider<>(27);
              retainedC.marginCoefMockApiProvider = marginCoefMockApiProvider;
            }
            marginCoefApiService.mockApi = DoubleCheck.lazy(marginCoefMockApiProvider);
            DaggerBrokStockApp_HiltComponents_SingletonC singletonC1 = retainedC.singletonComponent();
            Provider provideMarginCoefApiProvider = singletonC1.provideMarginCoefApiProvider;
            if (provideMarginCoefApiProvider == null) {
              // Outer id 5 is the margin-coefficient provider. It is stored in the field named
              // quotesApi on MarginCoefApiService, so the field name does not describe its
              // contents.
              provideMarginCoefApiProvider = singletonC1.new SwitchingProvider<>(5);
              singletonC1.provideMarginCoefApiProvider = provideMarginCoefApiProvider;
            }
            marginCoefApiService.quotesApi = DoubleCheck.lazy(provideMarginCoefApiProvider);
            Gson gson = ReferralDirections.provideGson();
            // Argument order is context, trading service, margin-coefficient service, Gson,
            // matching the TradingRepoImpl constructor.
            TradingRepoImpl tradingRepoImpl = new TradingRepoImpl(context, tradingApiService, marginCoefApiService, gson);
            // Quotes repo first, trading repo second.
            instance = new TradingInteractorImpl(quotesRepoImpl, tradingRepoImpl);
            break;
          }
          case 24:
            instance = new QuotesMockApi();
            break;
          case 25:
            instance = new QuotesHistoryMockApi();
            break;
          case 26: {
            Context context = R$style.provideContext(DaggerBrokStockApp_HiltComponents_SingletonC.this.applicationContextModule);
            Gson gson = ReferralDirections.provideGson();
            instance = new TradingMockApi(context, gson);
            break;
          }
          case 27:
            instance = new MarginCoefMockApi();
            break;
          case 28:
            instance = new QuoteModelMapper();
            break;
          case 29:
            instance = new ForecastInstrumentToSymbolTradingMapper();
            break;
          case 30:
            instance = new ForecastAnalystProfileMapper();
            break;
          case 31: {
            Objects.requireNonNull(ActivityRetainedCImpl.this);
            CurrencyMapper currencyMapper = new CurrencyMapper();
            ForecastRecommendationInstrumentMapper forecastRecommendationInstrumentMapper = new ForecastRecommendationInstrumentMapper(currencyMapper);
            instance = new ForecastRecommendationMapper(forecastRecommendationInstrumentMapper);
            break;
          }
          case 32:
            // Delegates to getAuthInteractorImpl.
            instance = ActivityRetainedCImpl.this.getAuthInteractorImpl();
            break;
          case 33: {
            // BioAuthImpl shares the resource helper obtained through getResourceHelperImpl, the same source
            // used by case 100.
            ResourceHelperImpl resourceHelperImpl = DaggerBrokStockApp_HiltComponents_SingletonC.getResourceHelperImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
            instance = new BioAuthImpl(resourceHelperImpl);
            break;
          }
          case 34:
            // Returns whatever getMockManager yields. Every service built in this switch gets its
            // MockManager the same way, so they all see the value that method returns.
            instance = ActivityRetainedCImpl.this.getMockManager();
            break;
          case 35:
            instance = new AuthModelMapper();
            break;
          case 36: {
            Objects.requireNonNull(ActivityRetainedCImpl.this);
            CurrencyMapper currencyMapper = new CurrencyMapper();
            instance = new BankAccountModelMapper(currencyMapper);
            break;
          }
          case 37: {
            ActivityRetainedCImpl retainedC = ActivityRetainedCImpl.this;
            Objects.requireNonNull(retainedC);
            // PortfolioRepoImpl is built from four services, each with its own inner mock provider
            // (38, 39, 40, 41). The last three also take an outer real-API provider (8, 9, 10).
            Object positionsAccountId = PortfolioRepoImpl.Companion.getPositionsAccountId();
            Retrofit retrofit = retainedC.singletonComponent().getRetrofit();
            MockManager mockManager = retainedC.getMockManager();
            PortfolioApiService portfolioApiService = new PortfolioApiService(retrofit, mockManager);
            Provider portfolioMockApiProvider = retainedC.portfolioMockApiProvider;
            if (portfolioMockApiProvider == null) {
              portfolioMockApiProvider = new SwitchingProvider<>(38);
              retainedC.portfolioMockApiProvider = portfolioMockApiProvider;
            }
            portfolioApiService.mockApi = DoubleCheck.lazy(portfolioMockApiProvider);
            MockManager mockManager1 = retainedC.getMockManager();
            PositionsPLApiService positionsPLApiService = new PositionsPLApiService(mockManager1);
            Provider positionsPLMockApiProvider = retainedC.positionsPLMockApiProvider;
            if (positionsPLMockApiProvider == null) {
              positionsPLMockApiProvider = new SwitchingProvider<>(39);
              retainedC.positionsPLMockApiProvider = positionsPLMockApiProvider;
            }
            positionsPLApiService.mockApi = DoubleCheck.lazy(positionsPLMockApiProvider);
            DaggerBrokStockApp_HiltComponents_SingletonC singletonC = retainedC.singletonComponent();
            Provider providePositionsPLApiProvider = singletonC.providePositionsPLApiProvider;
            if (providePositionsPLApiProvider == null) {
              // Outer id 8 goes into PositionsPLApiService's field named quotesApi.
              providePositionsPLApiProvider = singletonC.new SwitchingProvider<>(8);
              singletonC.providePositionsPLApiProvider = providePositionsPLApiProvider;
            }
            positionsPLApiService.quotesApi = DoubleCheck.lazy(providePositionsPLApiProvider);
            MockManager mockManager2 = retainedC.getMockManager();
            SymbolsPLApiService symbolsPLApiService = new SymbolsPLApiService(mockManager2);
            Provider symbolsPLMockApiProvider = retainedC.symbolsPLMockApiProvider;
            if (symbolsPLMockApiProvider == null) {
              symbolsPLMockApiProvider = new SwitchingProvider<>(40);
              retainedC.symbolsPLMockApiProvider = symbolsPLMockApiProvider;
            }
            symbolsPLApiService.mockApi = DoubleCheck.lazy(symbolsPLMockApiProvider);
            DaggerBrokStockApp_HiltComponents_SingletonC singletonC1 = retainedC.singletonComponent();
            Provider provideSymbolsPLApiProvider = singletonC1.provideSymbolsPLApiProvider;
            if (provideSymbolsPLApiProvider == null) {
              // Outer id 9 backs SymbolsPLApiService.plApi.
              provideSymbolsPLApiProvider = singletonC1.new SwitchingProvider<>(9);
              singletonC1.provideSymbolsPLApiProvider = provideSymbolsPLApiProvider;
            }
            symbolsPLApiService.plApi = DoubleCheck.lazy(provideSymbolsPLApiProvider);
            MockManager mockManager3 = retainedC.getMockManager();
            PositionsInfoApiService positionsInfoApiService = new PositionsInfoApiService(mockManager3);
            Provider positionsInfoMockApiProvider = retainedC.positionsInfoMockApiProvider;
            if (positionsInfoMockApiProvider == null) {
              positionsInfoMockApiProvider = new SwitchingProvider<>(41);
              retainedC.positionsInfoMockApiProvider = positionsInfoMockApiProvider;
            }
            positionsInfoApiService.mockApi = DoubleCheck.lazy(positionsInfoMockApiProvider);
            DaggerBrokStockApp_HiltComponents_SingletonC singletonC2 = retainedC.singletonComponent();
            Provider providePositionInfoApiProvider = singletonC2.providePositionInfoApiProvider;
            if (providePositionInfoApiProvider == null) {
              // Outer id 10 backs PositionsInfoApiService.positionsInfoApi. It is read from the
              // outer field named providePositionInfoApiProvider, singular "Position".
              providePositionInfoApiProvider = singletonC2.new SwitchingProvider<>(10);
              singletonC2.providePositionInfoApiProvider = providePositionInfoApiProvider;
            }
            positionsInfoApiService.positionsInfoApi = DoubleCheck.lazy(providePositionInfoApiProvider);
            // The services are passed as portfolio, positions P&L, symbols P&L, positions info,
            // matching the constructor. Each service's lazy fields are set above, before this
            // call.
            PortfolioRepoImpl portfolioRepoImpl = new PortfolioRepoImpl(portfolioApiService, positionsPLApiService, symbolsPLApiService, positionsInfoApiService);
            EventsRepoImpl eventsRepoImpl = retainedC.getEventsRepoImpl();
            instance = new PortfolioInteractorImpl(portfolioRepoImpl, eventsRepoImpl);
            break;
          }
          case 38: {
            Context context = R$style.provideContext(DaggerBrokStockApp_HiltComponents_SingletonC.this.applicationContextModule);
            Gson gson = ReferralDirections.provideGson();
            instance = new PortfolioMockApi(context, gson);
            break;
          }
          case 39:
            instance = new PositionsPLMockApi();
            break;
          case 40: {
            Context context = R$style.provideContext(DaggerBrokStockApp_HiltComponents_SingletonC.this.applicationContextModule);
            Gson gson = ReferralDirections.provideGson();
            instance = new SymbolsPLMockApi(context, gson);
            break;
          }
          case 41: {
            Context context = R$style.provideContext(DaggerBrokStockApp_HiltComponents_SingletonC.this.applicationContextModule);
            // PositionsInfoMockApi takes only a Context, unlike the other file-backed mocks that
            // also take a Gson.
            instance = new PositionsInfoMockApi(context);
            break;
          }
          case 42:
            instance = new PositionPLModelMapper();
            break;
          case 43: {
            Objects.requireNonNull(ActivityRetainedCImpl.this);
            SymbolInfoSessionModelMapper symbolInfoSessionModelMapper = new SymbolInfoSessionModelMapper();
            instance = new SymbolInfoModelMapper(symbolInfoSessionModelMapper);
            break;
          }
          case 44:
            // Delegates to getPromoInteractorImpl.
            instance = ActivityRetainedCImpl.this.getPromoInteractorImpl();
            break;
          case 45: {
            Objects.requireNonNull(ActivityRetainedCImpl.this);
            PromoTargetMapper promoTargetMapper = new PromoTargetMapper();
            PromoGiftMapper promoGiftMapper = new PromoGiftMapper();
            instance = new BonusStockPromoModelMapper(promoTargetMapper, promoGiftMapper);
            break;
          }
          case 46:
            instance = new DetailedPromoTermsMapper();
            break;
          case 47:
            // Hands out the component's ClientRepoImpl from getClientRepoImpl, the same getter
            // case 13 uses for ClientInteractorImpl.
            instance = ActivityRetainedCImpl.this.getClientRepoImpl();
            break;
          case 48:
            // Same getter as case 96, so case 96 builds PaymentsDataModelMapper around the same
            // AccountModelMapper this id returns.
            instance = ActivityRetainedCImpl.this.getAccountModelMapper();
            break;
          case 49: {
            ActivityRetainedCImpl retainedC = ActivityRetainedCImpl.this;
            Retrofit retrofit = retainedC.singletonComponent().getRetrofit();
            MockManager mockManager = retainedC.getMockManager();
            OpenTradingPositionApiService openTradingPositionApiService = new OpenTradingPositionApiService(retrofit,
                mockManager);
            Provider openTradingPositionMockApiProvider = retainedC.openTradingPositionMockApiProvider;
            if (openTradingPositionMockApiProvider == null) {
              openTradingPositionMockApiProvider = new SwitchingProvider<>(50);
              retainedC.openTradingPositionMockApiProvider = openTradingPositionMockApiProvider;
            }
            openTradingPositionApiService.mockApi = DoubleCheck.lazy(openTradingPositionMockApiProvider);
            // The repo takes only the service; the service gets Retrofit, MockManager and mock
            // provider 50.
            OpenTradingPositionRepoImpl openTradingPositionRepoImpl = new OpenTradingPositionRepoImpl(openTradingPositionApiService);
            instance = new OpenTradingPositionInteractorImpl(openTradingPositionRepoImpl);
            break;
          }
          case 50: {
            ActivityRetainedCImpl retainedC = ActivityRetainedCImpl.this;
            Objects.requireNonNull(retainedC);
            Object companion = OpenTradingPositionMockApi.Companion;
            // The context is reached through retainedC.singletonComponent(), the same module the other mock cases
            // read directly.
            Context context = R$style.provideContext(retainedC.singletonComponent().applicationContextModule);
            Gson gson = ReferralDirections.provideGson();
            instance = new OpenTradingPositionMockApi(context, gson);
            break;
          }
          case 51:
            instance = new OpenTradingPositionModelMapper();
            break;
          case 52:
            instance = new ConfirmOpenPositionEntityMapper();
            break;
          case 53: {
            ActivityRetainedCImpl retainedC = ActivityRetainedCImpl.this;
            // Read once into a local first, so the common already-built path avoids locking and a
            // second volatile read.
            Object portfolioEventsManager = retainedC.portfolioEventsManager;
            // lazily created once, guarded by the sentinel
            if (portfolioEventsManager instanceof MemoizedSentinel) {
              // The lock is the sentinel object itself, not the component. Every thread that saw
              // the sentinel contends on that one object, and once the field holds the manager,
              // later callers skip the lock entirely.
              synchronized (portfolioEventsManager) {
                // Re-read under the lock. Another thread may have built and stored the manager
                // while this one waited.
                Object portfolioEventsManager1 = retainedC.portfolioEventsManager;
                if (portfolioEventsManager1 instanceof MemoizedSentinel) {
                  portfolioEventsManager1 = new PortfolioEventsManagerImpl();
                  // Throws if constructing the manager has already stored a different instance in
                  // the field, such as through a recursive request for id 53. Two managers for one
                  // component are therefore never both handed out.
                  DoubleCheck.reentrantCheck(retainedC.portfolioEventsManager, portfolioEventsManager1);
                  // Stored before leaving the lock, so the volatile write makes the built manager
                  // visible to threads that read the field without locking.
                  retainedC.portfolioEventsManager = portfolioEventsManager1;
                }
                Object sentinel = portfolioEventsManager;
                // After the lock, the local holds the real manager whether this thread built it or
                // found it.
                portfolioEventsManager = portfolioEventsManager1;
              }
            }
            instance = (PortfolioEventsManager) portfolioEventsManager;
            break;
          }
          case 54:
            instance = new CheckPasswordModelMapper();
            break;
          case 55:
            instance = new CheckSmsCodeAuthModelMapper();
            break;
          case 56: {
            ActivityRetainedCImpl retainedC = ActivityRetainedCImpl.this;
            // Watchlist needs Context both for the repo and, through Retrofit, for the service.
            // The repo gets the context directly.
            Context context = R$style.provideContext(retainedC.singletonComponent().applicationContextModule);
            Retrofit retrofit = retainedC.singletonComponent().getRetrofit();
            MockManager mockManager = retainedC.getMockManager();
            WatchlistApiService watchlistApiService = new WatchlistApiService(retrofit, mockManager);
            Provider watchlistMockApiProvider = retainedC.watchlistMockApiProvider;
            if (watchlistMockApiProvider == null) {
              watchlistMockApiProvider = new SwitchingProvider<>(57);
              retainedC.watchlistMockApiProvider = watchlistMockApiProvider;
            }
            watchlistApiService.mockApi = DoubleCheck.lazy(watchlistMockApiProvider);
            // Takes the context plus the service, whose mockApi must be set before this line.
            WatchlistRepoImpl watchlistRepoImpl = new WatchlistRepoImpl(context, watchlistApiService);
            instance = new WatchlistInteractorImpl(watchlistRepoImpl);
            break;
          }
          case 57: {
            Context context = R$style.provideContext(DaggerBrokStockApp_HiltComponents_SingletonC.this.applicationContextModule);
            Gson gson = ReferralDirections.provideGson();
            instance = new WatchlistMockApi(context, gson);
            break;
          }
          case 58: {
            Objects.requireNonNull(ActivityRetainedCImpl.this);
            // Same mapper pair as case 59, but with its own fresh instances, not shared with that
            // case.
            HistoryOhlcModelMapper historyOhlcModelMapper = new HistoryOhlcModelMapper();
            CurrencyMapper currencyMapper = new CurrencyMapper();
            instance = new CollectionItemModelMapper(historyOhlcModelMapper, currencyMapper);
            break;
          }
          case 59: {
            Objects.requireNonNull(ActivityRetainedCImpl.this);
            HistoryOhlcModelMapper historyOhlcModelMapper = new HistoryOhlcModelMapper();
            CurrencyMapper currencyMapper = new CurrencyMapper();
            instance = new WatchlistSymbolModelMapper(historyOhlcModelMapper, currencyMapper);
            break;
          }
          case 60: {
            Objects.requireNonNull(ActivityRetainedCImpl.this);
            CurrencyMapper currencyMapper = new CurrencyMapper();
            instance = new CollectionWatchlistSymbolModelMapper(currencyMapper);
            break;
          }
          case 61:
            instance = new WatchlistSymbolToSymbolTradingModelMapper();
            break;
          case 62: {
            Objects.requireNonNull(ActivityRetainedCImpl.this);
            SymbolSubCategoryModelMapper symbolSubCategoryModelMapper = new SymbolSubCategoryModelMapper();
            instance = new SymbolCategoryModelMapper(symbolSubCategoryModelMapper);
            break;
          }
          case 63: {
            Objects.requireNonNull(ActivityRetainedCImpl.this);
            CollectionsTargetMapper collectionsTargetMapper = new CollectionsTargetMapper();
            instance = new CollectionModelMapper(collectionsTargetMapper);
            break;
          }
          case 64: {
            Objects.requireNonNull(ActivityRetainedCImpl.this);
            CurrencyMapper currencyMapper = new CurrencyMapper();
            instance = new SymbolsRecentlyViewedModelMapper(currencyMapper);
            break;
          }
          case 65:
            // Delegates wholly to getRemoteConfig.
            instance = ActivityRetainedCImpl.getRemoteConfig(ActivityRetainedCImpl.this);
            break;
          case 66:
            // Delegates to getPromoManager.
            instance = ActivityRetainedCImpl.this.getPromoManager();
            break;
          case 67: {
            Objects.requireNonNull(ActivityRetainedCImpl.this);
            TicketChatMessageMapper ticketChatMessageMapper = new TicketChatMessageMapper();
            // Builds its own TicketChatMessageMapper. Case 68 hands out a separate one, so the two
            // never share an instance.
            instance = new TicketDetailModelMapper(ticketChatMessageMapper);
            break;
          }
          case 68:
            instance = new TicketChatMessageMapper();
            break;
          case 69:
            instance = new TicketModelMapper();
            break;
          case 70: {
            Objects.requireNonNull(ActivityRetainedCImpl.this);
            LimitModelMapper limitModelMapper = new LimitModelMapper();
            OperationItemsModelMapper operationItemsModelMapper = new OperationItemsModelMapper(limitModelMapper);
            instance = new OperationConditionsModelMapper(operationItemsModelMapper);
            break;
          }
          case 71: {
            Objects.requireNonNull(ActivityRetainedCImpl.this);
            CurrencyMapper currencyMapper = new CurrencyMapper();
            instance = new OpenedPositionModelsMapper(currencyMapper);
            break;
          }
          case 72: {
            Objects.requireNonNull(ActivityRetainedCImpl.this);
            AnalyticModelMapper analyticModelMapper = new AnalyticModelMapper();
            CurrencyMapper currencyMapper = new CurrencyMapper();
            instance = new ForecastModelMapper(analyticModelMapper, currencyMapper);
            break;
          }
          case 73: {
            Objects.requireNonNull(ActivityRetainedCImpl.this);
            CurrencyMapper currencyMapper = new CurrencyMapper();
            instance = new SymbolDealsModelMapper(currencyMapper);
            break;
          }
          case 74:
            instance = new ChartTimeFrameMapper();
            break;
          case 75:
            instance = new HistoryOhlcModelMapper();
            break;
          case 76: {
            Objects.requireNonNull(ActivityRetainedCImpl.this);
            PositionPLModelMapper positionPLModelMapper = new PositionPLModelMapper();
            instance = new SymbolPLModelMapper(positionPLModelMapper);
            break;
          }
          case 77:
            instance = new EventModelMapper();
            break;
          case 78: {
            Context context = R$style.provideContext(DaggerBrokStockApp_HiltComponents_SingletonC.this.applicationContextModule);
            // The phone mapper receives the application Context, so contact formatting here
            // depends on the app's resources, not an activity's.
            ContactsPhoneModelMapper contactsPhoneModelMapper = new ContactsPhoneModelMapper(context);
            instance = new ContactsModelMapper(contactsPhoneModelMapper);
            break;
          }
          case 79: {
            Objects.requireNonNull(ActivityRetainedCImpl.this);
            CurrencyMapper currencyMapper = new CurrencyMapper();
            instance = new ReferMapper(currencyMapper);
            break;
          }
          case 80: {
            Objects.requireNonNull(ActivityRetainedCImpl.this);
            CurrencyMapper currencyMapper = new CurrencyMapper();
            instance = new DealMapper(currencyMapper);
            break;
          }
          case 81: {
            Objects.requireNonNull(ActivityRetainedCImpl.this);
            CurrencyMapper currencyMapper = new CurrencyMapper();
            instance = new PaymentsOperationsMapper(currencyMapper);
            break;
          }
          case 82: {
            Objects.requireNonNull(ActivityRetainedCImpl.this);
            CurrencyMapper currencyMapper = new CurrencyMapper();
            instance = new CommissionMapper(currencyMapper);
            break;
          }
          case 83: {
            Objects.requireNonNull(ActivityRetainedCImpl.this);
            CurrencyMapper currencyMapper = new CurrencyMapper();
            instance = new GiftMapper(currencyMapper);
            break;
          }
          case 84: {
            Objects.requireNonNull(ActivityRetainedCImpl.this);
            CurrencyMapper currencyMapper = new CurrencyMapper();
            instance = new DividendsMapper(currencyMapper);
            break;
          }
          case 85: {
            // Same events-repo getter as cases 5, 13 and 37.
            EventsRepoImpl eventsRepoImpl = ActivityRetainedCImpl.this.getEventsRepoImpl();
            instance = new HomeInteractorImpl(eventsRepoImpl);
            break;
          }
          case 86: {
            Objects.requireNonNull(ActivityRetainedCImpl.this);
            EventModelMapper eventModelMapper = new EventModelMapper();
            PromoTargetMapper promoTargetMapper = new PromoTargetMapper();
            BonusStockDetailsModelMapper bonusStockDetailsModelMapper = new BonusStockDetailsModelMapper();
            instance = new PromoBonusStockEventMapper(eventModelMapper, promoTargetMapper, bonusStockDetailsModelMapper);
            break;
          }
          case 87: {
            Objects.requireNonNull(ActivityRetainedCImpl.this);
            InstrumentMapper instrumentMapper = new InstrumentMapper();
            CurrencyMapper currencyMapper = new CurrencyMapper();
            IndicatorValueModelMapper indicatorValueModelMapper = new IndicatorValueModelMapper(currencyMapper);
            // EventFieldMapper wraps an IndicatorValueModelMapper, which in turn wraps its own
            // CurrencyMapper.
            EventFieldMapper eventFieldMapper = new EventFieldMapper(indicatorValueModelMapper);
            PromoTargetMapper promoTargetMapper = new PromoTargetMapper();
            // Argument order is instrument, field, promo target.
            EventDataMapper eventDataMapper = new EventDataMapper(instrumentMapper, eventFieldMapper, promoTargetMapper);
            instance = new OrderStateChangedEventMapper(eventDataMapper);
            break;
          }
          case 88:
            instance = new CheckDocumentModelMapper();
            break;
          case 89: {
            Context context = R$style.provideContext(DaggerBrokStockApp_HiltComponents_SingletonC.this.applicationContextModule);
            instance = new SupportContactsModelMapper(context);
            break;
          }
          case 90: {
            Context context = R$style.provideContext(DaggerBrokStockApp_HiltComponents_SingletonC.this.applicationContextModule);
            // Spotlight follows the same pattern as referral promo in case 103: a fresh repo from
            // the Context, wrapped by a fresh interactor on each request.
            SpotlightRepoImpl spotlightRepoImpl = new SpotlightRepoImpl(context);
            instance = new SpotlightInteractorImpl(spotlightRepoImpl);
            break;
          }
          case 91: {
            ActivityRetainedCImpl retainedC = ActivityRetainedCImpl.this;
            Retrofit retrofit = retainedC.singletonComponent().getRetrofit();
            MockManager mockManager = retainedC.getMockManager();
            NewsApiService newsApiService = new NewsApiService(retrofit, mockManager);
            Provider newsMockApiProvider = retainedC.newsMockApiProvider;
            if (newsMockApiProvider == null) {
              newsMockApiProvider = new SwitchingProvider<>(92);
              retainedC.newsMockApiProvider = newsMockApiProvider;
            }
            // Inner id 92 builds the NewsMockApi, only if the service asks for it.
            newsApiService.mockApi = DoubleCheck.lazy(newsMockApiProvider);
            NewsRepoImpl newsRepoImpl = new NewsRepoImpl(newsApiService);
            instance = new NewsInteractorImpl(newsRepoImpl);
            break;
          }
          case 92: {
            Context context = R$style.provideContext(DaggerBrokStockApp_HiltComponents_SingletonC.this.applicationContextModule);
            Gson gson = ReferralDirections.provideGson();
            instance = new NewsMockApi(context, gson);
            break;
          }
          case 93: {
            Objects.requireNonNull(ActivityRetainedCImpl.this);
            CurrencyMapper currencyMapper = new CurrencyMapper();
            // NewsModelMapper gets its own SymbolTradingModelMapper, not the one handed out by
            // case 115.
            SymbolTradingModelMapper symbolTradingModelMapper = new SymbolTradingModelMapper(currencyMapper);
            instance = new NewsModelMapper(symbolTradingModelMapper);
            break;
          }
          case 94: {
            Objects.requireNonNull(ActivityRetainedCImpl.this);
            PromoOptionsMapper promoOptionsMapper = new PromoOptionsMapper();
            instance = new AccountCreationPromoMapper(promoOptionsMapper);
            break;
          }
          case 95:
            instance = new PaymentHistoryItemModelMapper();
            break;
          case 96: {
            AccountModelMapper accountModelMapper = ActivityRetainedCImpl.this.getAccountModelMapper();
            instance = new PaymentsDataModelMapper(accountModelMapper);
            break;
          }
          case 97: {
            Objects.requireNonNull(ActivityRetainedCImpl.this);
            CurrencyMapper currencyMapper = new CurrencyMapper();
            instance = new PendingOrderModelsMapper(currencyMapper);
            break;
          }
          case 98: {
            Objects.requireNonNull(ActivityRetainedCImpl.this);
            CurrencyMapper currencyMapper = new CurrencyMapper();
            ItemGroupMapper itemGroupMapper = new ItemGroupMapper();
            StructureGroupMapper structureGroupMapper = new StructureGroupMapper(itemGroupMapper);
            instance = new PortfolioAnalysisMapper(currencyMapper, structureGroupMapper);
            break;
          }
          case 99: {
            Objects.requireNonNull(ActivityRetainedCImpl.this);
            // Three separate PositionsInfoProfitModelMappers are built: one for position updates
            // directly, one inside the position-cost mapper, and one for gift updates.
            PositionsInfoProfitModelMapper positionsInfoProfitModelMapper = new PositionsInfoProfitModelMapper();
            PositionsInfoProfitModelMapper positionsInfoProfitModelMapper1 = new PositionsInfoProfitModelMapper();
            PositionsInfoPositionCostModelMapper positionsInfoPositionCostModelMapper = new PositionsInfoPositionCostModelMapper(positionsInfoProfitModelMapper1);
            PositionsInfoPositionsUpdatesModelMapper positionsInfoPositionsUpdatesModelMapper = new PositionsInfoPositionsUpdatesModelMapper(positionsInfoProfitModelMapper,
                positionsInfoPositionCostModelMapper);
            PositionsInfoOrderCostModelMapper positionsInfoOrderCostModelMapper = new PositionsInfoOrderCostModelMapper();
            PositionsInfoOrdersUpdatesModelMapper positionsInfoOrdersUpdatesModelMapper = new PositionsInfoOrdersUpdatesModelMapper(positionsInfoOrderCostModelMapper);
            PositionsInfoProfitModelMapper positionsInfoProfitModelMapper2 = new PositionsInfoProfitModelMapper();
            PositionsInfoGiftUpdatesModelMapper positionsInfoGiftUpdatesModelMapper = new PositionsInfoGiftUpdatesModelMapper(positionsInfoProfitModelMapper2);
            // Argument order is positions updates, orders updates, gift updates.
            instance = new PositionsInfoModelMapper(positionsInfoPositionsUpdatesModelMapper, positionsInfoOrdersUpdatesModelMapper, positionsInfoGiftUpdatesModelMapper);
            break;
          }
          default: {
            int id1 = this.id;
            throw new AssertionError(id1);
          }
        }
        // Same unchecked cast as for ids 100-117. The caller's expected type must match the id.
        return (T) instance;
      }
    }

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

      @Override
      public ActivityCBuilder activity(Activity activity) {
        this.activity = activity;
        return this;
      }

      @Override
      public BrokStockApp_HiltComponents$ActivityC build() {
        return new ActivityCImpl(activity, null);
      }
    }

    /**
     * Component for one activity. As an inner class of ActivityRetainedCImpl, each activity
     * component belongs to a single activity-retained component and, through it, to the singleton
     * component. It holds one provider per view-model assisted factory, and each field is named
     * after its factory type with a Provider suffix.
     *
     * This is the activity-level component. It hands out the fragment component builder and the
     * view model factories for a single activity, and holds one provider field per assisted view
     * model factory.
     *
     * An inner class of ActivityRetainedCImpl. Each instance has its own set of cached provider
     * fields, so two ActivityCImpl instances never share a provider through these fields.
     *
     * Lazily created providers for the view-model assisted factories; each getter
     * creates its provider on first use through SwitchingProvider.
     *
     * This activity-level component is nested inside the retained component. Its injectors read
     * remoteConfig and clientManager from the enclosing ActivityRetainedCImpl, not from fields of
     * their own.
     *
     * The activity-level component. Its SwitchingProvider builds the ViewModel assisted factories
     * and takes their dependencies from the retained component and the singleton component that
     * enclose it.
     *
     * Inner class of the activity-retained component. Fragment components reach the view model
     * factory map through this class.
     *
     * Also an inner class, so each ActivityCImpl is bound to one ActivityRetainedCImpl and,
     * through it, to the outer component.
     *
     * Nested inside ActivityRetainedCImpl for the same reason, giving the chain singleton,
     * activity-retained, activity, fragment that the Hilt scope hierarchy follows. Moving any
     * class out of this nesting breaks the qualified this references further down.
     */
    public final class ActivityCImpl extends BrokStockApp_HiltComponents$ActivityC {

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
      /**
       * Starts null and is filled on the first call of the map method. Being volatile, a provider
       * written here on one thread is seen by threads that read the field afterwards. The field
       * keeps that provider for the life of this activity component.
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

      /**
       * The field name keeps the view model class's spelling. The map key built from it must use
       * the same letters.
       */
      public volatile Provider<AnalyticProfileAndRecommenadationsViewModel_AssistedFactory> analyticProfileAndRecommenadationsViewModel_AssistedFactoryProvider;

      public volatile Provider<AuthPinViewModel_AssistedFactory> authPinViewModel_AssistedFactoryProvider;

      public volatile Provider<BankAccountListViewModel_AssistedFactory> bankAccountListViewModel_AssistedFactoryProvider;

      public volatile Provider<BannerPreviewViewModel_AssistedFactory> bannerPreviewViewModel_AssistedFactoryProvider;

      /**
       * Factory types from the base package sit among the screen-level ones because the fields are
       * kept in alphabetical order of type name. Keeping that order makes it clear where a new
       * provider field belongs.
       */
      /**
       * Serves a view model from the presentation.base package. Its key in the map uses that
       * package, not presentation.viewmodel.
       */
      public volatile Provider<BaseCustomerAccountsViewModel_AssistedFactory> baseCustomerAccountsViewModel_AssistedFactoryProvider;

      /**
       * Same as the field above: its class, and so its map key, lives under presentation.base.
       */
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

      /**
       * Cached under switch index 63. This is filled in the same pass as the other inline fields,
       * so it is still null before the first map call.
       */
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

      /**
       * These fields start out null and are filled only by the matching getter, so reading a field
       * directly before its getter has run yields null; go through the getter. They are volatile
       * so that a provider stored by one thread is fully visible to another thread's later read.
       */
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

      /**
       * Twenty-one fields pair with twenty-one getters that use the consecutive ids 106 to 126 in
       * declaration order. Adding a factory takes a new field, a new getter and an id distinct
       * from those used here.
       */
      public volatile Provider<TabSymbolViewModel_AssistedFactory> tabSymbolViewModel_AssistedFactoryProvider;

      /**
       * Each provider field below stays null until its getter first runs. It is volatile so that a
       * provider stored by one thread is seen by readers on other threads.
       */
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

      public ActivityRetainedCImpl retainedComponent() {
        return ActivityRetainedCImpl.this;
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

      // Collects the view-model assisted factory providers keyed by view-model class name,
      // creating each cached provider on first use.
      public final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> getMapOfStringAndProviderOfViewModelAssistedFactoryOf() {
        // The expected size is 144. That is 106 entries built inline below, with switch indices 0
        // through 105, plus 38 entries taken from getter methods, from SetFingerprintViewModel
        // through YesNoDialogViewModel. It only sizes the backing map, so adding or removing an
        // entry without changing it alters capacity but not the contents. The builder is used as a
        // raw type, so a put is not checked at compile time against the map's declared value type.
        MapBuilder builder = MapBuilder.newMapBuilder(144);
        // The volatile field is read once into a local. The null check, the write-back and the put
        // then all use the same instance. Reading the field again between those steps could pick
        // up a provider that another thread stored in the meantime.
        Provider aboutUsViewModel_AssistedFactoryProvider = this.aboutUsViewModel_AssistedFactoryProvider;
        // No lock guards this check. Two threads that both see null each create a provider, and
        // the later write to the field stays. The map built by the earlier thread then holds a
        // different instance from the one left in the field.
        if (aboutUsViewModel_AssistedFactoryProvider == null) {
          // The number is the case this SwitchingProvider uses to decide which assisted factory it
          // hands out. Each cached field gets its own number, and AboutUsViewModel's is 0.
          aboutUsViewModel_AssistedFactoryProvider = new SwitchingProvider<>(0);
          this.aboutUsViewModel_AssistedFactoryProvider = aboutUsViewModel_AssistedFactoryProvider;
        }
        // The key is the view model's fully qualified class name, package included. A lookup by
        // class name reaches this entry only if the string matches exactly. A renamed or moved
        // view model needs this string changed as well.
        builder.put("com.dalneza.brokstock.presentation.viewmodel.AboutUsViewModel",
            aboutUsViewModel_AssistedFactoryProvider);
        // For the inline entries the switch index equals the entry's position in insertion order.
        // For example, AboutUsViewModel is 0, AboutViewModel is 1, ClosedDealViewModel is 34 and
        // SelectionOfBannersViewModel is 105.
        Provider aboutViewModel_AssistedFactoryProvider = this.aboutViewModel_AssistedFactoryProvider;
        if (aboutViewModel_AssistedFactoryProvider == null) {
          aboutViewModel_AssistedFactoryProvider = new SwitchingProvider<>(1);
          this.aboutViewModel_AssistedFactoryProvider = aboutViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.AboutViewModel",
            aboutViewModel_AssistedFactoryProvider);
        // Each block ties three things together: the cached field, the switch index and the key
        // string. If a block is copied and only some of them are changed, one key ends up serving
        // another view model's factory. Here all three name AccountAddressEditViewModel, with
        // index 2.
        Provider accountAddressEditViewModel_AssistedFactoryProvider = this.accountAddressEditViewModel_AssistedFactoryProvider;
        if (accountAddressEditViewModel_AssistedFactoryProvider == null) {
          accountAddressEditViewModel_AssistedFactoryProvider = new SwitchingProvider<>(2);
          this.accountAddressEditViewModel_AssistedFactoryProvider = accountAddressEditViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.AccountAddressEditViewModel",
            accountAddressEditViewModel_AssistedFactoryProvider);
        Provider accountAddressSearchViewModel_AssistedFactoryProvider = this.accountAddressSearchViewModel_AssistedFactoryProvider;
        if (accountAddressSearchViewModel_AssistedFactoryProvider == null) {
          accountAddressSearchViewModel_AssistedFactoryProvider = new SwitchingProvider<>(3);
          this.accountAddressSearchViewModel_AssistedFactoryProvider = accountAddressSearchViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.AccountAddressSearchViewModel",
            accountAddressSearchViewModel_AssistedFactoryProvider);
        Provider accountAddressViewModel_AssistedFactoryProvider = this.accountAddressViewModel_AssistedFactoryProvider;
        if (accountAddressViewModel_AssistedFactoryProvider == null) {
          accountAddressViewModel_AssistedFactoryProvider = new SwitchingProvider<>(4);
          this.accountAddressViewModel_AssistedFactoryProvider = accountAddressViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.AccountAddressViewModel",
            accountAddressViewModel_AssistedFactoryProvider);
        Provider accountExecutionTypeViewModel_AssistedFactoryProvider = this.accountExecutionTypeViewModel_AssistedFactoryProvider;
        if (accountExecutionTypeViewModel_AssistedFactoryProvider == null) {
          accountExecutionTypeViewModel_AssistedFactoryProvider = new SwitchingProvider<>(5);
          this.accountExecutionTypeViewModel_AssistedFactoryProvider = accountExecutionTypeViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.AccountExecutionTypeViewModel",
            accountExecutionTypeViewModel_AssistedFactoryProvider);
        Provider accountHeaderViewModel_AssistedFactoryProvider = this.accountHeaderViewModel_AssistedFactoryProvider;
        if (accountHeaderViewModel_AssistedFactoryProvider == null) {
          accountHeaderViewModel_AssistedFactoryProvider = new SwitchingProvider<>(6);
          this.accountHeaderViewModel_AssistedFactoryProvider = accountHeaderViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.AccountHeaderViewModel",
            accountHeaderViewModel_AssistedFactoryProvider);
        Provider accountLeverageSelectViewModel_AssistedFactoryProvider = this.accountLeverageSelectViewModel_AssistedFactoryProvider;
        if (accountLeverageSelectViewModel_AssistedFactoryProvider == null) {
          accountLeverageSelectViewModel_AssistedFactoryProvider = new SwitchingProvider<>(7);
          this.accountLeverageSelectViewModel_AssistedFactoryProvider = accountLeverageSelectViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.AccountLeverageSelectViewModel",
            accountLeverageSelectViewModel_AssistedFactoryProvider);
        Provider accountSelectViewModel_AssistedFactoryProvider = this.accountSelectViewModel_AssistedFactoryProvider;
        if (accountSelectViewModel_AssistedFactoryProvider == null) {
          accountSelectViewModel_AssistedFactoryProvider = new SwitchingProvider<>(8);
          this.accountSelectViewModel_AssistedFactoryProvider = accountSelectViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.AccountSelectViewModel",
            accountSelectViewModel_AssistedFactoryProvider);
        Provider accountSettingsLeverageViewModel_AssistedFactoryProvider = this.accountSettingsLeverageViewModel_AssistedFactoryProvider;
        if (accountSettingsLeverageViewModel_AssistedFactoryProvider == null) {
          accountSettingsLeverageViewModel_AssistedFactoryProvider = new SwitchingProvider<>(9);
          this.accountSettingsLeverageViewModel_AssistedFactoryProvider = accountSettingsLeverageViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.AccountSettingsLeverageViewModel",
            accountSettingsLeverageViewModel_AssistedFactoryProvider);
        // AccountSettingsSharedViewModel and AccountSettingsViewModel, at indices 10 and 11, are
        // distinct keys with distinct providers, although their names differ only by one word.
        Provider accountSettingsSharedViewModel_AssistedFactoryProvider = this.accountSettingsSharedViewModel_AssistedFactoryProvider;
        if (accountSettingsSharedViewModel_AssistedFactoryProvider == null) {
          accountSettingsSharedViewModel_AssistedFactoryProvider = new SwitchingProvider<>(10);
          this.accountSettingsSharedViewModel_AssistedFactoryProvider = accountSettingsSharedViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.AccountSettingsSharedViewModel",
            accountSettingsSharedViewModel_AssistedFactoryProvider);
        Provider accountSettingsViewModel_AssistedFactoryProvider = this.accountSettingsViewModel_AssistedFactoryProvider;
        if (accountSettingsViewModel_AssistedFactoryProvider == null) {
          accountSettingsViewModel_AssistedFactoryProvider = new SwitchingProvider<>(11);
          this.accountSettingsViewModel_AssistedFactoryProvider = accountSettingsViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.AccountSettingsViewModel",
            accountSettingsViewModel_AssistedFactoryProvider);
        Provider addBankAccountViewModel_AssistedFactoryProvider = this.addBankAccountViewModel_AssistedFactoryProvider;
        if (addBankAccountViewModel_AssistedFactoryProvider == null) {
          addBankAccountViewModel_AssistedFactoryProvider = new SwitchingProvider<>(12);
          this.addBankAccountViewModel_AssistedFactoryProvider = addBankAccountViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.AddBankAccountViewModel",
            addBankAccountViewModel_AssistedFactoryProvider);
        Provider addCardViewModel_AssistedFactoryProvider = this.addCardViewModel_AssistedFactoryProvider;
        if (addCardViewModel_AssistedFactoryProvider == null) {
          addCardViewModel_AssistedFactoryProvider = new SwitchingProvider<>(13);
          this.addCardViewModel_AssistedFactoryProvider = addCardViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.AddCardViewModel",
            addCardViewModel_AssistedFactoryProvider);
        Provider analyticProfileAndRecommenadationsViewModel_AssistedFactoryProvider = this.analyticProfileAndRecommenadationsViewModel_AssistedFactoryProvider;
        if (analyticProfileAndRecommenadationsViewModel_AssistedFactoryProvider == null) {
          analyticProfileAndRecommenadationsViewModel_AssistedFactoryProvider = new SwitchingProvider<>(14);
          this.analyticProfileAndRecommenadationsViewModel_AssistedFactoryProvider = analyticProfileAndRecommenadationsViewModel_AssistedFactoryProvider;
        }
        // The key repeats the class name's spelling exactly. Correcting the spelling in only one
        // of the two places would stop lookups reaching this entry.
        builder.put("com.dalneza.brokstock.presentation.viewmodel.AnalyticProfileAndRecommenadationsViewModel",
            analyticProfileAndRecommenadationsViewModel_AssistedFactoryProvider);
        Provider authPinViewModel_AssistedFactoryProvider = this.authPinViewModel_AssistedFactoryProvider;
        if (authPinViewModel_AssistedFactoryProvider == null) {
          authPinViewModel_AssistedFactoryProvider = new SwitchingProvider<>(15);
          this.authPinViewModel_AssistedFactoryProvider = authPinViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.AuthPinViewModel",
            authPinViewModel_AssistedFactoryProvider);
        Provider bankAccountListViewModel_AssistedFactoryProvider = this.bankAccountListViewModel_AssistedFactoryProvider;
        if (bankAccountListViewModel_AssistedFactoryProvider == null) {
          bankAccountListViewModel_AssistedFactoryProvider = new SwitchingProvider<>(16);
          this.bankAccountListViewModel_AssistedFactoryProvider = bankAccountListViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.BankAccountListViewModel",
            bankAccountListViewModel_AssistedFactoryProvider);
        Provider bannerPreviewViewModel_AssistedFactoryProvider = this.bannerPreviewViewModel_AssistedFactoryProvider;
        if (bannerPreviewViewModel_AssistedFactoryProvider == null) {
          bannerPreviewViewModel_AssistedFactoryProvider = new SwitchingProvider<>(17);
          this.bannerPreviewViewModel_AssistedFactoryProvider = bannerPreviewViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.BannerPreviewViewModel",
            bannerPreviewViewModel_AssistedFactoryProvider);
        Provider baseCustomerAccountsViewModel_AssistedFactoryProvider = this.baseCustomerAccountsViewModel_AssistedFactoryProvider;
        if (baseCustomerAccountsViewModel_AssistedFactoryProvider == null) {
          baseCustomerAccountsViewModel_AssistedFactoryProvider = new SwitchingProvider<>(18);
          this.baseCustomerAccountsViewModel_AssistedFactoryProvider = baseCustomerAccountsViewModel_AssistedFactoryProvider;
        }
        // This key sits in the presentation.base package, unlike the viewmodel-package keys around
        // it. The string follows the class's real package, not the package of its neighbours.
        builder.put("com.dalneza.brokstock.presentation.base.BaseCustomerAccountsViewModel",
            baseCustomerAccountsViewModel_AssistedFactoryProvider);
        Provider basePortfolioDetailedEntityViewModel_AssistedFactoryProvider = this.basePortfolioDetailedEntityViewModel_AssistedFactoryProvider;
        if (basePortfolioDetailedEntityViewModel_AssistedFactoryProvider == null) {
          basePortfolioDetailedEntityViewModel_AssistedFactoryProvider = new SwitchingProvider<>(19);
          this.basePortfolioDetailedEntityViewModel_AssistedFactoryProvider = basePortfolioDetailedEntityViewModel_AssistedFactoryProvider;
        }
        // Like the entry above, this key uses the presentation.base package. Moving the class to
        // the viewmodel package would need this string changed to match.
        builder.put("com.dalneza.brokstock.presentation.base.BasePortfolioDetailedEntityViewModel",
            basePortfolioDetailedEntityViewModel_AssistedFactoryProvider);
        Provider bonusStockDetailedInfoViewModel_AssistedFactoryProvider = this.bonusStockDetailedInfoViewModel_AssistedFactoryProvider;
        if (bonusStockDetailedInfoViewModel_AssistedFactoryProvider == null) {
          bonusStockDetailedInfoViewModel_AssistedFactoryProvider = new SwitchingProvider<>(20);
          this.bonusStockDetailedInfoViewModel_AssistedFactoryProvider = bonusStockDetailedInfoViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.BonusStockDetailedInfoViewModel",
            bonusStockDetailedInfoViewModel_AssistedFactoryProvider);
        Provider bonusStockDetailedTermsViewModel_AssistedFactoryProvider = this.bonusStockDetailedTermsViewModel_AssistedFactoryProvider;
        if (bonusStockDetailedTermsViewModel_AssistedFactoryProvider == null) {
          bonusStockDetailedTermsViewModel_AssistedFactoryProvider = new SwitchingProvider<>(21);
          this.bonusStockDetailedTermsViewModel_AssistedFactoryProvider = bonusStockDetailedTermsViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.BonusStockDetailedTermsViewModel",
            bonusStockDetailedTermsViewModel_AssistedFactoryProvider);
        // BonusStockDetailsViewModel has index 22 and is a separate entry from
        // BonusStockDetailedInfoViewModel (20) and BonusStockDetailedTermsViewModel (21).
        // Similar-looking keys must not be merged.
        Provider bonusStockDetailsViewModel_AssistedFactoryProvider = this.bonusStockDetailsViewModel_AssistedFactoryProvider;
        if (bonusStockDetailsViewModel_AssistedFactoryProvider == null) {
          bonusStockDetailsViewModel_AssistedFactoryProvider = new SwitchingProvider<>(22);
          this.bonusStockDetailsViewModel_AssistedFactoryProvider = bonusStockDetailsViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.BonusStockDetailsViewModel",
            bonusStockDetailsViewModel_AssistedFactoryProvider);
        Provider buySellRequoteViewModel_AssistedFactoryProvider = this.buySellRequoteViewModel_AssistedFactoryProvider;
        if (buySellRequoteViewModel_AssistedFactoryProvider == null) {
          buySellRequoteViewModel_AssistedFactoryProvider = new SwitchingProvider<>(23);
          this.buySellRequoteViewModel_AssistedFactoryProvider = buySellRequoteViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.BuySellRequoteViewModel",
            buySellRequoteViewModel_AssistedFactoryProvider);
        // The shared and non-shared buy/sell view models get separate keys, fields and indices (24
        // and 25). Each name resolves to its own factory.
        Provider buySellSharedViewModel_AssistedFactoryProvider = this.buySellSharedViewModel_AssistedFactoryProvider;
        if (buySellSharedViewModel_AssistedFactoryProvider == null) {
          buySellSharedViewModel_AssistedFactoryProvider = new SwitchingProvider<>(24);
          this.buySellSharedViewModel_AssistedFactoryProvider = buySellSharedViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.BuySellSharedViewModel",
            buySellSharedViewModel_AssistedFactoryProvider);
        Provider buySellViewModel_AssistedFactoryProvider = this.buySellViewModel_AssistedFactoryProvider;
        if (buySellViewModel_AssistedFactoryProvider == null) {
          buySellViewModel_AssistedFactoryProvider = new SwitchingProvider<>(25);
          this.buySellViewModel_AssistedFactoryProvider = buySellViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.BuySellViewModel",
            buySellViewModel_AssistedFactoryProvider);
        Provider cardDeleteViewModel_AssistedFactoryProvider = this.cardDeleteViewModel_AssistedFactoryProvider;
        if (cardDeleteViewModel_AssistedFactoryProvider == null) {
          cardDeleteViewModel_AssistedFactoryProvider = new SwitchingProvider<>(26);
          this.cardDeleteViewModel_AssistedFactoryProvider = cardDeleteViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.CardDeleteViewModel",
            cardDeleteViewModel_AssistedFactoryProvider);
        Provider cardListViewModel_AssistedFactoryProvider = this.cardListViewModel_AssistedFactoryProvider;
        if (cardListViewModel_AssistedFactoryProvider == null) {
          cardListViewModel_AssistedFactoryProvider = new SwitchingProvider<>(27);
          this.cardListViewModel_AssistedFactoryProvider = cardListViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.CardListViewModel",
            cardListViewModel_AssistedFactoryProvider);
        Provider changeBaseUrlViewModel_AssistedFactoryProvider = this.changeBaseUrlViewModel_AssistedFactoryProvider;
        if (changeBaseUrlViewModel_AssistedFactoryProvider == null) {
          changeBaseUrlViewModel_AssistedFactoryProvider = new SwitchingProvider<>(28);
          this.changeBaseUrlViewModel_AssistedFactoryProvider = changeBaseUrlViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.ChangeBaseUrlViewModel",
            changeBaseUrlViewModel_AssistedFactoryProvider);
        Provider changeOpenPriceViewModel_AssistedFactoryProvider = this.changeOpenPriceViewModel_AssistedFactoryProvider;
        if (changeOpenPriceViewModel_AssistedFactoryProvider == null) {
          changeOpenPriceViewModel_AssistedFactoryProvider = new SwitchingProvider<>(29);
          this.changeOpenPriceViewModel_AssistedFactoryProvider = changeOpenPriceViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.ChangeOpenPriceViewModel",
            changeOpenPriceViewModel_AssistedFactoryProvider);
        Provider chartSettingsViewModel_AssistedFactoryProvider = this.chartSettingsViewModel_AssistedFactoryProvider;
        if (chartSettingsViewModel_AssistedFactoryProvider == null) {
          chartSettingsViewModel_AssistedFactoryProvider = new SwitchingProvider<>(30);
          this.chartSettingsViewModel_AssistedFactoryProvider = chartSettingsViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.ChartSettingsViewModel",
            chartSettingsViewModel_AssistedFactoryProvider);
        Provider checkPasswordAttemptsExceedViewModel_AssistedFactoryProvider = this.checkPasswordAttemptsExceedViewModel_AssistedFactoryProvider;
        if (checkPasswordAttemptsExceedViewModel_AssistedFactoryProvider == null) {
          checkPasswordAttemptsExceedViewModel_AssistedFactoryProvider = new SwitchingProvider<>(31);
          this.checkPasswordAttemptsExceedViewModel_AssistedFactoryProvider = checkPasswordAttemptsExceedViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.CheckPasswordAttemptsExceedViewModel",
            checkPasswordAttemptsExceedViewModel_AssistedFactoryProvider);
        // CheckPasswordViewModel (32) and CheckPasswordAttemptsExceedViewModel (31) are separate
        // entries. The shorter name must not be treated as a prefix of the longer one, because
        // lookup needs an exact match.
        Provider checkPasswordViewModel_AssistedFactoryProvider = this.checkPasswordViewModel_AssistedFactoryProvider;
        if (checkPasswordViewModel_AssistedFactoryProvider == null) {
          checkPasswordViewModel_AssistedFactoryProvider = new SwitchingProvider<>(32);
          this.checkPasswordViewModel_AssistedFactoryProvider = checkPasswordViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.CheckPasswordViewModel",
            checkPasswordViewModel_AssistedFactoryProvider);
        Provider checkSmsCodeViewModel_AssistedFactoryProvider = this.checkSmsCodeViewModel_AssistedFactoryProvider;
        if (checkSmsCodeViewModel_AssistedFactoryProvider == null) {
          checkSmsCodeViewModel_AssistedFactoryProvider = new SwitchingProvider<>(33);
          this.checkSmsCodeViewModel_AssistedFactoryProvider = checkSmsCodeViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.CheckSmsCodeViewModel",
            checkSmsCodeViewModel_AssistedFactoryProvider);
        Provider closedDealViewModel_AssistedFactoryProvider = this.closedDealViewModel_AssistedFactoryProvider;
        if (closedDealViewModel_AssistedFactoryProvider == null) {
          // Index 34 is the last inline entry for which a field appears in the declarations at the
          // top. The indices run on without a gap to 105 at SelectionOfBannersViewModel.
          closedDealViewModel_AssistedFactoryProvider = new SwitchingProvider<>(34);
          this.closedDealViewModel_AssistedFactoryProvider = closedDealViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.ClosedDealViewModel",
            closedDealViewModel_AssistedFactoryProvider);
        // Continues the numbering at 35. Every inline index from 0 to 105 appears exactly once, so
        // a new inline entry takes a number that none of these blocks uses.
        Provider collectionWatchListViewModel_AssistedFactoryProvider = this.collectionWatchListViewModel_AssistedFactoryProvider;
        if (collectionWatchListViewModel_AssistedFactoryProvider == null) {
          collectionWatchListViewModel_AssistedFactoryProvider = new SwitchingProvider<>(35);
          this.collectionWatchListViewModel_AssistedFactoryProvider = collectionWatchListViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.CollectionWatchListViewModel",
            collectionWatchListViewModel_AssistedFactoryProvider);
        Provider collectionsViewModel_AssistedFactoryProvider = this.collectionsViewModel_AssistedFactoryProvider;
        if (collectionsViewModel_AssistedFactoryProvider == null) {
          collectionsViewModel_AssistedFactoryProvider = new SwitchingProvider<>(36);
          this.collectionsViewModel_AssistedFactoryProvider = collectionsViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.CollectionsViewModel",
            collectionsViewModel_AssistedFactoryProvider);
        Provider complainChatSelectFileSourceViewModel_AssistedFactoryProvider = this.complainChatSelectFileSourceViewModel_AssistedFactoryProvider;
        if (complainChatSelectFileSourceViewModel_AssistedFactoryProvider == null) {
          complainChatSelectFileSourceViewModel_AssistedFactoryProvider = new SwitchingProvider<>(37);
          this.complainChatSelectFileSourceViewModel_AssistedFactoryProvider = complainChatSelectFileSourceViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.ComplainChatSelectFileSourceViewModel",
            complainChatSelectFileSourceViewModel_AssistedFactoryProvider);
        Provider complainChatSharedViewModel_AssistedFactoryProvider = this.complainChatSharedViewModel_AssistedFactoryProvider;
        if (complainChatSharedViewModel_AssistedFactoryProvider == null) {
          complainChatSharedViewModel_AssistedFactoryProvider = new SwitchingProvider<>(38);
          this.complainChatSharedViewModel_AssistedFactoryProvider = complainChatSharedViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.ComplainChatSharedViewModel",
            complainChatSharedViewModel_AssistedFactoryProvider);
        Provider complainChatViewModel_AssistedFactoryProvider = this.complainChatViewModel_AssistedFactoryProvider;
        if (complainChatViewModel_AssistedFactoryProvider == null) {
          complainChatViewModel_AssistedFactoryProvider = new SwitchingProvider<>(39);
          this.complainChatViewModel_AssistedFactoryProvider = complainChatViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.ComplainChatViewModel",
            complainChatViewModel_AssistedFactoryProvider);
        Provider complainFilesPreviewViewModel_AssistedFactoryProvider = this.complainFilesPreviewViewModel_AssistedFactoryProvider;
        if (complainFilesPreviewViewModel_AssistedFactoryProvider == null) {
          complainFilesPreviewViewModel_AssistedFactoryProvider = new SwitchingProvider<>(40);
          this.complainFilesPreviewViewModel_AssistedFactoryProvider = complainFilesPreviewViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.ComplainFilesPreviewViewModel",
            complainFilesPreviewViewModel_AssistedFactoryProvider);
        Provider complainsHistoryViewModel_AssistedFactoryProvider = this.complainsHistoryViewModel_AssistedFactoryProvider;
        if (complainsHistoryViewModel_AssistedFactoryProvider == null) {
          complainsHistoryViewModel_AssistedFactoryProvider = new SwitchingProvider<>(41);
          this.complainsHistoryViewModel_AssistedFactoryProvider = complainsHistoryViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.ComplainsHistoryViewModel",
            complainsHistoryViewModel_AssistedFactoryProvider);
        Provider complainsSelectTypeViewModel_AssistedFactoryProvider = this.complainsSelectTypeViewModel_AssistedFactoryProvider;
        if (complainsSelectTypeViewModel_AssistedFactoryProvider == null) {
          complainsSelectTypeViewModel_AssistedFactoryProvider = new SwitchingProvider<>(42);
          this.complainsSelectTypeViewModel_AssistedFactoryProvider = complainsSelectTypeViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.ComplainsSelectTypeViewModel",
            complainsSelectTypeViewModel_AssistedFactoryProvider);
        Provider complainsSharedViewModel_AssistedFactoryProvider = this.complainsSharedViewModel_AssistedFactoryProvider;
        if (complainsSharedViewModel_AssistedFactoryProvider == null) {
          complainsSharedViewModel_AssistedFactoryProvider = new SwitchingProvider<>(43);
          this.complainsSharedViewModel_AssistedFactoryProvider = complainsSharedViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.ComplainsSharedViewModel",
            complainsSharedViewModel_AssistedFactoryProvider);
        Provider complainsViewModel_AssistedFactoryProvider = this.complainsViewModel_AssistedFactoryProvider;
        if (complainsViewModel_AssistedFactoryProvider == null) {
          complainsViewModel_AssistedFactoryProvider = new SwitchingProvider<>(44);
          this.complainsViewModel_AssistedFactoryProvider = complainsViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.ComplainsViewModel",
            complainsViewModel_AssistedFactoryProvider);
        Provider conditionDialogViewModel_AssistedFactoryProvider = this.conditionDialogViewModel_AssistedFactoryProvider;
        if (conditionDialogViewModel_AssistedFactoryProvider == null) {
          conditionDialogViewModel_AssistedFactoryProvider = new SwitchingProvider<>(45);
          this.conditionDialogViewModel_AssistedFactoryProvider = conditionDialogViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.ConditionDialogViewModel",
            conditionDialogViewModel_AssistedFactoryProvider);
        Provider conditionInputOutputViewModel_AssistedFactoryProvider = this.conditionInputOutputViewModel_AssistedFactoryProvider;
        if (conditionInputOutputViewModel_AssistedFactoryProvider == null) {
          conditionInputOutputViewModel_AssistedFactoryProvider = new SwitchingProvider<>(46);
          this.conditionInputOutputViewModel_AssistedFactoryProvider = conditionInputOutputViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.ConditionInputOutputViewModel",
            conditionInputOutputViewModel_AssistedFactoryProvider);
        Provider customerInfoViewModel_AssistedFactoryProvider = this.customerInfoViewModel_AssistedFactoryProvider;
        if (customerInfoViewModel_AssistedFactoryProvider == null) {
          customerInfoViewModel_AssistedFactoryProvider = new SwitchingProvider<>(47);
          this.customerInfoViewModel_AssistedFactoryProvider = customerInfoViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.CustomerInfoViewModel",
            customerInfoViewModel_AssistedFactoryProvider);
        Provider dealPositionsViewModel_AssistedFactoryProvider = this.dealPositionsViewModel_AssistedFactoryProvider;
        if (dealPositionsViewModel_AssistedFactoryProvider == null) {
          dealPositionsViewModel_AssistedFactoryProvider = new SwitchingProvider<>(48);
          this.dealPositionsViewModel_AssistedFactoryProvider = dealPositionsViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.DealPositionsViewModel",
            dealPositionsViewModel_AssistedFactoryProvider);
        Provider demoTradingViewModel_AssistedFactoryProvider = this.demoTradingViewModel_AssistedFactoryProvider;
        if (demoTradingViewModel_AssistedFactoryProvider == null) {
          demoTradingViewModel_AssistedFactoryProvider = new SwitchingProvider<>(49);
          this.demoTradingViewModel_AssistedFactoryProvider = demoTradingViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.DemoTradingViewModel",
            demoTradingViewModel_AssistedFactoryProvider);
        Provider developerReportViewModel_AssistedFactoryProvider = this.developerReportViewModel_AssistedFactoryProvider;
        if (developerReportViewModel_AssistedFactoryProvider == null) {
          developerReportViewModel_AssistedFactoryProvider = new SwitchingProvider<>(50);
          this.developerReportViewModel_AssistedFactoryProvider = developerReportViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.DeveloperReportViewModel",
            developerReportViewModel_AssistedFactoryProvider);
        Provider eventInformViewModel_AssistedFactoryProvider = this.eventInformViewModel_AssistedFactoryProvider;
        if (eventInformViewModel_AssistedFactoryProvider == null) {
          eventInformViewModel_AssistedFactoryProvider = new SwitchingProvider<>(51);
          this.eventInformViewModel_AssistedFactoryProvider = eventInformViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.EventInformViewModel",
            eventInformViewModel_AssistedFactoryProvider);
        Provider forecastViewModel_AssistedFactoryProvider = this.forecastViewModel_AssistedFactoryProvider;
        if (forecastViewModel_AssistedFactoryProvider == null) {
          forecastViewModel_AssistedFactoryProvider = new SwitchingProvider<>(52);
          this.forecastViewModel_AssistedFactoryProvider = forecastViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.ForecastViewModel",
            forecastViewModel_AssistedFactoryProvider);
        Provider fullscreenChartViewModel_AssistedFactoryProvider = this.fullscreenChartViewModel_AssistedFactoryProvider;
        if (fullscreenChartViewModel_AssistedFactoryProvider == null) {
          fullscreenChartViewModel_AssistedFactoryProvider = new SwitchingProvider<>(53);
          this.fullscreenChartViewModel_AssistedFactoryProvider = fullscreenChartViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.FullscreenChartViewModel",
            fullscreenChartViewModel_AssistedFactoryProvider);
        Provider giftStockTradingSessionClosedViewModel_AssistedFactoryProvider = this.giftStockTradingSessionClosedViewModel_AssistedFactoryProvider;
        if (giftStockTradingSessionClosedViewModel_AssistedFactoryProvider == null) {
          giftStockTradingSessionClosedViewModel_AssistedFactoryProvider = new SwitchingProvider<>(54);
          this.giftStockTradingSessionClosedViewModel_AssistedFactoryProvider = giftStockTradingSessionClosedViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.GiftStockTradingSessionClosedViewModel",
            giftStockTradingSessionClosedViewModel_AssistedFactoryProvider);
        Provider helpViewModel_AssistedFactoryProvider = this.helpViewModel_AssistedFactoryProvider;
        if (helpViewModel_AssistedFactoryProvider == null) {
          helpViewModel_AssistedFactoryProvider = new SwitchingProvider<>(55);
          this.helpViewModel_AssistedFactoryProvider = helpViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.HelpViewModel",
            helpViewModel_AssistedFactoryProvider);
        Provider historyOperationsViewModel_AssistedFactoryProvider = this.historyOperationsViewModel_AssistedFactoryProvider;
        if (historyOperationsViewModel_AssistedFactoryProvider == null) {
          historyOperationsViewModel_AssistedFactoryProvider = new SwitchingProvider<>(56);
          this.historyOperationsViewModel_AssistedFactoryProvider = historyOperationsViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.HistoryOperationsViewModel",
            historyOperationsViewModel_AssistedFactoryProvider);
        Provider homeViewModel_AssistedFactoryProvider = this.homeViewModel_AssistedFactoryProvider;
        if (homeViewModel_AssistedFactoryProvider == null) {
          homeViewModel_AssistedFactoryProvider = new SwitchingProvider<>(57);
          this.homeViewModel_AssistedFactoryProvider = homeViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.HomeViewModel",
            homeViewModel_AssistedFactoryProvider);
        Provider identityVerificationViewModel_AssistedFactoryProvider = this.identityVerificationViewModel_AssistedFactoryProvider;
        if (identityVerificationViewModel_AssistedFactoryProvider == null) {
          identityVerificationViewModel_AssistedFactoryProvider = new SwitchingProvider<>(58);
          this.identityVerificationViewModel_AssistedFactoryProvider = identityVerificationViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.IdentityVerificationViewModel",
            identityVerificationViewModel_AssistedFactoryProvider);
        Provider identityVerifyAttemptsExceedViewModel_AssistedFactoryProvider = this.identityVerifyAttemptsExceedViewModel_AssistedFactoryProvider;
        if (identityVerifyAttemptsExceedViewModel_AssistedFactoryProvider == null) {
          identityVerifyAttemptsExceedViewModel_AssistedFactoryProvider = new SwitchingProvider<>(59);
          this.identityVerifyAttemptsExceedViewModel_AssistedFactoryProvider = identityVerifyAttemptsExceedViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.IdentityVerifyAttemptsExceedViewModel",
            identityVerifyAttemptsExceedViewModel_AssistedFactoryProvider);
        Provider infoWithSubmitButtonViewModel_AssistedFactoryProvider = this.infoWithSubmitButtonViewModel_AssistedFactoryProvider;
        if (infoWithSubmitButtonViewModel_AssistedFactoryProvider == null) {
          infoWithSubmitButtonViewModel_AssistedFactoryProvider = new SwitchingProvider<>(60);
          this.infoWithSubmitButtonViewModel_AssistedFactoryProvider = infoWithSubmitButtonViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.InfoWithSubmitButtonViewModel",
            infoWithSubmitButtonViewModel_AssistedFactoryProvider);
        Provider leverageChangeWarningViewModel_AssistedFactoryProvider = this.leverageChangeWarningViewModel_AssistedFactoryProvider;
        if (leverageChangeWarningViewModel_AssistedFactoryProvider == null) {
          leverageChangeWarningViewModel_AssistedFactoryProvider = new SwitchingProvider<>(61);
          this.leverageChangeWarningViewModel_AssistedFactoryProvider = leverageChangeWarningViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.LeverageChangeWarningViewModel",
            leverageChangeWarningViewModel_AssistedFactoryProvider);
        Provider liveTexChatViewModel_AssistedFactoryProvider = this.liveTexChatViewModel_AssistedFactoryProvider;
        if (liveTexChatViewModel_AssistedFactoryProvider == null) {
          liveTexChatViewModel_AssistedFactoryProvider = new SwitchingProvider<>(62);
          this.liveTexChatViewModel_AssistedFactoryProvider = liveTexChatViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.LiveTexChatViewModel",
            liveTexChatViewModel_AssistedFactoryProvider);
        Provider logViewModel_AssistedFactoryProvider = this.logViewModel_AssistedFactoryProvider;
        if (logViewModel_AssistedFactoryProvider == null) {
          logViewModel_AssistedFactoryProvider = new SwitchingProvider<>(63);
          this.logViewModel_AssistedFactoryProvider = logViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.LogViewModel",
            logViewModel_AssistedFactoryProvider);
        Provider mainActionsViewModel_AssistedFactoryProvider = this.mainActionsViewModel_AssistedFactoryProvider;
        if (mainActionsViewModel_AssistedFactoryProvider == null) {
          mainActionsViewModel_AssistedFactoryProvider = new SwitchingProvider<>(64);
          this.mainActionsViewModel_AssistedFactoryProvider = mainActionsViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.MainActionsViewModel",
            mainActionsViewModel_AssistedFactoryProvider);
        Provider marginTradingWarningViewModel_AssistedFactoryProvider = this.marginTradingWarningViewModel_AssistedFactoryProvider;
        if (marginTradingWarningViewModel_AssistedFactoryProvider == null) {
          marginTradingWarningViewModel_AssistedFactoryProvider = new SwitchingProvider<>(65);
          this.marginTradingWarningViewModel_AssistedFactoryProvider = marginTradingWarningViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.MarginTradingWarningViewModel",
            marginTradingWarningViewModel_AssistedFactoryProvider);
        Provider newsDetailViewModel_AssistedFactoryProvider = this.newsDetailViewModel_AssistedFactoryProvider;
        if (newsDetailViewModel_AssistedFactoryProvider == null) {
          newsDetailViewModel_AssistedFactoryProvider = new SwitchingProvider<>(66);
          this.newsDetailViewModel_AssistedFactoryProvider = newsDetailViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.NewsDetailViewModel",
            newsDetailViewModel_AssistedFactoryProvider);
        Provider newsViewModel_AssistedFactoryProvider = this.newsViewModel_AssistedFactoryProvider;
        if (newsViewModel_AssistedFactoryProvider == null) {
          newsViewModel_AssistedFactoryProvider = new SwitchingProvider<>(67);
          this.newsViewModel_AssistedFactoryProvider = newsViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.NewsViewModel",
            newsViewModel_AssistedFactoryProvider);
        Provider openAccountApplicantFormViewModel_AssistedFactoryProvider = this.openAccountApplicantFormViewModel_AssistedFactoryProvider;
        if (openAccountApplicantFormViewModel_AssistedFactoryProvider == null) {
          openAccountApplicantFormViewModel_AssistedFactoryProvider = new SwitchingProvider<>(68);
          this.openAccountApplicantFormViewModel_AssistedFactoryProvider = openAccountApplicantFormViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.OpenAccountApplicantFormViewModel",
            openAccountApplicantFormViewModel_AssistedFactoryProvider);
        Provider openAccountEmploymentSelectViewModel_AssistedFactoryProvider = this.openAccountEmploymentSelectViewModel_AssistedFactoryProvider;
        if (openAccountEmploymentSelectViewModel_AssistedFactoryProvider == null) {
          openAccountEmploymentSelectViewModel_AssistedFactoryProvider = new SwitchingProvider<>(69);
          this.openAccountEmploymentSelectViewModel_AssistedFactoryProvider = openAccountEmploymentSelectViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.OpenAccountEmploymentSelectViewModel",
            openAccountEmploymentSelectViewModel_AssistedFactoryProvider);
        Provider openAccountInfoViewModel_AssistedFactoryProvider = this.openAccountInfoViewModel_AssistedFactoryProvider;
        if (openAccountInfoViewModel_AssistedFactoryProvider == null) {
          openAccountInfoViewModel_AssistedFactoryProvider = new SwitchingProvider<>(70);
          this.openAccountInfoViewModel_AssistedFactoryProvider = openAccountInfoViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.OpenAccountInfoViewModel",
            openAccountInfoViewModel_AssistedFactoryProvider);
        Provider openAccountInitViewModel_AssistedFactoryProvider = this.openAccountInitViewModel_AssistedFactoryProvider;
        if (openAccountInitViewModel_AssistedFactoryProvider == null) {
          openAccountInitViewModel_AssistedFactoryProvider = new SwitchingProvider<>(71);
          this.openAccountInitViewModel_AssistedFactoryProvider = openAccountInitViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.OpenAccountInitViewModel",
            openAccountInitViewModel_AssistedFactoryProvider);
        Provider openAccountStatusViewModel_AssistedFactoryProvider = this.openAccountStatusViewModel_AssistedFactoryProvider;
        if (openAccountStatusViewModel_AssistedFactoryProvider == null) {
          openAccountStatusViewModel_AssistedFactoryProvider = new SwitchingProvider<>(72);
          this.openAccountStatusViewModel_AssistedFactoryProvider = openAccountStatusViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.OpenAccountStatusViewModel",
            openAccountStatusViewModel_AssistedFactoryProvider);
        Provider openAccountTermsViewModel_AssistedFactoryProvider = this.openAccountTermsViewModel_AssistedFactoryProvider;
        if (openAccountTermsViewModel_AssistedFactoryProvider == null) {
          openAccountTermsViewModel_AssistedFactoryProvider = new SwitchingProvider<>(73);
          this.openAccountTermsViewModel_AssistedFactoryProvider = openAccountTermsViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.OpenAccountTermsViewModel",
            openAccountTermsViewModel_AssistedFactoryProvider);
        // OpenAccountViewModel, at index 74, is placed after the longer OpenAccount... names in
        // both key and index order.
        Provider openAccountViewModel_AssistedFactoryProvider = this.openAccountViewModel_AssistedFactoryProvider;
        if (openAccountViewModel_AssistedFactoryProvider == null) {
          openAccountViewModel_AssistedFactoryProvider = new SwitchingProvider<>(74);
          this.openAccountViewModel_AssistedFactoryProvider = openAccountViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.OpenAccountViewModel",
            openAccountViewModel_AssistedFactoryProvider);
        Provider openedPositionCloseViewModel_AssistedFactoryProvider = this.openedPositionCloseViewModel_AssistedFactoryProvider;
        if (openedPositionCloseViewModel_AssistedFactoryProvider == null) {
          openedPositionCloseViewModel_AssistedFactoryProvider = new SwitchingProvider<>(75);
          this.openedPositionCloseViewModel_AssistedFactoryProvider = openedPositionCloseViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.OpenedPositionCloseViewModel",
            openedPositionCloseViewModel_AssistedFactoryProvider);
        Provider openedPositionDetailedViewModel_AssistedFactoryProvider = this.openedPositionDetailedViewModel_AssistedFactoryProvider;
        if (openedPositionDetailedViewModel_AssistedFactoryProvider == null) {
          openedPositionDetailedViewModel_AssistedFactoryProvider = new SwitchingProvider<>(76);
          this.openedPositionDetailedViewModel_AssistedFactoryProvider = openedPositionDetailedViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.OpenedPositionDetailedViewModel",
            openedPositionDetailedViewModel_AssistedFactoryProvider);
        Provider operationsInfoDialogViewModel_AssistedFactoryProvider = this.operationsInfoDialogViewModel_AssistedFactoryProvider;
        if (operationsInfoDialogViewModel_AssistedFactoryProvider == null) {
          operationsInfoDialogViewModel_AssistedFactoryProvider = new SwitchingProvider<>(77);
          this.operationsInfoDialogViewModel_AssistedFactoryProvider = operationsInfoDialogViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.OperationsInfoDialogViewModel",
            operationsInfoDialogViewModel_AssistedFactoryProvider);
        Provider orderStateChangedViewModel_AssistedFactoryProvider = this.orderStateChangedViewModel_AssistedFactoryProvider;
        if (orderStateChangedViewModel_AssistedFactoryProvider == null) {
          orderStateChangedViewModel_AssistedFactoryProvider = new SwitchingProvider<>(78);
          this.orderStateChangedViewModel_AssistedFactoryProvider = orderStateChangedViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.OrderStateChangedViewModel",
            orderStateChangedViewModel_AssistedFactoryProvider);
        Provider orderTypeSelectViewModel_AssistedFactoryProvider = this.orderTypeSelectViewModel_AssistedFactoryProvider;
        if (orderTypeSelectViewModel_AssistedFactoryProvider == null) {
          orderTypeSelectViewModel_AssistedFactoryProvider = new SwitchingProvider<>(79);
          this.orderTypeSelectViewModel_AssistedFactoryProvider = orderTypeSelectViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.OrderTypeSelectViewModel",
            orderTypeSelectViewModel_AssistedFactoryProvider);
        Provider paymentsHistoryItemDetailViewModel_AssistedFactoryProvider = this.paymentsHistoryItemDetailViewModel_AssistedFactoryProvider;
        if (paymentsHistoryItemDetailViewModel_AssistedFactoryProvider == null) {
          paymentsHistoryItemDetailViewModel_AssistedFactoryProvider = new SwitchingProvider<>(80);
          this.paymentsHistoryItemDetailViewModel_AssistedFactoryProvider = paymentsHistoryItemDetailViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.PaymentsHistoryItemDetailViewModel",
            paymentsHistoryItemDetailViewModel_AssistedFactoryProvider);
        Provider paymentsHistoryViewModel_AssistedFactoryProvider = this.paymentsHistoryViewModel_AssistedFactoryProvider;
        if (paymentsHistoryViewModel_AssistedFactoryProvider == null) {
          paymentsHistoryViewModel_AssistedFactoryProvider = new SwitchingProvider<>(81);
          this.paymentsHistoryViewModel_AssistedFactoryProvider = paymentsHistoryViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.PaymentsHistoryViewModel",
            paymentsHistoryViewModel_AssistedFactoryProvider);
        Provider paymentsSharedViewModel_AssistedFactoryProvider = this.paymentsSharedViewModel_AssistedFactoryProvider;
        if (paymentsSharedViewModel_AssistedFactoryProvider == null) {
          paymentsSharedViewModel_AssistedFactoryProvider = new SwitchingProvider<>(82);
          this.paymentsSharedViewModel_AssistedFactoryProvider = paymentsSharedViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.PaymentsSharedViewModel",
            paymentsSharedViewModel_AssistedFactoryProvider);
        Provider paymentsViewModel_AssistedFactoryProvider = this.paymentsViewModel_AssistedFactoryProvider;
        if (paymentsViewModel_AssistedFactoryProvider == null) {
          paymentsViewModel_AssistedFactoryProvider = new SwitchingProvider<>(83);
          this.paymentsViewModel_AssistedFactoryProvider = paymentsViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.PaymentsViewModel",
            paymentsViewModel_AssistedFactoryProvider);
        Provider pendingOrderCloseViewModel_AssistedFactoryProvider = this.pendingOrderCloseViewModel_AssistedFactoryProvider;
        if (pendingOrderCloseViewModel_AssistedFactoryProvider == null) {
          pendingOrderCloseViewModel_AssistedFactoryProvider = new SwitchingProvider<>(84);
          this.pendingOrderCloseViewModel_AssistedFactoryProvider = pendingOrderCloseViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.PendingOrderCloseViewModel",
            pendingOrderCloseViewModel_AssistedFactoryProvider);
        Provider pendingOrderDetailedViewModel_AssistedFactoryProvider = this.pendingOrderDetailedViewModel_AssistedFactoryProvider;
        if (pendingOrderDetailedViewModel_AssistedFactoryProvider == null) {
          pendingOrderDetailedViewModel_AssistedFactoryProvider = new SwitchingProvider<>(85);
          this.pendingOrderDetailedViewModel_AssistedFactoryProvider = pendingOrderDetailedViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.PendingOrderDetailedViewModel",
            pendingOrderDetailedViewModel_AssistedFactoryProvider);
        Provider pendingOrdersViewModel_AssistedFactoryProvider = this.pendingOrdersViewModel_AssistedFactoryProvider;
        if (pendingOrdersViewModel_AssistedFactoryProvider == null) {
          pendingOrdersViewModel_AssistedFactoryProvider = new SwitchingProvider<>(86);
          this.pendingOrdersViewModel_AssistedFactoryProvider = pendingOrdersViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.PendingOrdersViewModel",
            pendingOrdersViewModel_AssistedFactoryProvider);
        Provider portfolioAnalysisViewModel_AssistedFactoryProvider = this.portfolioAnalysisViewModel_AssistedFactoryProvider;
        if (portfolioAnalysisViewModel_AssistedFactoryProvider == null) {
          portfolioAnalysisViewModel_AssistedFactoryProvider = new SwitchingProvider<>(87);
          this.portfolioAnalysisViewModel_AssistedFactoryProvider = portfolioAnalysisViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.PortfolioAnalysisViewModel",
            portfolioAnalysisViewModel_AssistedFactoryProvider);
        Provider portfolioDetailedEntitySharedViewModel_AssistedFactoryProvider = this.portfolioDetailedEntitySharedViewModel_AssistedFactoryProvider;
        if (portfolioDetailedEntitySharedViewModel_AssistedFactoryProvider == null) {
          portfolioDetailedEntitySharedViewModel_AssistedFactoryProvider = new SwitchingProvider<>(88);
          this.portfolioDetailedEntitySharedViewModel_AssistedFactoryProvider = portfolioDetailedEntitySharedViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.PortfolioDetailedEntitySharedViewModel",
            portfolioDetailedEntitySharedViewModel_AssistedFactoryProvider);
        Provider portfolioGiftStockDetailedViewModel_AssistedFactoryProvider = this.portfolioGiftStockDetailedViewModel_AssistedFactoryProvider;
        if (portfolioGiftStockDetailedViewModel_AssistedFactoryProvider == null) {
          portfolioGiftStockDetailedViewModel_AssistedFactoryProvider = new SwitchingProvider<>(89);
          this.portfolioGiftStockDetailedViewModel_AssistedFactoryProvider = portfolioGiftStockDetailedViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.PortfolioGiftStockDetailedViewModel",
            portfolioGiftStockDetailedViewModel_AssistedFactoryProvider);
        Provider portfolioGiftStockSellViewModel_AssistedFactoryProvider = this.portfolioGiftStockSellViewModel_AssistedFactoryProvider;
        if (portfolioGiftStockSellViewModel_AssistedFactoryProvider == null) {
          portfolioGiftStockSellViewModel_AssistedFactoryProvider = new SwitchingProvider<>(90);
          this.portfolioGiftStockSellViewModel_AssistedFactoryProvider = portfolioGiftStockSellViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.PortfolioGiftStockSellViewModel",
            portfolioGiftStockSellViewModel_AssistedFactoryProvider);
        Provider portfolioSharedViewModel_AssistedFactoryProvider = this.portfolioSharedViewModel_AssistedFactoryProvider;
        if (portfolioSharedViewModel_AssistedFactoryProvider == null) {
          portfolioSharedViewModel_AssistedFactoryProvider = new SwitchingProvider<>(91);
          this.portfolioSharedViewModel_AssistedFactoryProvider = portfolioSharedViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.PortfolioSharedViewModel",
            portfolioSharedViewModel_AssistedFactoryProvider);
        // PortfolioViewModel, at index 92, follows PortfolioSharedViewModel (91) and the other
        // Portfolio... entries. Each one still needs an exact-match key of its own.
        Provider portfolioViewModel_AssistedFactoryProvider = this.portfolioViewModel_AssistedFactoryProvider;
        if (portfolioViewModel_AssistedFactoryProvider == null) {
          portfolioViewModel_AssistedFactoryProvider = new SwitchingProvider<>(92);
          this.portfolioViewModel_AssistedFactoryProvider = portfolioViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.PortfolioViewModel",
            portfolioViewModel_AssistedFactoryProvider);
        Provider profileAccountsViewModel_AssistedFactoryProvider = this.profileAccountsViewModel_AssistedFactoryProvider;
        if (profileAccountsViewModel_AssistedFactoryProvider == null) {
          profileAccountsViewModel_AssistedFactoryProvider = new SwitchingProvider<>(93);
          this.profileAccountsViewModel_AssistedFactoryProvider = profileAccountsViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.ProfileAccountsViewModel",
            profileAccountsViewModel_AssistedFactoryProvider);
        Provider profileViewModel_AssistedFactoryProvider = this.profileViewModel_AssistedFactoryProvider;
        if (profileViewModel_AssistedFactoryProvider == null) {
          profileViewModel_AssistedFactoryProvider = new SwitchingProvider<>(94);
          this.profileViewModel_AssistedFactoryProvider = profileViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.ProfileViewModel",
            profileViewModel_AssistedFactoryProvider);
        Provider promoListViewModel_AssistedFactoryProvider = this.promoListViewModel_AssistedFactoryProvider;
        if (promoListViewModel_AssistedFactoryProvider == null) {
          promoListViewModel_AssistedFactoryProvider = new SwitchingProvider<>(95);
          this.promoListViewModel_AssistedFactoryProvider = promoListViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.PromoListViewModel",
            promoListViewModel_AssistedFactoryProvider);
        Provider quoteLatencyTooltipViewModel_AssistedFactoryProvider = this.quoteLatencyTooltipViewModel_AssistedFactoryProvider;
        if (quoteLatencyTooltipViewModel_AssistedFactoryProvider == null) {
          quoteLatencyTooltipViewModel_AssistedFactoryProvider = new SwitchingProvider<>(96);
          this.quoteLatencyTooltipViewModel_AssistedFactoryProvider = quoteLatencyTooltipViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.QuoteLatencyTooltipViewModel",
            quoteLatencyTooltipViewModel_AssistedFactoryProvider);
        Provider receivedBonusStockCongratsViewModel_AssistedFactoryProvider = this.receivedBonusStockCongratsViewModel_AssistedFactoryProvider;
        if (receivedBonusStockCongratsViewModel_AssistedFactoryProvider == null) {
          receivedBonusStockCongratsViewModel_AssistedFactoryProvider = new SwitchingProvider<>(97);
          this.receivedBonusStockCongratsViewModel_AssistedFactoryProvider = receivedBonusStockCongratsViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.ReceivedBonusStockCongratsViewModel",
            receivedBonusStockCongratsViewModel_AssistedFactoryProvider);
        Provider receivedBonusStockOpenedViewModel_AssistedFactoryProvider = this.receivedBonusStockOpenedViewModel_AssistedFactoryProvider;
        if (receivedBonusStockOpenedViewModel_AssistedFactoryProvider == null) {
          receivedBonusStockOpenedViewModel_AssistedFactoryProvider = new SwitchingProvider<>(98);
          this.receivedBonusStockOpenedViewModel_AssistedFactoryProvider = receivedBonusStockOpenedViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.ReceivedBonusStockOpenedViewModel",
            receivedBonusStockOpenedViewModel_AssistedFactoryProvider);
        Provider referralOpenAccountViewModel_AssistedFactoryProvider = this.referralOpenAccountViewModel_AssistedFactoryProvider;
        if (referralOpenAccountViewModel_AssistedFactoryProvider == null) {
          referralOpenAccountViewModel_AssistedFactoryProvider = new SwitchingProvider<>(99);
          this.referralOpenAccountViewModel_AssistedFactoryProvider = referralOpenAccountViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.ReferralOpenAccountViewModel",
            referralOpenAccountViewModel_AssistedFactoryProvider);
        Provider referralProgramDetailsViewModel_AssistedFactoryProvider = this.referralProgramDetailsViewModel_AssistedFactoryProvider;
        if (referralProgramDetailsViewModel_AssistedFactoryProvider == null) {
          referralProgramDetailsViewModel_AssistedFactoryProvider = new SwitchingProvider<>(100);
          this.referralProgramDetailsViewModel_AssistedFactoryProvider = referralProgramDetailsViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.ReferralProgramDetailsViewModel",
            referralProgramDetailsViewModel_AssistedFactoryProvider);
        Provider referralProgramViewModel_AssistedFactoryProvider = this.referralProgramViewModel_AssistedFactoryProvider;
        if (referralProgramViewModel_AssistedFactoryProvider == null) {
          referralProgramViewModel_AssistedFactoryProvider = new SwitchingProvider<>(101);
          this.referralProgramViewModel_AssistedFactoryProvider = referralProgramViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.ReferralProgramViewModel",
            referralProgramViewModel_AssistedFactoryProvider);
        Provider referralPromoViewModel_AssistedFactoryProvider = this.referralPromoViewModel_AssistedFactoryProvider;
        if (referralPromoViewModel_AssistedFactoryProvider == null) {
          referralPromoViewModel_AssistedFactoryProvider = new SwitchingProvider<>(102);
          this.referralPromoViewModel_AssistedFactoryProvider = referralPromoViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.ReferralPromoViewModel",
            referralPromoViewModel_AssistedFactoryProvider);
        Provider replenishmentExternalViewModel_AssistedFactoryProvider = this.replenishmentExternalViewModel_AssistedFactoryProvider;
        if (replenishmentExternalViewModel_AssistedFactoryProvider == null) {
          replenishmentExternalViewModel_AssistedFactoryProvider = new SwitchingProvider<>(103);
          this.replenishmentExternalViewModel_AssistedFactoryProvider = replenishmentExternalViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.ReplenishmentExternalViewModel",
            replenishmentExternalViewModel_AssistedFactoryProvider);
        Provider replenishmentViewModel_AssistedFactoryProvider = this.replenishmentViewModel_AssistedFactoryProvider;
        if (replenishmentViewModel_AssistedFactoryProvider == null) {
          replenishmentViewModel_AssistedFactoryProvider = new SwitchingProvider<>(104);
          this.replenishmentViewModel_AssistedFactoryProvider = replenishmentViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.ReplenishmentViewModel",
            replenishmentViewModel_AssistedFactoryProvider);
        // This is the last inline entry, at index 105. Counting from 0, that gives 106 inline
        // entries, the number the sizing of 144 depends on.
        Provider selectionOfBannersViewModel_AssistedFactoryProvider = this.selectionOfBannersViewModel_AssistedFactoryProvider;
        if (selectionOfBannersViewModel_AssistedFactoryProvider == null) {
          selectionOfBannersViewModel_AssistedFactoryProvider = new SwitchingProvider<>(105);
          this.selectionOfBannersViewModel_AssistedFactoryProvider = selectionOfBannersViewModel_AssistedFactoryProvider;
        }
        builder.put("com.dalneza.brokstock.presentation.viewmodel.SelectionOfBannersViewModel",
            selectionOfBannersViewModel_AssistedFactoryProvider);
        // From here on, entries come from per-view-model getter methods instead of the inline null
        // check above. The map holds whatever provider each getter returns, so how these are
        // cached is decided in the getters, not here.
        Provider<SetFingerprintViewModel_AssistedFactory> setFingerprintViewModel_AssistedFactoryProvider = getSetFingerprintViewModel_AssistedFactoryProvider();
        // This provider passes through a typed local before the put. It still goes into the raw
        // builder, so nothing checks it against the map's value type.
        builder.put("com.dalneza.brokstock.presentation.viewmodel.SetFingerprintViewModel",
            setFingerprintViewModel_AssistedFactoryProvider);
        // The getter is called directly inside the put. The map receives its result without any
        // local null check here.
        builder.put("com.dalneza.brokstock.presentation.viewmodel.SetPasswordViewModel",
            getSetPasswordViewModel_AssistedFactoryProvider());
        builder.put("com.dalneza.brokstock.presentation.viewmodel.SetPinViewModel",
            getSetPinViewModel_AssistedFactoryProvider());
        builder.put("com.dalneza.brokstock.presentation.viewmodel.SignOutConfirmViewModel",
            getSignOutConfirmViewModel_AssistedFactoryProvider());
        builder.put("com.dalneza.brokstock.presentation.viewmodel.SignupViewModel",
            getSignupViewModel_AssistedFactoryProvider());
        builder.put("com.dalneza.brokstock.presentation.viewmodel.SlTpSelectViewModel",
            getSlTpSelectViewModel_AssistedFactoryProvider());
        builder.put("com.dalneza.brokstock.presentation.viewmodel.SlTpSetViewModel",
            getSlTpSetViewModel_AssistedFactoryProvider());
        builder.put("com.dalneza.brokstock.presentation.viewmodel.SmartScoreViewModel",
            getSmartScoreViewModel_AssistedFactoryProvider());
        builder.put("com.dalneza.brokstock.presentation.viewmodel.SmartScoreWhatIsViewModel",
            getSmartScoreWhatIsViewModel_AssistedFactoryProvider());
        builder.put("com.dalneza.brokstock.presentation.viewmodel.SymbolReachPriceViewModel",
            getSymbolReachPriceViewModel_AssistedFactoryProvider());
        builder.put("com.dalneza.brokstock.presentation.viewmodel.SymbolSearchFeedbackViewModel",
            getSymbolSearchFeedbackViewModel_AssistedFactoryProvider());
        builder.put("com.dalneza.brokstock.presentation.viewmodel.SymbolSelectViewModel",
            getSymbolSelectViewModel_AssistedFactoryProvider());
        builder.put("com.dalneza.brokstock.presentation.viewmodel.TabSymbolAboutViewModel",
            getTabSymbolAboutViewModel_AssistedFactoryProvider());
        builder.put("com.dalneza.brokstock.presentation.viewmodel.TabSymbolChartViewModel",
            getTabSymbolChartViewModel_AssistedFactoryProvider());
        builder.put("com.dalneza.brokstock.presentation.viewmodel.TabSymbolEventDescriptionViewModel",
            getTabSymbolEventDescriptionViewModel_AssistedFactoryProvider());
        builder.put("com.dalneza.brokstock.presentation.viewmodel.TabSymbolEventsFilterSelectorViewModel",
            getTabSymbolEventsFilterSelectorViewModel_AssistedFactoryProvider());
        builder.put("com.dalneza.brokstock.presentation.viewmodel.TabSymbolEventsViewModel",
            getTabSymbolEventsViewModel_AssistedFactoryProvider());
        builder.put("com.dalneza.brokstock.presentation.viewmodel.TabSymbolIndicatorsViewModel",
            getTabSymbolIndicatorsViewModel_AssistedFactoryProvider());
        builder.put("com.dalneza.brokstock.presentation.viewmodel.TabSymbolNewsViewModel",
            getTabSymbolNewsViewModel_AssistedFactoryProvider());
        builder.put("com.dalneza.brokstock.presentation.viewmodel.TabSymbolSpecsViewModel",
            getTabSymbolSpecsViewModel_AssistedFactoryProvider());
        // TabSymbolViewModel comes after the longer TabSymbol... keys. Each of these keys still
        // names a separate view model and maps to the provider from its own getter.
        builder.put("com.dalneza.brokstock.presentation.viewmodel.TabSymbolViewModel",
            getTabSymbolViewModel_AssistedFactoryProvider());
        builder.put("com.dalneza.brokstock.presentation.viewmodel.TitleTextDialogViewModel",
            getTitleTextDialogViewModel_AssistedFactoryProvider());
        builder.put("com.dalneza.brokstock.presentation.viewmodel.TitleTextLoadingDescriptionViewModel",
            getTitleTextLoadingDescriptionViewModel_AssistedFactoryProvider());
        builder.put("com.dalneza.brokstock.presentation.viewmodel.ToolTipDialogViewModel",
            getToolTipDialogViewModel_AssistedFactoryProvider());
        builder.put("com.dalneza.brokstock.presentation.viewmodel.TradingPositionSharedViewModel",
            getTradingPositionSharedViewModel_AssistedFactoryProvider());
        // TradingSharedViewModel and TradingViewModel have separate getters and separate keys.
        // Swapping the two getter calls would route each name to the other's factory.
        builder.put("com.dalneza.brokstock.presentation.viewmodel.TradingSharedViewModel",
            getTradingSharedViewModel_AssistedFactoryProvider());
        builder.put("com.dalneza.brokstock.presentation.viewmodel.TradingViewModel",
            getTradingViewModel_AssistedFactoryProvider());
        builder.put("com.dalneza.brokstock.presentation.viewmodel.UserDeletedViewModel",
            getUserDeletedViewModel_AssistedFactoryProvider());
        builder.put("com.dalneza.brokstock.presentation.viewmodel.UserSuspendedViewModel",
            getUserSuspendedViewModel_AssistedFactoryProvider());
        builder.put("com.dalneza.brokstock.presentation.viewmodel.WatchlistSearchViewModel",
            getWatchlistSearchViewModel_AssistedFactoryProvider());
        builder.put("com.dalneza.brokstock.presentation.viewmodel.WatchlistViewModel",
            getWatchlistViewModel_AssistedFactoryProvider());
        builder.put("com.dalneza.brokstock.presentation.viewmodel.WelcomeViewModel",
            getWelcomeViewModel_AssistedFactoryProvider());
        builder.put("com.dalneza.brokstock.presentation.viewmodel.WithdrawBankAccountSelectViewModel",
            getWithdrawBankAccountSelectViewModel_AssistedFactoryProvider());
        builder.put("com.dalneza.brokstock.presentation.viewmodel.WithdrawCardSelectViewModel",
            getWithdrawCardSelectViewModel_AssistedFactoryProvider());
        builder.put("com.dalneza.brokstock.presentation.viewmodel.WithdrawMethodSelectViewModel",
            getWithdrawMethodSelectViewModel_AssistedFactoryProvider());
        // WithdrawViewModel and WithdrawalDetailsViewModel are different keys from different
        // getters, although their names differ by only a few letters.
        builder.put("com.dalneza.brokstock.presentation.viewmodel.WithdrawViewModel",
            getWithdrawViewModel_AssistedFactoryProvider());
        builder.put("com.dalneza.brokstock.presentation.viewmodel.WithdrawalDetailsViewModel",
            getWithdrawalDetailsViewModel_AssistedFactoryProvider());
        // This is the last put before the build, and the 144th entry in total: 106 inline plus 38
        // from getters.
        builder.put("com.dalneza.brokstock.presentation.viewmodel.YesNoDialogViewModel",
            getYesNoDialogViewModel_AssistedFactoryProvider());
        // Each call builds and returns a new map. The first 106 entries reuse the cached
        // providers, so two calls give two different map objects that hold the same provider
        // instances for those keys.
        return builder.build();
      }

      /**
       * Once a provider has been stored, every call returns that same provider. There is no lock,
       * so two threads that both find null can each build a SwitchingProvider and return their
       * own. The field keeps whichever write lands last, and later calls return that one.
       */
      public final Provider<SetFingerprintViewModel_AssistedFactory> getSetFingerprintViewModel_AssistedFactoryProvider() {
        // The volatile field is read once into a local, so the null test and the return see the
        // same value. After the first call, the common path costs a single volatile read.
        Provider<SetFingerprintViewModel_AssistedFactory> setFingerprintViewModel_AssistedFactoryProvider = this.setFingerprintViewModel_AssistedFactoryProvider;
        if (setFingerprintViewModel_AssistedFactoryProvider == null) {
          // The number 106 is all that tells SwitchingProvider which factory to build. The type
          // argument is only inferred from the local variable, so the compiler cannot check that
          // 106 matches SetFingerprintViewModel_AssistedFactory. A wrong number would only show up
          // where the provider's result is used.
          setFingerprintViewModel_AssistedFactoryProvider = new SwitchingProvider<>(106);
          // Store before returning so that later calls reuse this provider instead of creating
          // another one.
          this.setFingerprintViewModel_AssistedFactoryProvider = setFingerprintViewModel_AssistedFactoryProvider;
        }
        // Return the local rather than reading the field again, since a concurrent write could
        // otherwise make this call hand back a provider other than the one it tested or created.
        return setFingerprintViewModel_AssistedFactoryProvider;
      }

      /**
       * This getter follows the same lazy pattern with id 107. The rules above on ids, races and
       * the local copy hold for every getter down to id 126.
       */
      public final Provider<SetPasswordViewModel_AssistedFactory> getSetPasswordViewModel_AssistedFactoryProvider() {
        Provider<SetPasswordViewModel_AssistedFactory> setPasswordViewModel_AssistedFactoryProvider = this.setPasswordViewModel_AssistedFactoryProvider;
        if (setPasswordViewModel_AssistedFactoryProvider == null) {
          setPasswordViewModel_AssistedFactoryProvider = new SwitchingProvider<>(107);
          this.setPasswordViewModel_AssistedFactoryProvider = setPasswordViewModel_AssistedFactoryProvider;
        }
        return setPasswordViewModel_AssistedFactoryProvider;
      }

      public final Provider<SetPinViewModel_AssistedFactory> getSetPinViewModel_AssistedFactoryProvider() {
        Provider<SetPinViewModel_AssistedFactory> setPinViewModel_AssistedFactoryProvider = this.setPinViewModel_AssistedFactoryProvider;
        if (setPinViewModel_AssistedFactoryProvider == null) {
          setPinViewModel_AssistedFactoryProvider = new SwitchingProvider<>(108);
          this.setPinViewModel_AssistedFactoryProvider = setPinViewModel_AssistedFactoryProvider;
        }
        return setPinViewModel_AssistedFactoryProvider;
      }

      public final Provider<SignOutConfirmViewModel_AssistedFactory> getSignOutConfirmViewModel_AssistedFactoryProvider() {
        Provider<SignOutConfirmViewModel_AssistedFactory> signOutConfirmViewModel_AssistedFactoryProvider = this.signOutConfirmViewModel_AssistedFactoryProvider;
        if (signOutConfirmViewModel_AssistedFactoryProvider == null) {
          signOutConfirmViewModel_AssistedFactoryProvider = new SwitchingProvider<>(109);
          this.signOutConfirmViewModel_AssistedFactoryProvider = signOutConfirmViewModel_AssistedFactoryProvider;
        }
        return signOutConfirmViewModel_AssistedFactoryProvider;
      }

      public final Provider<SignupViewModel_AssistedFactory> getSignupViewModel_AssistedFactoryProvider() {
        Provider<SignupViewModel_AssistedFactory> signupViewModel_AssistedFactoryProvider = this.signupViewModel_AssistedFactoryProvider;
        if (signupViewModel_AssistedFactoryProvider == null) {
          signupViewModel_AssistedFactoryProvider = new SwitchingProvider<>(110);
          this.signupViewModel_AssistedFactoryProvider = signupViewModel_AssistedFactoryProvider;
        }
        return signupViewModel_AssistedFactoryProvider;
      }

      public final Provider<SlTpSelectViewModel_AssistedFactory> getSlTpSelectViewModel_AssistedFactoryProvider() {
        Provider<SlTpSelectViewModel_AssistedFactory> slTpSelectViewModel_AssistedFactoryProvider = this.slTpSelectViewModel_AssistedFactoryProvider;
        if (slTpSelectViewModel_AssistedFactoryProvider == null) {
          slTpSelectViewModel_AssistedFactoryProvider = new SwitchingProvider<>(111);
          this.slTpSelectViewModel_AssistedFactoryProvider = slTpSelectViewModel_AssistedFactoryProvider;
        }
        return slTpSelectViewModel_AssistedFactoryProvider;
      }

      public final Provider<SlTpSetViewModel_AssistedFactory> getSlTpSetViewModel_AssistedFactoryProvider() {
        Provider<SlTpSetViewModel_AssistedFactory> slTpSetViewModel_AssistedFactoryProvider = this.slTpSetViewModel_AssistedFactoryProvider;
        if (slTpSetViewModel_AssistedFactoryProvider == null) {
          slTpSetViewModel_AssistedFactoryProvider = new SwitchingProvider<>(112);
          this.slTpSetViewModel_AssistedFactoryProvider = slTpSetViewModel_AssistedFactoryProvider;
        }
        return slTpSetViewModel_AssistedFactoryProvider;
      }

      public final Provider<SmartScoreViewModel_AssistedFactory> getSmartScoreViewModel_AssistedFactoryProvider() {
        Provider<SmartScoreViewModel_AssistedFactory> smartScoreViewModel_AssistedFactoryProvider = this.smartScoreViewModel_AssistedFactoryProvider;
        if (smartScoreViewModel_AssistedFactoryProvider == null) {
          smartScoreViewModel_AssistedFactoryProvider = new SwitchingProvider<>(113);
          this.smartScoreViewModel_AssistedFactoryProvider = smartScoreViewModel_AssistedFactoryProvider;
        }
        return smartScoreViewModel_AssistedFactoryProvider;
      }

      public final Provider<SmartScoreWhatIsViewModel_AssistedFactory> getSmartScoreWhatIsViewModel_AssistedFactoryProvider() {
        Provider<SmartScoreWhatIsViewModel_AssistedFactory> smartScoreWhatIsViewModel_AssistedFactoryProvider = this.smartScoreWhatIsViewModel_AssistedFactoryProvider;
        if (smartScoreWhatIsViewModel_AssistedFactoryProvider == null) {
          smartScoreWhatIsViewModel_AssistedFactoryProvider = new SwitchingProvider<>(114);
          this.smartScoreWhatIsViewModel_AssistedFactoryProvider = smartScoreWhatIsViewModel_AssistedFactoryProvider;
        }
        return smartScoreWhatIsViewModel_AssistedFactoryProvider;
      }

      public final Provider<SymbolReachPriceViewModel_AssistedFactory> getSymbolReachPriceViewModel_AssistedFactoryProvider() {
        Provider<SymbolReachPriceViewModel_AssistedFactory> symbolReachPriceViewModel_AssistedFactoryProvider = this.symbolReachPriceViewModel_AssistedFactoryProvider;
        if (symbolReachPriceViewModel_AssistedFactoryProvider == null) {
          symbolReachPriceViewModel_AssistedFactoryProvider = new SwitchingProvider<>(115);
          this.symbolReachPriceViewModel_AssistedFactoryProvider = symbolReachPriceViewModel_AssistedFactoryProvider;
        }
        return symbolReachPriceViewModel_AssistedFactoryProvider;
      }

      public final Provider<SymbolSearchFeedbackViewModel_AssistedFactory> getSymbolSearchFeedbackViewModel_AssistedFactoryProvider() {
        Provider<SymbolSearchFeedbackViewModel_AssistedFactory> symbolSearchFeedbackViewModel_AssistedFactoryProvider = this.symbolSearchFeedbackViewModel_AssistedFactoryProvider;
        if (symbolSearchFeedbackViewModel_AssistedFactoryProvider == null) {
          symbolSearchFeedbackViewModel_AssistedFactoryProvider = new SwitchingProvider<>(116);
          this.symbolSearchFeedbackViewModel_AssistedFactoryProvider = symbolSearchFeedbackViewModel_AssistedFactoryProvider;
        }
        return symbolSearchFeedbackViewModel_AssistedFactoryProvider;
      }

      public final Provider<SymbolSelectViewModel_AssistedFactory> getSymbolSelectViewModel_AssistedFactoryProvider() {
        Provider<SymbolSelectViewModel_AssistedFactory> symbolSelectViewModel_AssistedFactoryProvider = this.symbolSelectViewModel_AssistedFactoryProvider;
        if (symbolSelectViewModel_AssistedFactoryProvider == null) {
          symbolSelectViewModel_AssistedFactoryProvider = new SwitchingProvider<>(117);
          this.symbolSelectViewModel_AssistedFactoryProvider = symbolSelectViewModel_AssistedFactoryProvider;
        }
        return symbolSelectViewModel_AssistedFactoryProvider;
      }

      public final Provider<TabSymbolAboutViewModel_AssistedFactory> getTabSymbolAboutViewModel_AssistedFactoryProvider() {
        Provider<TabSymbolAboutViewModel_AssistedFactory> tabSymbolAboutViewModel_AssistedFactoryProvider = this.tabSymbolAboutViewModel_AssistedFactoryProvider;
        if (tabSymbolAboutViewModel_AssistedFactoryProvider == null) {
          tabSymbolAboutViewModel_AssistedFactoryProvider = new SwitchingProvider<>(118);
          this.tabSymbolAboutViewModel_AssistedFactoryProvider = tabSymbolAboutViewModel_AssistedFactoryProvider;
        }
        return tabSymbolAboutViewModel_AssistedFactoryProvider;
      }

      public final Provider<TabSymbolChartViewModel_AssistedFactory> getTabSymbolChartViewModel_AssistedFactoryProvider() {
        Provider<TabSymbolChartViewModel_AssistedFactory> tabSymbolChartViewModel_AssistedFactoryProvider = this.tabSymbolChartViewModel_AssistedFactoryProvider;
        if (tabSymbolChartViewModel_AssistedFactoryProvider == null) {
          tabSymbolChartViewModel_AssistedFactoryProvider = new SwitchingProvider<>(119);
          this.tabSymbolChartViewModel_AssistedFactoryProvider = tabSymbolChartViewModel_AssistedFactoryProvider;
        }
        return tabSymbolChartViewModel_AssistedFactoryProvider;
      }

      public final Provider<TabSymbolEventDescriptionViewModel_AssistedFactory> getTabSymbolEventDescriptionViewModel_AssistedFactoryProvider() {
        Provider<TabSymbolEventDescriptionViewModel_AssistedFactory> tabSymbolEventDescriptionViewModel_AssistedFactoryProvider = this.tabSymbolEventDescriptionViewModel_AssistedFactoryProvider;
        if (tabSymbolEventDescriptionViewModel_AssistedFactoryProvider == null) {
          tabSymbolEventDescriptionViewModel_AssistedFactoryProvider = new SwitchingProvider<>(120);
          this.tabSymbolEventDescriptionViewModel_AssistedFactoryProvider = tabSymbolEventDescriptionViewModel_AssistedFactoryProvider;
        }
        return tabSymbolEventDescriptionViewModel_AssistedFactoryProvider;
      }

      public final Provider<TabSymbolEventsFilterSelectorViewModel_AssistedFactory> getTabSymbolEventsFilterSelectorViewModel_AssistedFactoryProvider() {
        Provider<TabSymbolEventsFilterSelectorViewModel_AssistedFactory> tabSymbolEventsFilterSelectorViewModel_AssistedFactoryProvider = this.tabSymbolEventsFilterSelectorViewModel_AssistedFactoryProvider;
        if (tabSymbolEventsFilterSelectorViewModel_AssistedFactoryProvider == null) {
          tabSymbolEventsFilterSelectorViewModel_AssistedFactoryProvider = new SwitchingProvider<>(121);
          this.tabSymbolEventsFilterSelectorViewModel_AssistedFactoryProvider = tabSymbolEventsFilterSelectorViewModel_AssistedFactoryProvider;
        }
        return tabSymbolEventsFilterSelectorViewModel_AssistedFactoryProvider;
      }

      public final Provider<TabSymbolEventsViewModel_AssistedFactory> getTabSymbolEventsViewModel_AssistedFactoryProvider() {
        Provider<TabSymbolEventsViewModel_AssistedFactory> tabSymbolEventsViewModel_AssistedFactoryProvider = this.tabSymbolEventsViewModel_AssistedFactoryProvider;
        if (tabSymbolEventsViewModel_AssistedFactoryProvider == null) {
          tabSymbolEventsViewModel_AssistedFactoryProvider = new SwitchingProvider<>(122);
          this.tabSymbolEventsViewModel_AssistedFactoryProvider = tabSymbolEventsViewModel_AssistedFactoryProvider;
        }
        return tabSymbolEventsViewModel_AssistedFactoryProvider;
      }

      public final Provider<TabSymbolIndicatorsViewModel_AssistedFactory> getTabSymbolIndicatorsViewModel_AssistedFactoryProvider() {
        Provider<TabSymbolIndicatorsViewModel_AssistedFactory> tabSymbolIndicatorsViewModel_AssistedFactoryProvider = this.tabSymbolIndicatorsViewModel_AssistedFactoryProvider;
        if (tabSymbolIndicatorsViewModel_AssistedFactoryProvider == null) {
          tabSymbolIndicatorsViewModel_AssistedFactoryProvider = new SwitchingProvider<>(123);
          this.tabSymbolIndicatorsViewModel_AssistedFactoryProvider = tabSymbolIndicatorsViewModel_AssistedFactoryProvider;
        }
        return tabSymbolIndicatorsViewModel_AssistedFactoryProvider;
      }

      public final Provider<TabSymbolNewsViewModel_AssistedFactory> getTabSymbolNewsViewModel_AssistedFactoryProvider() {
        Provider<TabSymbolNewsViewModel_AssistedFactory> tabSymbolNewsViewModel_AssistedFactoryProvider = this.tabSymbolNewsViewModel_AssistedFactoryProvider;
        if (tabSymbolNewsViewModel_AssistedFactoryProvider == null) {
          tabSymbolNewsViewModel_AssistedFactoryProvider = new SwitchingProvider<>(124);
          this.tabSymbolNewsViewModel_AssistedFactoryProvider = tabSymbolNewsViewModel_AssistedFactoryProvider;
        }
        return tabSymbolNewsViewModel_AssistedFactoryProvider;
      }

      public final Provider<TabSymbolSpecsViewModel_AssistedFactory> getTabSymbolSpecsViewModel_AssistedFactoryProvider() {
        Provider<TabSymbolSpecsViewModel_AssistedFactory> tabSymbolSpecsViewModel_AssistedFactoryProvider = this.tabSymbolSpecsViewModel_AssistedFactoryProvider;
        if (tabSymbolSpecsViewModel_AssistedFactoryProvider == null) {
          tabSymbolSpecsViewModel_AssistedFactoryProvider = new SwitchingProvider<>(125);
          this.tabSymbolSpecsViewModel_AssistedFactoryProvider = tabSymbolSpecsViewModel_AssistedFactoryProvider;
        }
        return tabSymbolSpecsViewModel_AssistedFactoryProvider;
      }

      /**
       * This is the last getter, with id 126. When renaming or removing a factory, change its
       * field, getter and id together so each getter keeps its own number.
       */
      public final Provider<TabSymbolViewModel_AssistedFactory> getTabSymbolViewModel_AssistedFactoryProvider() {
        Provider<TabSymbolViewModel_AssistedFactory> tabSymbolViewModel_AssistedFactoryProvider = this.tabSymbolViewModel_AssistedFactoryProvider;
        if (tabSymbolViewModel_AssistedFactoryProvider == null) {
          tabSymbolViewModel_AssistedFactoryProvider = new SwitchingProvider<>(126);
          this.tabSymbolViewModel_AssistedFactoryProvider = tabSymbolViewModel_AssistedFactoryProvider;
        }
        return tabSymbolViewModel_AssistedFactoryProvider;
      }

      public final Provider<TitleTextDialogViewModel_AssistedFactory> getTitleTextDialogViewModel_AssistedFactoryProvider(
          ) {
        // The volatile field is read once into a local, so the null check and the return both work
        // on the same value. Without the local, another write could land between those two reads.
        // If two threads race here, each may build its own SwitchingProvider and the later write
        // stays in the field. Both carry the same id.
        Provider<TitleTextDialogViewModel_AssistedFactory> local = titleTextDialogViewModel_AssistedFactoryProvider;
        if (local == null) {
          // The id is the only state a SwitchingProvider holds, so it alone tells these providers
          // apart. The getters use 127 through 143 in declaration order, one id each. A new getter
          // must take an id that no other getter uses.
          local = new SwitchingProvider<>(127);
          titleTextDialogViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      public final Provider<TitleTextLoadingDescriptionViewModel_AssistedFactory> getTitleTextLoadingDescriptionViewModel_AssistedFactoryProvider(
          ) {
        Provider<TitleTextLoadingDescriptionViewModel_AssistedFactory> local = titleTextLoadingDescriptionViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(128);
          titleTextLoadingDescriptionViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      public final Provider<ToolTipDialogViewModel_AssistedFactory> getToolTipDialogViewModel_AssistedFactoryProvider(
          ) {
        Provider<ToolTipDialogViewModel_AssistedFactory> local = toolTipDialogViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(129);
          toolTipDialogViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      public final Provider<TradingPositionSharedViewModel_AssistedFactory> getTradingPositionSharedViewModel_AssistedFactoryProvider(
          ) {
        Provider<TradingPositionSharedViewModel_AssistedFactory> local = tradingPositionSharedViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(130);
          tradingPositionSharedViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      public final Provider<TradingSharedViewModel_AssistedFactory> getTradingSharedViewModel_AssistedFactoryProvider(
          ) {
        Provider<TradingSharedViewModel_AssistedFactory> local = tradingSharedViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(131);
          tradingSharedViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      public final Provider<TradingViewModel_AssistedFactory> getTradingViewModel_AssistedFactoryProvider(
          ) {
        Provider<TradingViewModel_AssistedFactory> local = tradingViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(132);
          tradingViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      public final Provider<UserDeletedViewModel_AssistedFactory> getUserDeletedViewModel_AssistedFactoryProvider(
          ) {
        Provider<UserDeletedViewModel_AssistedFactory> local = userDeletedViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(133);
          userDeletedViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      public final Provider<UserSuspendedViewModel_AssistedFactory> getUserSuspendedViewModel_AssistedFactoryProvider(
          ) {
        Provider<UserSuspendedViewModel_AssistedFactory> local = userSuspendedViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(134);
          userSuspendedViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      public final Provider<WatchlistSearchViewModel_AssistedFactory> getWatchlistSearchViewModel_AssistedFactoryProvider(
          ) {
        Provider<WatchlistSearchViewModel_AssistedFactory> local = watchlistSearchViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(135);
          watchlistSearchViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      public final Provider<WatchlistViewModel_AssistedFactory> getWatchlistViewModel_AssistedFactoryProvider(
          ) {
        Provider<WatchlistViewModel_AssistedFactory> local = watchlistViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(136);
          watchlistViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      public final Provider<WelcomeViewModel_AssistedFactory> getWelcomeViewModel_AssistedFactoryProvider(
          ) {
        Provider<WelcomeViewModel_AssistedFactory> local = welcomeViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(137);
          welcomeViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      public final Provider<WithdrawBankAccountSelectViewModel_AssistedFactory> getWithdrawBankAccountSelectViewModel_AssistedFactoryProvider(
          ) {
        Provider<WithdrawBankAccountSelectViewModel_AssistedFactory> local = withdrawBankAccountSelectViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(138);
          withdrawBankAccountSelectViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      public final Provider<WithdrawCardSelectViewModel_AssistedFactory> getWithdrawCardSelectViewModel_AssistedFactoryProvider(
          ) {
        Provider<WithdrawCardSelectViewModel_AssistedFactory> local = withdrawCardSelectViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(139);
          withdrawCardSelectViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      public final Provider<WithdrawMethodSelectViewModel_AssistedFactory> getWithdrawMethodSelectViewModel_AssistedFactoryProvider(
          ) {
        Provider<WithdrawMethodSelectViewModel_AssistedFactory> local = withdrawMethodSelectViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(140);
          withdrawMethodSelectViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      public final Provider<WithdrawViewModel_AssistedFactory> getWithdrawViewModel_AssistedFactoryProvider(
          ) {
        Provider<WithdrawViewModel_AssistedFactory> local = withdrawViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(141);
          withdrawViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      public final Provider<WithdrawalDetailsViewModel_AssistedFactory> getWithdrawalDetailsViewModel_AssistedFactoryProvider(
          ) {
        Provider<WithdrawalDetailsViewModel_AssistedFactory> local = withdrawalDetailsViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(142);
          withdrawalDetailsViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      public final Provider<YesNoDialogViewModel_AssistedFactory> getYesNoDialogViewModel_AssistedFactoryProvider(
          ) {
        Provider<YesNoDialogViewModel_AssistedFactory> local = yesNoDialogViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(143);
          yesNoDialogViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      @Override
      public void injectFullscreenChartActivity(
          FullscreenChartActivity fullscreenChartActivity) {
        // The fields are set in the same order as in injectMainActivity: remoteConfig, then the
        // push manager call, then clientManager.
        fullscreenChartActivity.remoteConfig = ActivityRetainedCImpl.getRemoteConfig(ActivityRetainedCImpl.this);
        // The push manager is resolved but not stored on this activity.
        DaggerBrokStockApp_HiltComponents_SingletonC.getPushManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        fullscreenChartActivity.clientManager = ActivityRetainedCImpl.getClientManager(ActivityRetainedCImpl.this);
      }

      @Override
      public void injectMainActivity(MainActivity mainActivity) {
        // remoteConfig and clientManager come from the enclosing retained component. Every
        // activity component under the same ActivityRetainedCImpl reads them through the same
        // accessors.
        mainActivity.remoteConfig = ActivityRetainedCImpl.getRemoteConfig(ActivityRetainedCImpl.this);
        // This is the same accessor that injectFullscreenChartActivity calls. Here its result is
        // kept on the activity.
        mainActivity.pushManager = DaggerBrokStockApp_HiltComponents_SingletonC.getPushManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        mainActivity.clientManager = ActivityRetainedCImpl.getClientManager(ActivityRetainedCImpl.this);
        // This value is not memoized. Each call to injectMainActivity builds a new
        // CountryProviderImpl from the context that R$style.provideContext returns for
        // applicationContextModule.
        mainActivity.countryProvider = new CountryProviderImpl(R$style.provideContext(DaggerBrokStockApp_HiltComponents_SingletonC.this.applicationContextModule));
      }

      /**
       * This provider is created with an int id that it stores in a final field. T is fixed only
       * by the getter that creates it, and nothing here ties the id to T. Pairing the right id
       * with the right type is left to the getters above.
       *
       * A single provider class serves every ViewModel factory binding of the activity
       * component. The id chosen at construction decides which factory get() builds.
       */
      public final class SwitchingProvider<T> implements Provider<T> {
        /**
         * Fixed for the lifetime of this provider. 0 to 99 are built in get(), and anything
         * from 200 upward or from -100 downward throws AssertionError.
         */
        /**
         * Chooses which factory get1 builds. It is set once and never changes, so a given instance
         * always yields the same kind of factory.
         */
        public final int id;

        public SwitchingProvider(int id) {
          this.id = id;
        }

            @Override
            public T get() {
                // Copying the final field into a local gives both switches the same value. Both
                // AssertionErrors still report this.id, and the two values are always equal.
                int id = this.id;
                // ids 0..99 are built here, ids 100..199 by get1()
                switch (id / 100) {
                    case 0:
                        break;
                    case 1:
                        return get1();
                    default:
                        // Reached for any id of 200 or more, and for any id of -100 or less. For
                        // example, 200 / 100 is 2 and -100 / 100 is -1. The id is put in the error
                        // so a bad wiring can be traced.
                        throw new AssertionError(this.id);
                }
                // Every call to get() runs a constructor below and returns a new factory object.
                // Nothing in this class caches the result, so two get() calls on the same provider
                // return two distinct factories.
                Object result;
                switch (id) {
                    case 0:
                        {
                            // The qualified this names the retained component that encloses this
                            // activity component, so no local alias is needed for a single
                            // accessor call.
                            Provider profileInteractorImplProvider = ActivityRetainedCImpl.getProfileInteractorImplProvider(ActivityRetainedCImpl.this);
                            result = new AboutUsViewModel_AssistedFactory(profileInteractorImplProvider);
                            break;
                        }
                    case 1:
                        // No dependencies, so the factory is built with no arguments. The same
                        // holds for every case below that calls a no-argument constructor.
                        result = new AboutViewModel_AssistedFactory();
                        break;
                    case 2:
                        {
                            // The local alias avoids repeating the qualified this. retainedComponent()
                            // leads to the retained component and retainedComponent().singletonComponent() to the
                            // singleton.
                            ActivityCImpl activityC = ActivityCImpl.this;
                            Provider openAccountInteractorImplProvider = ActivityRetainedCImpl.getOpenAccountInteractorImplProvider(activityC.retainedComponent());
                            ActivityRetainedCImpl retainedC = activityC.retainedComponent();
                            Provider addressFormFieldsMapperProvider = retainedC.addressFormFieldsMapperProvider;
                            // The retained component's field is filled the first time any case
                            // needs it and is reused by later requests. The check and the store
                            // are not synchronized. If two threads arrive together, each may
                            // create a provider, and the field keeps whichever was written last.
                            // Because the field is volatile, a reader sees the stored reference
                            // only after it is fully constructed.
                            if (addressFormFieldsMapperProvider == null) {
                                // Writing retainedC.new creates ActivityRetainedCImpl's own
                                // SwitchingProvider, so 9 is an id in that class's numbering and
                                // has nothing to do with case 9 of this switch. Only the provider
                                // object is made here. No get() is called, so the mapper itself is
                                // not built by this case.
                                addressFormFieldsMapperProvider = retainedC.new SwitchingProvider<>(9);
                                retainedC.addressFormFieldsMapperProvider = addressFormFieldsMapperProvider;
                            }
                            Provider analyticsManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            Provider accountCreateApiImplProvider = ActivityRetainedCImpl.getAccountCreateApiImplProvider(activityC.retainedComponent());
                            // The factory receives providers, not built objects. Whatever they
                            // supply is obtained only when the factory itself calls get().
                            result = new AccountAddressEditViewModel_AssistedFactory(openAccountInteractorImplProvider,
                                    addressFormFieldsMapperProvider, analyticsManagerImplProvider, accountCreateApiImplProvider);
                            break;
                        }
                    case 3:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            Provider openAccountInteractorImplProvider = ActivityRetainedCImpl.getOpenAccountInteractorImplProvider(activityC.retainedComponent());
                            ActivityRetainedCImpl retainedC = activityC.retainedComponent();
                            Provider addressMapperProvider = retainedC.addressMapperProvider;
                            if (addressMapperProvider == null) {
                                addressMapperProvider = retainedC.new SwitchingProvider<>(11);
                                retainedC.addressMapperProvider = addressMapperProvider;
                            }
                            Provider analyticsManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            result = new AccountAddressSearchViewModel_AssistedFactory(openAccountInteractorImplProvider, addressMapperProvider,
                                    analyticsManagerImplProvider);
                            break;
                        }
                    case 4:
                        {
                            // The qualified this reaches the singleton component at the outer end
                            // of the inner-instance chain.
                            Provider analyticsManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(DaggerBrokStockApp_HiltComponents_SingletonC.this);
                            result = new AccountAddressViewModel_AssistedFactory(analyticsManagerImplProvider);
                            break;
                        }
                    case 5:
                        result = new AccountExecutionTypeViewModel_AssistedFactory();
                        break;
                    case 6:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            Provider clientManagerProvider = ActivityRetainedCImpl.getClientManagerProvider(activityC.retainedComponent());
                            Provider analyticsManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            result = new AccountHeaderViewModel_AssistedFactory(clientManagerProvider, analyticsManagerImplProvider);
                            break;
                        }
                    case 7:
                        result = new AccountLeverageSelectViewModel_AssistedFactory();
                        break;
                    case 8:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            Provider clientManagerProvider = ActivityRetainedCImpl.getClientManagerProvider(activityC.retainedComponent());
                            Provider clientInteractorImplProvider = ActivityRetainedCImpl.getClientInteractorImplProvider(activityC.retainedComponent());
                            Provider accountsListWithMetadataModelMapperProvider = ActivityRetainedCImpl.getAccountsListWithMetadataModelMapperProvider(activityC.retainedComponent());
                            Provider accountInteractorImplProvider = ActivityRetainedCImpl.getAccountInteractorImplProvider(activityC.retainedComponent());
                            Provider analyticsManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            Provider accountCreateApiImplProvider = ActivityRetainedCImpl.getAccountCreateApiImplProvider(activityC.retainedComponent());
                            result = new AccountSelectViewModel_AssistedFactory(clientManagerProvider, clientInteractorImplProvider, accountsListWithMetadataModelMapperProvider,
                                    accountInteractorImplProvider, analyticsManagerImplProvider, accountCreateApiImplProvider);
                            break;
                        }
                    case 9:
                        result = new AccountSettingsLeverageViewModel_AssistedFactory();
                        break;
                    case 10:
                        result = new AccountSettingsSharedViewModel_AssistedFactory();
                        break;
                    case 11:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            Provider accountInteractorImplProvider = ActivityRetainedCImpl.getAccountInteractorImplProvider(activityC.retainedComponent());
                            Provider clientManagerProvider = ActivityRetainedCImpl.getClientManagerProvider(activityC.retainedComponent());
                            Provider analyticsManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            ActivityRetainedCImpl retainedC = activityC.retainedComponent();
                            Provider accountSettingsMapperProvider = retainedC.accountSettingsMapperProvider;
                            if (accountSettingsMapperProvider == null) {
                                // Id 18 is in the retained numbering. It is unrelated to case 18
                                // of this switch, which builds
                                // BaseCustomerAccountsViewModel_AssistedFactory.
                                accountSettingsMapperProvider = retainedC.new SwitchingProvider<>(18);
                                retainedC.accountSettingsMapperProvider = accountSettingsMapperProvider;
                            }
                            result = new AccountSettingsViewModel_AssistedFactory(accountInteractorImplProvider, clientManagerProvider, analyticsManagerImplProvider,
                                    accountSettingsMapperProvider);
                            break;
                        }
                    case 12:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            Provider paymentsInteractorImplProvider = ActivityRetainedCImpl.getPaymentsInteractorImplProvider(activityC.retainedComponent());
                            ActivityRetainedCImpl retainedC = activityC.retainedComponent();
                            Provider currencyMapperProvider = retainedC.currencyMapperProvider;
                            if (currencyMapperProvider == null) {
                                // Two retained fields are filled in turn, ids 20 and 21. Each
                                // check works on its own field, so the first one being set says
                                // nothing about the second.
                                currencyMapperProvider = retainedC.new SwitchingProvider<>(20);
                                retainedC.currencyMapperProvider = currencyMapperProvider;
                            }
                            ActivityRetainedCImpl retainedC1 = activityC.retainedComponent();
                            Provider newBankAccountBankFieldModelMapperProvider = retainedC1.newBankAccountBankFieldModelMapperProvider;
                            if (newBankAccountBankFieldModelMapperProvider == null) {
                                newBankAccountBankFieldModelMapperProvider = retainedC1.new SwitchingProvider<>(21);
                                retainedC1.newBankAccountBankFieldModelMapperProvider = newBankAccountBankFieldModelMapperProvider;
                            }
                            result = new AddBankAccountViewModel_AssistedFactory(paymentsInteractorImplProvider, currencyMapperProvider,
                                    newBankAccountBankFieldModelMapperProvider);
                            break;
                        }
                    case 13:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            Provider paymentsInteractorImplProvider = ActivityRetainedCImpl.getPaymentsInteractorImplProvider(activityC.retainedComponent());
                            ActivityRetainedCImpl retainedC = activityC.retainedComponent();
                            Provider cardModelMapperProvider = retainedC.cardModelMapperProvider;
                            if (cardModelMapperProvider == null) {
                                cardModelMapperProvider = retainedC.new SwitchingProvider<>(22);
                                retainedC.cardModelMapperProvider = cardModelMapperProvider;
                            }
                            Provider analyticsManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            Provider adjustManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAdjustManagerImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            result = new AddCardViewModel_AssistedFactory(paymentsInteractorImplProvider, cardModelMapperProvider, analyticsManagerImplProvider,
                                    adjustManagerImplProvider);
                            break;
                        }
                    case 14:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            Provider tradingInteractorImplProvider = ActivityRetainedCImpl.getTradingInteractorImplProvider(activityC.retainedComponent());
                            Provider resourceHelperImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getResourceHelperImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            Provider clientInteractorImplProvider = ActivityRetainedCImpl.getClientInteractorImplProvider(activityC.retainedComponent());
                            Provider quoteModelMapperProvider = ActivityRetainedCImpl.getQuoteModelMapperProvider(activityC.retainedComponent());
                            ActivityRetainedCImpl retainedC = activityC.retainedComponent();
                            // Three retained fields are filled in turn, ids 29, 30 and 31. All
                            // three must be set before the constructor call, since their locals
                            // are passed straight in.
                            Provider forecastInstrumentToSymbolTradingMapperProvider = retainedC.forecastInstrumentToSymbolTradingMapperProvider;
                            if (forecastInstrumentToSymbolTradingMapperProvider == null) {
                                forecastInstrumentToSymbolTradingMapperProvider = retainedC.new SwitchingProvider<>(29);
                                retainedC.forecastInstrumentToSymbolTradingMapperProvider = forecastInstrumentToSymbolTradingMapperProvider;
                            }
                            ActivityRetainedCImpl retainedC1 = activityC.retainedComponent();
                            Provider forecastAnalystProfileMapperProvider = retainedC1.forecastAnalystProfileMapperProvider;
                            if (forecastAnalystProfileMapperProvider == null) {
                                forecastAnalystProfileMapperProvider = retainedC1.new SwitchingProvider<>(30);
                                retainedC1.forecastAnalystProfileMapperProvider = forecastAnalystProfileMapperProvider;
                            }
                            ActivityRetainedCImpl retainedC2 = activityC.retainedComponent();
                            Provider forecastRecommendationMapperProvider = retainedC2.forecastRecommendationMapperProvider;
                            if (forecastRecommendationMapperProvider == null) {
                                forecastRecommendationMapperProvider = retainedC2.new SwitchingProvider<>(31);
                                retainedC2.forecastRecommendationMapperProvider = forecastRecommendationMapperProvider;
                            }
                            Provider analyticsManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            // Eight arguments bound by position. tradingInteractorImplProvider and analyticsManagerImplProvider come from
                            // different components (retained getTradingInteractorImplProvider and singleton
                            // getAnalyticsManagerImplProvider), so a swap would still compile.
                            result = new AnalyticProfileAndRecommenadationsViewModel_AssistedFactory(tradingInteractorImplProvider, resourceHelperImplProvider,
                                    clientInteractorImplProvider, quoteModelMapperProvider, forecastInstrumentToSymbolTradingMapperProvider,
                                    forecastAnalystProfileMapperProvider, forecastRecommendationMapperProvider,
                                    analyticsManagerImplProvider);
                            break;
                        }
                    case 15:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            Provider authInteractorImplProvider = ActivityRetainedCImpl.getAuthInteractorImplProvider(activityC.retainedComponent());
                            ActivityRetainedCImpl retainedC = activityC.retainedComponent();
                            Provider bioAuthImplProvider = retainedC.bioAuthImplProvider;
                            if (bioAuthImplProvider == null) {
                                bioAuthImplProvider = retainedC.new SwitchingProvider<>(33);
                                retainedC.bioAuthImplProvider = bioAuthImplProvider;
                            }
                            // This is the second call to getAuthInteractorImplProvider in this case, and it feeds a
                            // separate constructor parameter. Both slots take providers from the
                            // same accessor. Keep them that way unless the
                            // AuthPinViewModel_AssistedFactory constructor changes.
                            Provider authInteractorImplProvider1 = ActivityRetainedCImpl.getAuthInteractorImplProvider(activityC.retainedComponent());
                            ActivityRetainedCImpl retainedC1 = activityC.retainedComponent();
                            Provider mockManagerProvider = retainedC1.mockManagerProvider;
                            if (mockManagerProvider == null) {
                                mockManagerProvider = retainedC1.new SwitchingProvider<>(34);
                                retainedC1.mockManagerProvider = mockManagerProvider;
                            }
                            Provider clientManagerProvider = ActivityRetainedCImpl.getClientManagerProvider(activityC.retainedComponent());
                            ActivityRetainedCImpl retainedC2 = activityC.retainedComponent();
                            Provider authModelMapperProvider = retainedC2.authModelMapperProvider;
                            if (authModelMapperProvider == null) {
                                authModelMapperProvider = retainedC2.new SwitchingProvider<>(35);
                                retainedC2.authModelMapperProvider = authModelMapperProvider;
                            }
                            Provider analyticsManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            Provider debugInteractorImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getDebugInteractorImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            // Eight arguments bound by position. authInteractorImplProvider and authInteractorImplProvider1 both come
                            // from getAuthInteractorImplProvider, so their relative order only matters if the
                            // constructor treats the two slots differently.
                            result = new AuthPinViewModel_AssistedFactory(authInteractorImplProvider, bioAuthImplProvider, authInteractorImplProvider1,
                                    mockManagerProvider, clientManagerProvider, authModelMapperProvider, analyticsManagerImplProvider, debugInteractorImplProvider);
                            break;
                        }
                    case 16:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            Provider paymentsInteractorImplProvider = ActivityRetainedCImpl.getPaymentsInteractorImplProvider(activityC.retainedComponent());
                            ActivityRetainedCImpl retainedC = activityC.retainedComponent();
                            Provider bankAccountModelMapperProvider = retainedC.bankAccountModelMapperProvider;
                            if (bankAccountModelMapperProvider == null) {
                                bankAccountModelMapperProvider = retainedC.new SwitchingProvider<>(36);
                                retainedC.bankAccountModelMapperProvider = bankAccountModelMapperProvider;
                            }
                            result = new BankAccountListViewModel_AssistedFactory(paymentsInteractorImplProvider,
                                    bankAccountModelMapperProvider);
                            break;
                        }
                    case 17:
                        result = new BannerPreviewViewModel_AssistedFactory();
                        break;
                    case 18:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            // The first two accessors come in the order getClientInteractorImplProvider then
                            // getClientManagerProvider. Cases 8 and 93 start the other way round. Arguments
                            // bind by position to BaseCustomerAccountsViewModel_AssistedFactory's
                            // own constructor, so do not align this list with the neighbouring
                            // cases.
                            Provider clientInteractorImplProvider = ActivityRetainedCImpl.getClientInteractorImplProvider(activityC.retainedComponent());
                            Provider clientManagerProvider = ActivityRetainedCImpl.getClientManagerProvider(activityC.retainedComponent());
                            Provider accountsListWithMetadataModelMapperProvider = ActivityRetainedCImpl.getAccountsListWithMetadataModelMapperProvider(activityC.retainedComponent());
                            Provider accountInteractorImplProvider = ActivityRetainedCImpl.getAccountInteractorImplProvider(activityC.retainedComponent());
                            Provider analyticsManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            result = new BaseCustomerAccountsViewModel_AssistedFactory(clientInteractorImplProvider, clientManagerProvider, accountsListWithMetadataModelMapperProvider,
                                    accountInteractorImplProvider, analyticsManagerImplProvider);
                            break;
                        }
                    case 19:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            Provider portfolioInteractorImplProvider = ActivityRetainedCImpl.getPortfolioInteractorImplProvider(activityC.retainedComponent());
                            Provider positionPLModelMapperProvider = ActivityRetainedCImpl.getPositionPLModelMapperProvider(activityC.retainedComponent());
                            Provider symbolInfoModelMapperProvider = ActivityRetainedCImpl.getSymbolInfoModelMapperProvider(activityC.retainedComponent());
                            Provider analyticsManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            Provider tradingInteractorImplProvider = ActivityRetainedCImpl.getTradingInteractorImplProvider(activityC.retainedComponent());
                            result = new BasePortfolioDetailedEntityViewModel_AssistedFactory(portfolioInteractorImplProvider, positionPLModelMapperProvider,
                                    symbolInfoModelMapperProvider, analyticsManagerImplProvider, tradingInteractorImplProvider);
                            break;
                        }
                    case 20:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            Provider promoInteractorImplProvider = ActivityRetainedCImpl.getPromoInteractorImplProvider(activityC.retainedComponent());
                            ActivityRetainedCImpl retainedC = activityC.retainedComponent();
                            Provider bonusStockPromoModelMapperProvider = retainedC.bonusStockPromoModelMapperProvider;
                            if (bonusStockPromoModelMapperProvider == null) {
                                bonusStockPromoModelMapperProvider = retainedC.new SwitchingProvider<>(45);
                                retainedC.bonusStockPromoModelMapperProvider = bonusStockPromoModelMapperProvider;
                            }
                            Provider detailedPromoTermsMapperProvider = ActivityRetainedCImpl.getDetailedPromoTermsMapperProvider(activityC.retainedComponent());
                            Provider clientRepoImplProvider = ActivityRetainedCImpl.getClientRepoImplProvider(activityC.retainedComponent());
                            Provider analyticsManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            Provider accountCreateApiImplProvider = ActivityRetainedCImpl.getAccountCreateApiImplProvider(activityC.retainedComponent());
                            result = new BonusStockDetailedInfoViewModel_AssistedFactory(promoInteractorImplProvider,
                                    bonusStockPromoModelMapperProvider, detailedPromoTermsMapperProvider, clientRepoImplProvider, analyticsManagerImplProvider, accountCreateApiImplProvider);
                            break;
                        }
                    case 21:
                        result = new BonusStockDetailedTermsViewModel_AssistedFactory();
                        break;
                    case 22:
                        result = new BonusStockDetailsViewModel_AssistedFactory();
                        break;
                    case 23:
                        {
                            Provider clientManagerProvider = ActivityRetainedCImpl.getClientManagerProvider(ActivityRetainedCImpl.this);
                            result = new BuySellRequoteViewModel_AssistedFactory(clientManagerProvider);
                            break;
                        }
                    case 24:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            Provider tradingInteractorImplProvider = ActivityRetainedCImpl.getTradingInteractorImplProvider(activityC.retainedComponent());
                            Provider quoteModelMapperProvider = ActivityRetainedCImpl.getQuoteModelMapperProvider(activityC.retainedComponent());
                            result = new BuySellSharedViewModel_AssistedFactory(tradingInteractorImplProvider, quoteModelMapperProvider);
                            break;
                        }
                    case 25:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            Provider tradingInteractorImplProvider = ActivityRetainedCImpl.getTradingInteractorImplProvider(activityC.retainedComponent());
                            ActivityRetainedCImpl retainedC = activityC.retainedComponent();
                            Provider accountModelMapperProvider = retainedC.accountModelMapperProvider;
                            if (accountModelMapperProvider == null) {
                                accountModelMapperProvider = retainedC.new SwitchingProvider<>(48);
                                retainedC.accountModelMapperProvider = accountModelMapperProvider;
                            }
                            Provider clientInteractorImplProvider = ActivityRetainedCImpl.getClientInteractorImplProvider(activityC.retainedComponent());
                            Provider clientManagerProvider = ActivityRetainedCImpl.getClientManagerProvider(activityC.retainedComponent());
                            Provider accountInteractorImplProvider = ActivityRetainedCImpl.getAccountInteractorImplProvider(activityC.retainedComponent());
                            Provider openTradingPositionInteractorImplProvider = ActivityRetainedCImpl.getOpenTradingPositionInteractorImplProvider(activityC.retainedComponent());
                            ActivityRetainedCImpl retainedC1 = activityC.retainedComponent();
                            Provider openTradingPositionModelMapperProvider = retainedC1.openTradingPositionModelMapperProvider;
                            if (openTradingPositionModelMapperProvider == null) {
                                openTradingPositionModelMapperProvider = retainedC1.new SwitchingProvider<>(51);
                                retainedC1.openTradingPositionModelMapperProvider = openTradingPositionModelMapperProvider;
                            }
                            // getOpenTradingPositionInteractorImplProvider is called twice in this case, for openTradingPositionInteractorImplProvider and
                            // provider5, and each result goes to its own constructor parameter.
                            // The order of the twelve arguments below must match
                            // BuySellViewModel_AssistedFactory's parameter list exactly, since raw
                            // types hide a swap.
                            Provider openTradingPositionInteractorImplProvider1 = ActivityRetainedCImpl.getOpenTradingPositionInteractorImplProvider(activityC.retainedComponent());
                            ActivityRetainedCImpl retainedC2 = activityC.retainedComponent();
                            Provider confirmOpenPositionEntityMapperProvider = retainedC2.confirmOpenPositionEntityMapperProvider;
                            if (confirmOpenPositionEntityMapperProvider == null) {
                                confirmOpenPositionEntityMapperProvider = retainedC2.new SwitchingProvider<>(52);
                                retainedC2.confirmOpenPositionEntityMapperProvider = confirmOpenPositionEntityMapperProvider;
                            }
                            Provider analyticsManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            Provider adjustManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAdjustManagerImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            ActivityRetainedCImpl retainedC3 = activityC.retainedComponent();
                            Provider bindPortfolioEventsManagerProvider = retainedC3.bindPortfolioEventsManagerProvider;
                            if (bindPortfolioEventsManagerProvider == null) {
                                bindPortfolioEventsManagerProvider = retainedC3.new SwitchingProvider<>(53);
                                retainedC3.bindPortfolioEventsManagerProvider = bindPortfolioEventsManagerProvider;
                            }
                            // Twelve arguments bound by position. The three lazily filled mapper
                            // fields and bindPortfolioEventsManagerProvider sit between accessor
                            // results, so inserting a parameter shifts every later one.
                            result = new BuySellViewModel_AssistedFactory(tradingInteractorImplProvider, accountModelMapperProvider,
                                    clientInteractorImplProvider, clientManagerProvider, accountInteractorImplProvider, openTradingPositionInteractorImplProvider,
                                    openTradingPositionModelMapperProvider, openTradingPositionInteractorImplProvider1,
                                    confirmOpenPositionEntityMapperProvider, analyticsManagerImplProvider, adjustManagerImplProvider,
                                    bindPortfolioEventsManagerProvider);
                            break;
                        }
                    case 26:
                        {
                            Provider paymentsInteractorImplProvider = ActivityRetainedCImpl.getPaymentsInteractorImplProvider(ActivityRetainedCImpl.this);
                            result = new CardDeleteViewModel_AssistedFactory(paymentsInteractorImplProvider);
                            break;
                        }
                    case 27:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            Provider paymentsInteractorImplProvider = ActivityRetainedCImpl.getPaymentsInteractorImplProvider(activityC.retainedComponent());
                            ActivityRetainedCImpl retainedC = activityC.retainedComponent();
                            Provider cardModelMapperProvider = retainedC.cardModelMapperProvider;
                            if (cardModelMapperProvider == null) {
                                cardModelMapperProvider = retainedC.new SwitchingProvider<>(22);
                                retainedC.cardModelMapperProvider = cardModelMapperProvider;
                            }
                            result = new CardListViewModel_AssistedFactory(paymentsInteractorImplProvider, cardModelMapperProvider);
                            break;
                        }
                    case 28:
                        {
                            Provider debugInteractorImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getDebugInteractorImplProvider(DaggerBrokStockApp_HiltComponents_SingletonC.this);
                            result = new ChangeBaseUrlViewModel_AssistedFactory(debugInteractorImplProvider);
                            break;
                        }
                    case 29:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            Provider clientManagerProvider = ActivityRetainedCImpl.getClientManagerProvider(activityC.retainedComponent());
                            Provider analyticsManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            result = new ChangeOpenPriceViewModel_AssistedFactory(clientManagerProvider, analyticsManagerImplProvider);
                            break;
                        }
                    case 30:
                        {
                            Provider analyticsManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(DaggerBrokStockApp_HiltComponents_SingletonC.this);
                            result = new ChartSettingsViewModel_AssistedFactory(analyticsManagerImplProvider);
                            break;
                        }
                    case 31:
                        result = new CheckPasswordAttemptsExceedViewModel_AssistedFactory();
                        break;
                    case 32:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            Provider authInteractorImplProvider = ActivityRetainedCImpl.getAuthInteractorImplProvider(activityC.retainedComponent());
                            ActivityRetainedCImpl retainedC = activityC.retainedComponent();
                            Provider checkPasswordModelMapperProvider = retainedC.checkPasswordModelMapperProvider;
                            if (checkPasswordModelMapperProvider == null) {
                                checkPasswordModelMapperProvider = retainedC.new SwitchingProvider<>(54);
                                retainedC.checkPasswordModelMapperProvider = checkPasswordModelMapperProvider;
                            }
                            Provider analyticsManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            Provider adjustManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAdjustManagerImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            result = new CheckPasswordViewModel_AssistedFactory(authInteractorImplProvider,
                                    checkPasswordModelMapperProvider, analyticsManagerImplProvider, adjustManagerImplProvider);
                            break;
                        }
                    case 33:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            Provider contextProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getContextProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            Provider authInteractorImplProvider = ActivityRetainedCImpl.getAuthInteractorImplProvider(activityC.retainedComponent());
                            ActivityRetainedCImpl retainedC = activityC.retainedComponent();
                            Provider checkSmsCodeAuthModelMapperProvider = retainedC.checkSmsCodeAuthModelMapperProvider;
                            if (checkSmsCodeAuthModelMapperProvider == null) {
                                checkSmsCodeAuthModelMapperProvider = retainedC.new SwitchingProvider<>(55);
                                retainedC.checkSmsCodeAuthModelMapperProvider = checkSmsCodeAuthModelMapperProvider;
                            }
                            Provider analyticsManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            Provider adjustManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAdjustManagerImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            Provider clientManagerProvider = ActivityRetainedCImpl.getClientManagerProvider(activityC.retainedComponent());
                            result = new CheckSmsCodeViewModel_AssistedFactory(contextProvider, authInteractorImplProvider,
                                    checkSmsCodeAuthModelMapperProvider, analyticsManagerImplProvider, adjustManagerImplProvider, clientManagerProvider);
                            break;
                        }
                    case 34:
                        result = new ClosedDealViewModel_AssistedFactory();
                        break;
                    case 35:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            Provider watchlistInteractorImplProvider = ActivityRetainedCImpl.getWatchlistInteractorImplProvider(activityC.retainedComponent());
                            ActivityRetainedCImpl retainedC = activityC.retainedComponent();
                            Provider collectionItemModelMapperProvider = retainedC.collectionItemModelMapperProvider;
                            if (collectionItemModelMapperProvider == null) {
                                collectionItemModelMapperProvider = retainedC.new SwitchingProvider<>(58);
                                retainedC.collectionItemModelMapperProvider = collectionItemModelMapperProvider;
                            }
                            Provider tradingInteractorImplProvider = ActivityRetainedCImpl.getTradingInteractorImplProvider(activityC.retainedComponent());
                            Provider quoteModelMapperProvider = ActivityRetainedCImpl.getQuoteModelMapperProvider(activityC.retainedComponent());
                            Provider watchlistSymbolModelMapperProvider = ActivityRetainedCImpl.getWatchlistSymbolModelMapperProvider(activityC.retainedComponent());
                            ActivityRetainedCImpl retainedC1 = activityC.retainedComponent();
                            Provider collectionWatchlistSymbolModelMapperProvider = retainedC1.collectionWatchlistSymbolModelMapperProvider;
                            if (collectionWatchlistSymbolModelMapperProvider == null) {
                                collectionWatchlistSymbolModelMapperProvider = retainedC1.new SwitchingProvider<>(60);
                                retainedC1.collectionWatchlistSymbolModelMapperProvider = collectionWatchlistSymbolModelMapperProvider;
                            }
                            Provider watchlistSymbolToSymbolTradingModelMapperProvider = ActivityRetainedCImpl.getWatchlistSymbolToSymbolTradingModelMapperProvider(activityC.retainedComponent());
                            Provider analyticsManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            Provider clientManagerProvider = ActivityRetainedCImpl.getClientManagerProvider(activityC.retainedComponent());
                            // Nine arguments. collectionItemModelMapperProvider is second and
                            // collectionWatchlistSymbolModelMapperProvider is sixth, which differs
                            // from the positions case 36 uses for the same providers.
                            result = new CollectionWatchListViewModel_AssistedFactory(watchlistInteractorImplProvider,
                                    collectionItemModelMapperProvider, tradingInteractorImplProvider, quoteModelMapperProvider, watchlistSymbolModelMapperProvider,
                                    collectionWatchlistSymbolModelMapperProvider, watchlistSymbolToSymbolTradingModelMapperProvider, analyticsManagerImplProvider, clientManagerProvider);
                            break;
                        }
                    case 36:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            Provider watchlistInteractorImplProvider = ActivityRetainedCImpl.getWatchlistInteractorImplProvider(activityC.retainedComponent());
                            ActivityRetainedCImpl retainedC = activityC.retainedComponent();
                            Provider symbolCategoryModelMapperProvider = retainedC.symbolCategoryModelMapperProvider;
                            if (symbolCategoryModelMapperProvider == null) {
                                symbolCategoryModelMapperProvider = retainedC.new SwitchingProvider<>(62);
                                retainedC.symbolCategoryModelMapperProvider = symbolCategoryModelMapperProvider;
                            }
                            ActivityRetainedCImpl retainedC1 = activityC.retainedComponent();
                            Provider collectionModelMapperProvider = retainedC1.collectionModelMapperProvider;
                            if (collectionModelMapperProvider == null) {
                                collectionModelMapperProvider = retainedC1.new SwitchingProvider<>(63);
                                retainedC1.collectionModelMapperProvider = collectionModelMapperProvider;
                            }
                            ActivityRetainedCImpl retainedC2 = activityC.retainedComponent();
                            Provider symbolsRecentlyViewedModelMapperProvider = retainedC2.symbolsRecentlyViewedModelMapperProvider;
                            if (symbolsRecentlyViewedModelMapperProvider == null) {
                                symbolsRecentlyViewedModelMapperProvider = retainedC2.new SwitchingProvider<>(64);
                                retainedC2.symbolsRecentlyViewedModelMapperProvider = symbolsRecentlyViewedModelMapperProvider;
                            }
                            ActivityRetainedCImpl retainedC3 = activityC.retainedComponent();
                            // Case 35 fills this field and
                            // collectionWatchlistSymbolModelMapperProvider with the same ids, 58
                            // and 60. Whichever case runs first stores the provider and the other
                            // reuses it. Changing an id in one case and not the other would make
                            // the field's binding depend on which screen was opened first.
                            Provider collectionItemModelMapperProvider = retainedC3.collectionItemModelMapperProvider;
                            if (collectionItemModelMapperProvider == null) {
                                collectionItemModelMapperProvider = retainedC3.new SwitchingProvider<>(58);
                                retainedC3.collectionItemModelMapperProvider = collectionItemModelMapperProvider;
                            }
                            Provider clientManagerProvider = ActivityRetainedCImpl.getClientManagerProvider(activityC.retainedComponent());
                            Provider tradingInteractorImplProvider = ActivityRetainedCImpl.getTradingInteractorImplProvider(activityC.retainedComponent());
                            Provider quoteModelMapperProvider = ActivityRetainedCImpl.getQuoteModelMapperProvider(activityC.retainedComponent());
                            ActivityRetainedCImpl retainedC4 = activityC.retainedComponent();
                            Provider collectionWatchlistSymbolModelMapperProvider = retainedC4.collectionWatchlistSymbolModelMapperProvider;
                            if (collectionWatchlistSymbolModelMapperProvider == null) {
                                collectionWatchlistSymbolModelMapperProvider = retainedC4.new SwitchingProvider<>(60);
                                retainedC4.collectionWatchlistSymbolModelMapperProvider = collectionWatchlistSymbolModelMapperProvider;
                            }
                            Provider watchlistSymbolToSymbolTradingModelMapperProvider = ActivityRetainedCImpl.getWatchlistSymbolToSymbolTradingModelMapperProvider(activityC.retainedComponent());
                            Provider remoteConfigProvider = ActivityRetainedCImpl.getRemoteConfigProvider(activityC.retainedComponent());
                            Provider analyticsManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            ActivityRetainedCImpl retainedC5 = activityC.retainedComponent();
                            Provider bindPromoManagerProvider = retainedC5.bindPromoManagerProvider;
                            if (bindPromoManagerProvider == null) {
                                bindPromoManagerProvider = retainedC5.new SwitchingProvider<>(66);
                                retainedC5.bindPromoManagerProvider = bindPromoManagerProvider;
                            }
                            Provider accountCreateApiImplProvider = ActivityRetainedCImpl.getAccountCreateApiImplProvider(activityC.retainedComponent());
                            Provider clientInteractorImplProvider = ActivityRetainedCImpl.getClientInteractorImplProvider(activityC.retainedComponent());
                            // Fifteen arguments, the longest list in this method. Six of them come
                            // from retained fields filled just above, and the rest come from
                            // accessors.
                            result = new CollectionsViewModel_AssistedFactory(watchlistInteractorImplProvider,
                                    symbolCategoryModelMapperProvider, collectionModelMapperProvider,
                                    symbolsRecentlyViewedModelMapperProvider, collectionItemModelMapperProvider,
                                    clientManagerProvider, tradingInteractorImplProvider, quoteModelMapperProvider, collectionWatchlistSymbolModelMapperProvider,
                                    watchlistSymbolToSymbolTradingModelMapperProvider, remoteConfigProvider, analyticsManagerImplProvider, bindPromoManagerProvider, accountCreateApiImplProvider, clientInteractorImplProvider);
                            break;
                        }
                    case 37:
                        result = new ComplainChatSelectFileSourceViewModel_AssistedFactory();
                        break;
                    case 38:
                        result = new ComplainChatSharedViewModel_AssistedFactory();
                        break;
                    case 39:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            Provider clientInteractorImplProvider = ActivityRetainedCImpl.getClientInteractorImplProvider(activityC.retainedComponent());
                            ActivityRetainedCImpl retainedC = activityC.retainedComponent();
                            Provider ticketDetailModelMapperProvider = retainedC.ticketDetailModelMapperProvider;
                            if (ticketDetailModelMapperProvider == null) {
                                ticketDetailModelMapperProvider = retainedC.new SwitchingProvider<>(67);
                                retainedC.ticketDetailModelMapperProvider = ticketDetailModelMapperProvider;
                            }
                            ActivityRetainedCImpl retainedC1 = activityC.retainedComponent();
                            Provider ticketChatMessageMapperProvider = retainedC1.ticketChatMessageMapperProvider;
                            if (ticketChatMessageMapperProvider == null) {
                                ticketChatMessageMapperProvider = retainedC1.new SwitchingProvider<>(68);
                                retainedC1.ticketChatMessageMapperProvider = ticketChatMessageMapperProvider;
                            }
                            Provider deviceIsSlowProviderImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getDeviceIsSlowProviderImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            Provider serviceInterceptorImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getServiceInterceptorImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            result = new ComplainChatViewModel_AssistedFactory(clientInteractorImplProvider, ticketDetailModelMapperProvider,
                                    ticketChatMessageMapperProvider, deviceIsSlowProviderImplProvider, serviceInterceptorImplProvider);
                            break;
                        }
                    case 40:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            // This dependency lives on the singleton component, not on the
                            // retained one. It is reached through two enclosing-instance hops from
                            // this activity component.
                            DaggerBrokStockApp_HiltComponents_SingletonC singletonC = activityC.retainedComponent().singletonComponent();
                            Provider provideClientProvider = singletonC.provideClientProvider;
                            if (provideClientProvider == null) {
                                // Writing singletonC.new makes the singleton component's
                                // SwitchingProvider, so 14 belongs to that numbering. The provider
                                // is stored on the singleton itself, so every retained and
                                // activity component reuses the same field once it is set.
                                provideClientProvider = singletonC.new SwitchingProvider<>(14);
                                singletonC.provideClientProvider = provideClientProvider;
                            }
                            Provider serviceInterceptorImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getServiceInterceptorImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            // The singleton-level provider comes first and the getServiceInterceptorImplProvider
                            // accessor second, matching
                            // ComplainFilesPreviewViewModel_AssistedFactory's parameter order.
                            result = new ComplainFilesPreviewViewModel_AssistedFactory(provideClientProvider, serviceInterceptorImplProvider);
                            break;
                        }
                    case 41:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            Provider clientInteractorImplProvider = ActivityRetainedCImpl.getClientInteractorImplProvider(activityC.retainedComponent());
                            ActivityRetainedCImpl retainedC = activityC.retainedComponent();
                            Provider ticketModelMapperProvider = retainedC.ticketModelMapperProvider;
                            if (ticketModelMapperProvider == null) {
                                ticketModelMapperProvider = retainedC.new SwitchingProvider<>(69);
                                retainedC.ticketModelMapperProvider = ticketModelMapperProvider;
                            }
                            result = new ComplainsHistoryViewModel_AssistedFactory(clientInteractorImplProvider, ticketModelMapperProvider);
                            break;
                        }
                    case 42:
                        result = new ComplainsSelectTypeViewModel_AssistedFactory();
                        break;
                    case 43:
                        result = new ComplainsSharedViewModel_AssistedFactory();
                        break;
                    case 44:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            Provider clientInteractorImplProvider = ActivityRetainedCImpl.getClientInteractorImplProvider(activityC.retainedComponent());
                            Provider deviceIsSlowProviderImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getDeviceIsSlowProviderImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            Provider serviceInterceptorImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getServiceInterceptorImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            result = new ComplainsViewModel_AssistedFactory(clientInteractorImplProvider, deviceIsSlowProviderImplProvider, serviceInterceptorImplProvider);
                            break;
                        }
                    case 45:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            Provider paymentsInteractorImplProvider = ActivityRetainedCImpl.getPaymentsInteractorImplProvider(activityC.retainedComponent());
                            Provider clientManagerProvider = ActivityRetainedCImpl.getClientManagerProvider(activityC.retainedComponent());
                            result = new ConditionDialogViewModel_AssistedFactory(paymentsInteractorImplProvider, clientManagerProvider);
                            break;
                        }
                    case 46:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            Provider clientManagerProvider = ActivityRetainedCImpl.getClientManagerProvider(activityC.retainedComponent());
                            Provider paymentsInteractorImplProvider = ActivityRetainedCImpl.getPaymentsInteractorImplProvider(activityC.retainedComponent());
                            ActivityRetainedCImpl retainedC = activityC.retainedComponent();
                            Provider operationConditionsModelMapperProvider = retainedC.operationConditionsModelMapperProvider;
                            if (operationConditionsModelMapperProvider == null) {
                                operationConditionsModelMapperProvider = retainedC.new SwitchingProvider<>(70);
                                retainedC.operationConditionsModelMapperProvider = operationConditionsModelMapperProvider;
                            }
                            result = new ConditionInputOutputViewModel_AssistedFactory(clientManagerProvider, paymentsInteractorImplProvider,
                                    operationConditionsModelMapperProvider);
                            break;
                        }
                    case 47:
                        {
                            Provider serviceInterceptorImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getServiceInterceptorImplProvider(DaggerBrokStockApp_HiltComponents_SingletonC.this);
                            result = new CustomerInfoViewModel_AssistedFactory(serviceInterceptorImplProvider);
                            break;
                        }
                    case 48:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            Provider clientManagerProvider = ActivityRetainedCImpl.getClientManagerProvider(activityC.retainedComponent());
                            Provider portfolioInteractorImplProvider = ActivityRetainedCImpl.getPortfolioInteractorImplProvider(activityC.retainedComponent());
                            Provider positionPLModelMapperProvider = ActivityRetainedCImpl.getPositionPLModelMapperProvider(activityC.retainedComponent());
                            Provider openedPositionModelsMapperProvider = ActivityRetainedCImpl.getOpenedPositionModelsMapperProvider(activityC.retainedComponent());
                            result = new DealPositionsViewModel_AssistedFactory(clientManagerProvider, portfolioInteractorImplProvider, positionPLModelMapperProvider,
                                    openedPositionModelsMapperProvider);
                            break;
                        }
                    case 49:
                        result = new DemoTradingViewModel_AssistedFactory();
                        break;
                    case 50:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            Provider clientInteractorImplProvider = ActivityRetainedCImpl.getClientInteractorImplProvider(activityC.retainedComponent());
                            Provider deviceIsSlowProviderImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getDeviceIsSlowProviderImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            Provider serviceInterceptorImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getServiceInterceptorImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            result = new DeveloperReportViewModel_AssistedFactory(clientInteractorImplProvider, deviceIsSlowProviderImplProvider, serviceInterceptorImplProvider);
                            break;
                        }
                    case 51:
                        result = new EventInformViewModel_AssistedFactory();
                        break;
                    case 52:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            ActivityRetainedCImpl retainedC = activityC.retainedComponent();
                            Provider forecastModelMapperProvider = retainedC.forecastModelMapperProvider;
                            if (forecastModelMapperProvider == null) {
                                forecastModelMapperProvider = retainedC.new SwitchingProvider<>(72);
                                retainedC.forecastModelMapperProvider = forecastModelMapperProvider;
                            }
                            Provider tradingInteractorImplProvider = ActivityRetainedCImpl.getTradingInteractorImplProvider(activityC.retainedComponent());
                            Provider analyticsManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            Provider resourceHelperImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getResourceHelperImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            Provider clientRepoImplProvider = ActivityRetainedCImpl.getClientRepoImplProvider(activityC.retainedComponent());
                            result = new ForecastViewModel_AssistedFactory(forecastModelMapperProvider, tradingInteractorImplProvider,
                                    analyticsManagerImplProvider, resourceHelperImplProvider, clientRepoImplProvider);
                            break;
                        }
                    case 53:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            Provider tradingInteractorImplProvider = ActivityRetainedCImpl.getTradingInteractorImplProvider(activityC.retainedComponent());
                            Provider clientManagerProvider = ActivityRetainedCImpl.getClientManagerProvider(activityC.retainedComponent());
                            Provider portfolioInteractorImplProvider = ActivityRetainedCImpl.getPortfolioInteractorImplProvider(activityC.retainedComponent());
                            Provider analyticsManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            Provider quoteModelMapperProvider = ActivityRetainedCImpl.getQuoteModelMapperProvider(activityC.retainedComponent());
                            Provider symbolDealsModelMapperProvider = ActivityRetainedCImpl.getSymbolDealsModelMapperProvider(activityC.retainedComponent());
                            Provider openedPositionModelsMapperProvider = ActivityRetainedCImpl.getOpenedPositionModelsMapperProvider(activityC.retainedComponent());
                            Provider chartTimeFrameMapperProvider = ActivityRetainedCImpl.getChartTimeFrameMapperProvider(activityC.retainedComponent());
                            Provider historyOhlcModelMapperProvider = ActivityRetainedCImpl.getHistoryOhlcModelMapperProvider(activityC.retainedComponent());
                            Provider symbolPLModelMapperProvider = ActivityRetainedCImpl.getSymbolPLModelMapperProvider(activityC.retainedComponent());
                            Provider eventModelMapperProvider = ActivityRetainedCImpl.getEventModelMapperProvider(activityC.retainedComponent());
                            result = new FullscreenChartViewModel_AssistedFactory(tradingInteractorImplProvider, clientManagerProvider, portfolioInteractorImplProvider,
                                    analyticsManagerImplProvider, quoteModelMapperProvider, symbolDealsModelMapperProvider, openedPositionModelsMapperProvider, chartTimeFrameMapperProvider, historyOhlcModelMapperProvider, symbolPLModelMapperProvider,
                                    eventModelMapperProvider);
                            break;
                        }
                    case 54:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            Provider tradingInteractorImplProvider = ActivityRetainedCImpl.getTradingInteractorImplProvider(activityC.retainedComponent());
                            Provider quoteModelMapperProvider = ActivityRetainedCImpl.getQuoteModelMapperProvider(activityC.retainedComponent());
                            result = new GiftStockTradingSessionClosedViewModel_AssistedFactory(tradingInteractorImplProvider, quoteModelMapperProvider);
                            break;
                        }
                    case 55:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            Provider profileInteractorImplProvider = ActivityRetainedCImpl.getProfileInteractorImplProvider(activityC.retainedComponent());
                            ActivityRetainedCImpl retainedC = activityC.retainedComponent();
                            Provider contactsModelMapperProvider = retainedC.contactsModelMapperProvider;
                            if (contactsModelMapperProvider == null) {
                                contactsModelMapperProvider = retainedC.new SwitchingProvider<>(78);
                                retainedC.contactsModelMapperProvider = contactsModelMapperProvider;
                            }
                            result = new HelpViewModel_AssistedFactory(profileInteractorImplProvider, contactsModelMapperProvider);
                            break;
                        }
                    case 56:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            Provider resourceHelperImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getResourceHelperImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            Provider portfolioInteractorImplProvider = ActivityRetainedCImpl.getPortfolioInteractorImplProvider(activityC.retainedComponent());
                            ActivityRetainedCImpl retainedC = activityC.retainedComponent();
                            Provider referMapperProvider = retainedC.referMapperProvider;
                            if (referMapperProvider == null) {
                                referMapperProvider = retainedC.new SwitchingProvider<>(79);
                                retainedC.referMapperProvider = referMapperProvider;
                            }
                            ActivityRetainedCImpl retainedC1 = activityC.retainedComponent();
                            Provider dealMapperProvider = retainedC1.dealMapperProvider;
                            if (dealMapperProvider == null) {
                                dealMapperProvider = retainedC1.new SwitchingProvider<>(80);
                                retainedC1.dealMapperProvider = dealMapperProvider;
                            }
                            ActivityRetainedCImpl retainedC2 = activityC.retainedComponent();
                            Provider paymentsOperationsMapperProvider = retainedC2.paymentsOperationsMapperProvider;
                            if (paymentsOperationsMapperProvider == null) {
                                paymentsOperationsMapperProvider = retainedC2.new SwitchingProvider<>(81);
                                retainedC2.paymentsOperationsMapperProvider = paymentsOperationsMapperProvider;
                            }
                            ActivityRetainedCImpl retainedC3 = activityC.retainedComponent();
                            Provider commissionMapperProvider = retainedC3.commissionMapperProvider;
                            if (commissionMapperProvider == null) {
                                commissionMapperProvider = retainedC3.new SwitchingProvider<>(82);
                                retainedC3.commissionMapperProvider = commissionMapperProvider;
                            }
                            ActivityRetainedCImpl retainedC4 = activityC.retainedComponent();
                            Provider giftMapperProvider = retainedC4.giftMapperProvider;
                            if (giftMapperProvider == null) {
                                giftMapperProvider = retainedC4.new SwitchingProvider<>(83);
                                retainedC4.giftMapperProvider = giftMapperProvider;
                            }
                            ActivityRetainedCImpl retainedC5 = activityC.retainedComponent();
                            Provider dividendsMapperProvider = retainedC5.dividendsMapperProvider;
                            if (dividendsMapperProvider == null) {
                                dividendsMapperProvider = retainedC5.new SwitchingProvider<>(84);
                                retainedC5.dividendsMapperProvider = dividendsMapperProvider;
                            }
                            // Six retained fields, ids 79 to 84, are filled in a row before this
                            // call. Each is independent, so an earlier case may already have set
                            // some of them.
                            result = new HistoryOperationsViewModel_AssistedFactory(resourceHelperImplProvider, portfolioInteractorImplProvider,
                                    referMapperProvider, dealMapperProvider, paymentsOperationsMapperProvider,
                                    commissionMapperProvider, giftMapperProvider, dividendsMapperProvider);
                            break;
                        }
                    case 57:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            ActivityRetainedCImpl retainedC = activityC.retainedComponent();
                            Provider homeInteractorImplProvider = retainedC.homeInteractorImplProvider;
                            if (homeInteractorImplProvider == null) {
                                homeInteractorImplProvider = retainedC.new SwitchingProvider<>(85);
                                retainedC.homeInteractorImplProvider = homeInteractorImplProvider;
                            }
                            Provider eventModelMapperProvider = ActivityRetainedCImpl.getEventModelMapperProvider(activityC.retainedComponent());
                            ActivityRetainedCImpl retainedC1 = activityC.retainedComponent();
                            Provider promoBonusStockEventMapperProvider = retainedC1.promoBonusStockEventMapperProvider;
                            if (promoBonusStockEventMapperProvider == null) {
                                promoBonusStockEventMapperProvider = retainedC1.new SwitchingProvider<>(86);
                                retainedC1.promoBonusStockEventMapperProvider = promoBonusStockEventMapperProvider;
                            }
                            ActivityRetainedCImpl retainedC2 = activityC.retainedComponent();
                            Provider orderStateChangedEventMapperProvider = retainedC2.orderStateChangedEventMapperProvider;
                            if (orderStateChangedEventMapperProvider == null) {
                                orderStateChangedEventMapperProvider = retainedC2.new SwitchingProvider<>(87);
                                retainedC2.orderStateChangedEventMapperProvider = orderStateChangedEventMapperProvider;
                            }
                            Provider analyticsManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            // homeInteractorImplProvider is filled first because it is the first
                            // constructor argument. The other lazily filled fields also appear in
                            // parameter order.
                            result = new HomeViewModel_AssistedFactory(homeInteractorImplProvider, eventModelMapperProvider,
                                    promoBonusStockEventMapperProvider, orderStateChangedEventMapperProvider,
                                    analyticsManagerImplProvider);
                            break;
                        }
                    case 58:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            Provider authInteractorImplProvider = ActivityRetainedCImpl.getAuthInteractorImplProvider(activityC.retainedComponent());
                            ActivityRetainedCImpl retainedC = activityC.retainedComponent();
                            Provider checkDocumentModelMapperProvider = retainedC.checkDocumentModelMapperProvider;
                            if (checkDocumentModelMapperProvider == null) {
                                checkDocumentModelMapperProvider = retainedC.new SwitchingProvider<>(88);
                                retainedC.checkDocumentModelMapperProvider = checkDocumentModelMapperProvider;
                            }
                            Provider analyticsManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            Provider adjustManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAdjustManagerImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            result = new IdentityVerificationViewModel_AssistedFactory(authInteractorImplProvider,
                                    checkDocumentModelMapperProvider, analyticsManagerImplProvider, adjustManagerImplProvider);
                            break;
                        }
                    case 59:
                        result = new IdentityVerifyAttemptsExceedViewModel_AssistedFactory();
                        break;
                    case 60:
                        result = new InfoWithSubmitButtonViewModel_AssistedFactory();
                        break;
                    case 61:
                        result = new LeverageChangeWarningViewModel_AssistedFactory();
                        break;
                    case 62:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            Provider profileInteractorImplProvider = ActivityRetainedCImpl.getProfileInteractorImplProvider(activityC.retainedComponent());
                            Provider authInteractorImplProvider = ActivityRetainedCImpl.getAuthInteractorImplProvider(activityC.retainedComponent());
                            ActivityRetainedCImpl retainedC = activityC.retainedComponent();
                            Provider supportContactsModelMapperProvider = retainedC.supportContactsModelMapperProvider;
                            if (supportContactsModelMapperProvider == null) {
                                supportContactsModelMapperProvider = retainedC.new SwitchingProvider<>(89);
                                retainedC.supportContactsModelMapperProvider = supportContactsModelMapperProvider;
                            }
                            result = new LiveTexChatViewModel_AssistedFactory(profileInteractorImplProvider, authInteractorImplProvider,
                                    supportContactsModelMapperProvider);
                            break;
                        }
                    case 63:
                        {
                            Provider debugInteractorImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getDebugInteractorImplProvider(DaggerBrokStockApp_HiltComponents_SingletonC.this);
                            result = new LogViewModel_AssistedFactory(debugInteractorImplProvider);
                            break;
                        }
                    case 64:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            Provider spotlightInteractorImplProvider = ActivityRetainedCImpl.getSpotlightInteractorImplProvider(activityC.retainedComponent());
                            Provider analyticsManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            result = new MainActionsViewModel_AssistedFactory(spotlightInteractorImplProvider, analyticsManagerImplProvider);
                            break;
                        }
                    case 65:
                        result = new MarginTradingWarningViewModel_AssistedFactory();
                        break;
                    case 66:
                        result = new NewsDetailViewModel_AssistedFactory();
                        break;
                    case 67:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            Provider resourceHelperImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getResourceHelperImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            Provider clientRepoImplProvider = ActivityRetainedCImpl.getClientRepoImplProvider(activityC.retainedComponent());
                            ActivityRetainedCImpl retainedC = activityC.retainedComponent();
                            Provider newsInteractorImplProvider = retainedC.newsInteractorImplProvider;
                            if (newsInteractorImplProvider == null) {
                                newsInteractorImplProvider = retainedC.new SwitchingProvider<>(91);
                                retainedC.newsInteractorImplProvider = newsInteractorImplProvider;
                            }
                            ActivityRetainedCImpl retainedC1 = activityC.retainedComponent();
                            Provider newsModelMapperProvider = retainedC1.newsModelMapperProvider;
                            if (newsModelMapperProvider == null) {
                                newsModelMapperProvider = retainedC1.new SwitchingProvider<>(93);
                                retainedC1.newsModelMapperProvider = newsModelMapperProvider;
                            }
                            Provider analyticsManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            // The two retained fields use ids 91 and 93 and are passed third and
                            // fourth.
                            result = new NewsViewModel_AssistedFactory(resourceHelperImplProvider, clientRepoImplProvider, newsInteractorImplProvider,
                                    newsModelMapperProvider, analyticsManagerImplProvider);
                            break;
                        }
                    case 68:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            Provider openAccountInteractorImplProvider = ActivityRetainedCImpl.getOpenAccountInteractorImplProvider(activityC.retainedComponent());
                            Provider analyticsManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            Provider adjustManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAdjustManagerImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            result = new OpenAccountApplicantFormViewModel_AssistedFactory(openAccountInteractorImplProvider, analyticsManagerImplProvider,
                                    adjustManagerImplProvider);
                            break;
                        }
                    case 69:
                        result = new OpenAccountEmploymentSelectViewModel_AssistedFactory();
                        break;
                    case 70:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            Provider openAccountInteractorImplProvider = ActivityRetainedCImpl.getOpenAccountInteractorImplProvider(activityC.retainedComponent());
                            Provider analyticsManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            Provider remoteConfigProvider = ActivityRetainedCImpl.getRemoteConfigProvider(activityC.retainedComponent());
                            Provider accountCreateApiImplProvider = ActivityRetainedCImpl.getAccountCreateApiImplProvider(activityC.retainedComponent());
                            ActivityRetainedCImpl retainedC = activityC.retainedComponent();
                            Provider accountCreationPromoMapperProvider = retainedC.accountCreationPromoMapperProvider;
                            if (accountCreationPromoMapperProvider == null) {
                                accountCreationPromoMapperProvider = retainedC.new SwitchingProvider<>(94);
                                retainedC.accountCreationPromoMapperProvider = accountCreationPromoMapperProvider;
                            }
                            result = new OpenAccountInfoViewModel_AssistedFactory(openAccountInteractorImplProvider, analyticsManagerImplProvider, remoteConfigProvider,
                                    accountCreateApiImplProvider, accountCreationPromoMapperProvider);
                            break;
                        }
                    case 71:
                        result = new OpenAccountInitViewModel_AssistedFactory();
                        break;
                    case 72:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            Provider openAccountInteractorImplProvider = ActivityRetainedCImpl.getOpenAccountInteractorImplProvider(activityC.retainedComponent());
                            Provider analyticsManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            Provider accountCreateApiImplProvider = ActivityRetainedCImpl.getAccountCreateApiImplProvider(activityC.retainedComponent());
                            result = new OpenAccountStatusViewModel_AssistedFactory(openAccountInteractorImplProvider, analyticsManagerImplProvider, accountCreateApiImplProvider);
                            break;
                        }
                    case 73:
                        {
                            Provider analyticsManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(DaggerBrokStockApp_HiltComponents_SingletonC.this);
                            result = new OpenAccountTermsViewModel_AssistedFactory(analyticsManagerImplProvider);
                            break;
                        }
                    case 74:
                        result = new OpenAccountViewModel_AssistedFactory();
                        break;
                    case 75:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            Provider portfolioInteractorImplProvider = ActivityRetainedCImpl.getPortfolioInteractorImplProvider(activityC.retainedComponent());
                            Provider tradingInteractorImplProvider = ActivityRetainedCImpl.getTradingInteractorImplProvider(activityC.retainedComponent());
                            Provider quoteModelMapperProvider = ActivityRetainedCImpl.getQuoteModelMapperProvider(activityC.retainedComponent());
                            Provider analyticsManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            Provider clientManagerProvider = ActivityRetainedCImpl.getClientManagerProvider(activityC.retainedComponent());
                            Provider remoteConfigProvider = ActivityRetainedCImpl.getRemoteConfigProvider(activityC.retainedComponent());
                            Provider positionPLModelMapperProvider = ActivityRetainedCImpl.getPositionPLModelMapperProvider(activityC.retainedComponent());
                            result = new OpenedPositionCloseViewModel_AssistedFactory(portfolioInteractorImplProvider, tradingInteractorImplProvider, quoteModelMapperProvider,
                                    analyticsManagerImplProvider, clientManagerProvider, remoteConfigProvider, positionPLModelMapperProvider);
                            break;
                        }
                    case 76:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            Provider analyticsManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            Provider portfolioInteractorImplProvider = ActivityRetainedCImpl.getPortfolioInteractorImplProvider(activityC.retainedComponent());
                            Provider positionPLModelMapperProvider = ActivityRetainedCImpl.getPositionPLModelMapperProvider(activityC.retainedComponent());
                            Provider symbolInfoModelMapperProvider = ActivityRetainedCImpl.getSymbolInfoModelMapperProvider(activityC.retainedComponent());
                            Provider tradingInteractorImplProvider = ActivityRetainedCImpl.getTradingInteractorImplProvider(activityC.retainedComponent());
                            result = new OpenedPositionDetailedViewModel_AssistedFactory(analyticsManagerImplProvider, portfolioInteractorImplProvider, positionPLModelMapperProvider,
                                    symbolInfoModelMapperProvider, tradingInteractorImplProvider);
                            break;
                        }
                    case 77:
                        result = new OperationsInfoDialogViewModel_AssistedFactory();
                        break;
                    case 78:
                        result = new OrderStateChangedViewModel_AssistedFactory();
                        break;
                    case 79:
                        result = new OrderTypeSelectViewModel_AssistedFactory();
                        break;
                    case 80:
                        result = new PaymentsHistoryItemDetailViewModel_AssistedFactory();
                        break;
                    case 81:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            Provider paymentsInteractorImplProvider = ActivityRetainedCImpl.getPaymentsInteractorImplProvider(activityC.retainedComponent());
                            ActivityRetainedCImpl retainedC = activityC.retainedComponent();
                            Provider paymentHistoryItemModelMapperProvider = retainedC.paymentHistoryItemModelMapperProvider;
                            if (paymentHistoryItemModelMapperProvider == null) {
                                paymentHistoryItemModelMapperProvider = retainedC.new SwitchingProvider<>(95);
                                retainedC.paymentHistoryItemModelMapperProvider = paymentHistoryItemModelMapperProvider;
                            }
                            ActivityRetainedCImpl retainedC1 = activityC.retainedComponent();
                            Provider accountModelMapperProvider = retainedC1.accountModelMapperProvider;
                            if (accountModelMapperProvider == null) {
                                accountModelMapperProvider = retainedC1.new SwitchingProvider<>(48);
                                retainedC1.accountModelMapperProvider = accountModelMapperProvider;
                            }
                            // accountModelMapperProvider may already have been set by case 25.
                            // Either way the field holds a retained provider with id 48.
                            result = new PaymentsHistoryViewModel_AssistedFactory(paymentsInteractorImplProvider,
                                    paymentHistoryItemModelMapperProvider, accountModelMapperProvider);
                            break;
                        }
                    case 82:
                        {
                            Provider clientManagerProvider = ActivityRetainedCImpl.getClientManagerProvider(ActivityRetainedCImpl.this);
                            result = new PaymentsSharedViewModel_AssistedFactory(clientManagerProvider);
                            break;
                        }
                    case 83:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            Provider paymentsInteractorImplProvider = ActivityRetainedCImpl.getPaymentsInteractorImplProvider(activityC.retainedComponent());
                            ActivityRetainedCImpl retainedC = activityC.retainedComponent();
                            Provider paymentsDataModelMapperProvider = retainedC.paymentsDataModelMapperProvider;
                            if (paymentsDataModelMapperProvider == null) {
                                paymentsDataModelMapperProvider = retainedC.new SwitchingProvider<>(96);
                                retainedC.paymentsDataModelMapperProvider = paymentsDataModelMapperProvider;
                            }
                            Provider accountCreateApiImplProvider = ActivityRetainedCImpl.getAccountCreateApiImplProvider(activityC.retainedComponent());
                            result = new PaymentsViewModel_AssistedFactory(paymentsInteractorImplProvider, paymentsDataModelMapperProvider,
                                    accountCreateApiImplProvider);
                            break;
                        }
                    case 84:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            Provider portfolioInteractorImplProvider = ActivityRetainedCImpl.getPortfolioInteractorImplProvider(activityC.retainedComponent());
                            Provider analyticsManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            result = new PendingOrderCloseViewModel_AssistedFactory(portfolioInteractorImplProvider, analyticsManagerImplProvider);
                            break;
                        }
                    case 85:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            Provider analyticsManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            Provider portfolioInteractorImplProvider = ActivityRetainedCImpl.getPortfolioInteractorImplProvider(activityC.retainedComponent());
                            Provider positionPLModelMapperProvider = ActivityRetainedCImpl.getPositionPLModelMapperProvider(activityC.retainedComponent());
                            Provider symbolInfoModelMapperProvider = ActivityRetainedCImpl.getSymbolInfoModelMapperProvider(activityC.retainedComponent());
                            Provider tradingInteractorImplProvider = ActivityRetainedCImpl.getTradingInteractorImplProvider(activityC.retainedComponent());
                            result = new PendingOrderDetailedViewModel_AssistedFactory(analyticsManagerImplProvider, portfolioInteractorImplProvider, positionPLModelMapperProvider,
                                    symbolInfoModelMapperProvider, tradingInteractorImplProvider);
                            break;
                        }
                    case 86:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            Provider tradingInteractorImplProvider = ActivityRetainedCImpl.getTradingInteractorImplProvider(activityC.retainedComponent());
                            Provider symbolInfoModelMapperProvider = ActivityRetainedCImpl.getSymbolInfoModelMapperProvider(activityC.retainedComponent());
                            Provider resourceHelperImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getResourceHelperImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            Provider analyticsManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            Provider portfolioInteractorImplProvider = ActivityRetainedCImpl.getPortfolioInteractorImplProvider(activityC.retainedComponent());
                            ActivityRetainedCImpl retainedC = activityC.retainedComponent();
                            Provider pendingOrderModelsMapperProvider = retainedC.pendingOrderModelsMapperProvider;
                            if (pendingOrderModelsMapperProvider == null) {
                                pendingOrderModelsMapperProvider = retainedC.new SwitchingProvider<>(97);
                                retainedC.pendingOrderModelsMapperProvider = pendingOrderModelsMapperProvider;
                            }
                            result = new PendingOrdersViewModel_AssistedFactory(tradingInteractorImplProvider, symbolInfoModelMapperProvider, resourceHelperImplProvider,
                                    analyticsManagerImplProvider, portfolioInteractorImplProvider, pendingOrderModelsMapperProvider);
                            break;
                        }
                    case 87:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            Provider accountInteractorImplProvider = ActivityRetainedCImpl.getAccountInteractorImplProvider(activityC.retainedComponent());
                            Provider analyticsManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            Provider clientManagerProvider = ActivityRetainedCImpl.getClientManagerProvider(activityC.retainedComponent());
                            Provider tradingInteractorImplProvider = ActivityRetainedCImpl.getTradingInteractorImplProvider(activityC.retainedComponent());
                            ActivityRetainedCImpl retainedC = activityC.retainedComponent();
                            Provider portfolioAnalysisMapperProvider = retainedC.portfolioAnalysisMapperProvider;
                            if (portfolioAnalysisMapperProvider == null) {
                                portfolioAnalysisMapperProvider = retainedC.new SwitchingProvider<>(98);
                                retainedC.portfolioAnalysisMapperProvider = portfolioAnalysisMapperProvider;
                            }
                            result = new PortfolioAnalysisViewModel_AssistedFactory(accountInteractorImplProvider, analyticsManagerImplProvider, clientManagerProvider,
                                    tradingInteractorImplProvider, portfolioAnalysisMapperProvider);
                            break;
                        }
                    case 88:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            Provider tradingInteractorImplProvider = ActivityRetainedCImpl.getTradingInteractorImplProvider(activityC.retainedComponent());
                            Provider quoteModelMapperProvider = ActivityRetainedCImpl.getQuoteModelMapperProvider(activityC.retainedComponent());
                            result = new PortfolioDetailedEntitySharedViewModel_AssistedFactory(tradingInteractorImplProvider, quoteModelMapperProvider);
                            break;
                        }
                    case 89:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            Provider promoInteractorImplProvider = ActivityRetainedCImpl.getPromoInteractorImplProvider(activityC.retainedComponent());
                            ActivityRetainedCImpl retainedC = activityC.retainedComponent();
                            Provider bonusStockPromoModelMapperProvider = retainedC.bonusStockPromoModelMapperProvider;
                            if (bonusStockPromoModelMapperProvider == null) {
                                bonusStockPromoModelMapperProvider = retainedC.new SwitchingProvider<>(45);
                                retainedC.bonusStockPromoModelMapperProvider = bonusStockPromoModelMapperProvider;
                            }
                            Provider detailedPromoTermsMapperProvider = ActivityRetainedCImpl.getDetailedPromoTermsMapperProvider(activityC.retainedComponent());
                            Provider analyticsManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            // bonusStockPromoModelMapperProvider is shared with case 20 under id
                            // 45, and this case only creates it if case 20 has not already run.
                            result = new PortfolioGiftStockDetailedViewModel_AssistedFactory(promoInteractorImplProvider,
                                    bonusStockPromoModelMapperProvider, detailedPromoTermsMapperProvider, analyticsManagerImplProvider);
                            break;
                        }
                    case 90:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            Provider promoInteractorImplProvider = ActivityRetainedCImpl.getPromoInteractorImplProvider(activityC.retainedComponent());
                            Provider analyticsManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            result = new PortfolioGiftStockSellViewModel_AssistedFactory(promoInteractorImplProvider, analyticsManagerImplProvider);
                            break;
                        }
                    case 91:
                        result = new PortfolioSharedViewModel_AssistedFactory();
                        break;
                    case 92:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            Provider portfolioInteractorImplProvider = ActivityRetainedCImpl.getPortfolioInteractorImplProvider(activityC.retainedComponent());
                            Provider tradingInteractorImplProvider = ActivityRetainedCImpl.getTradingInteractorImplProvider(activityC.retainedComponent());
                            Provider accountInteractorImplProvider = ActivityRetainedCImpl.getAccountInteractorImplProvider(activityC.retainedComponent());
                            Provider spotlightInteractorImplProvider = ActivityRetainedCImpl.getSpotlightInteractorImplProvider(activityC.retainedComponent());
                            Provider quoteModelMapperProvider = ActivityRetainedCImpl.getQuoteModelMapperProvider(activityC.retainedComponent());
                            Provider clientManagerProvider = ActivityRetainedCImpl.getClientManagerProvider(activityC.retainedComponent());
                            Provider analyticsManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            ActivityRetainedCImpl retainedC = activityC.retainedComponent();
                            Provider bindPortfolioEventsManagerProvider = retainedC.bindPortfolioEventsManagerProvider;
                            if (bindPortfolioEventsManagerProvider == null) {
                                bindPortfolioEventsManagerProvider = retainedC.new SwitchingProvider<>(53);
                                retainedC.bindPortfolioEventsManagerProvider = bindPortfolioEventsManagerProvider;
                            }
                            Provider symbolInfoModelMapperProvider = ActivityRetainedCImpl.getSymbolInfoModelMapperProvider(activityC.retainedComponent());
                            ActivityRetainedCImpl retainedC1 = activityC.retainedComponent();
                            Provider positionsInfoModelMapperProvider = retainedC1.positionsInfoModelMapperProvider;
                            if (positionsInfoModelMapperProvider == null) {
                                positionsInfoModelMapperProvider = retainedC1.new SwitchingProvider<>(99);
                                retainedC1.positionsInfoModelMapperProvider = positionsInfoModelMapperProvider;
                            }
                            ActivityRetainedCImpl retainedC2 = activityC.retainedComponent();
                            Provider activeDealsMapperProvider = retainedC2.activeDealsMapperProvider;
                            if (activeDealsMapperProvider == null) {
                                // Id 100 is in ActivityRetainedCImpl's SwitchingProvider
                                // numbering. The 0 to 99 and 100 to 199 split of this class's
                                // get() does not apply to it.
                                activeDealsMapperProvider = retainedC2.new SwitchingProvider<>(100);
                                retainedC2.activeDealsMapperProvider = activeDealsMapperProvider;
                            }
                            Provider accountCreateApiImplProvider = ActivityRetainedCImpl.getAccountCreateApiImplProvider(activityC.retainedComponent());
                            // Twelve arguments. bindPortfolioEventsManagerProvider may have been
                            // set by case 25 with the same id 53.
                            result = new PortfolioViewModel_AssistedFactory(portfolioInteractorImplProvider, tradingInteractorImplProvider, accountInteractorImplProvider, spotlightInteractorImplProvider,
                                    quoteModelMapperProvider, clientManagerProvider, analyticsManagerImplProvider, bindPortfolioEventsManagerProvider, symbolInfoModelMapperProvider,
                                    positionsInfoModelMapperProvider, activeDealsMapperProvider, accountCreateApiImplProvider);
                            break;
                        }
                    case 93:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            Provider clientManagerProvider = ActivityRetainedCImpl.getClientManagerProvider(activityC.retainedComponent());
                            Provider clientInteractorImplProvider = ActivityRetainedCImpl.getClientInteractorImplProvider(activityC.retainedComponent());
                            Provider accountsListWithMetadataModelMapperProvider = ActivityRetainedCImpl.getAccountsListWithMetadataModelMapperProvider(activityC.retainedComponent());
                            Provider accountInteractorImplProvider = ActivityRetainedCImpl.getAccountInteractorImplProvider(activityC.retainedComponent());
                            Provider analyticsManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            Provider accountCreateApiImplProvider = ActivityRetainedCImpl.getAccountCreateApiImplProvider(activityC.retainedComponent());
                            result = new ProfileAccountsViewModel_AssistedFactory(clientManagerProvider, clientInteractorImplProvider, accountsListWithMetadataModelMapperProvider,
                                    accountInteractorImplProvider, analyticsManagerImplProvider, accountCreateApiImplProvider);
                            break;
                        }
                    case 94:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            Provider profileInteractorImplProvider = ActivityRetainedCImpl.getProfileInteractorImplProvider(activityC.retainedComponent());
                            ActivityRetainedCImpl retainedC = activityC.retainedComponent();
                            Provider customerInfoModelMapperProvider = retainedC.customerInfoModelMapperProvider;
                            if (customerInfoModelMapperProvider == null) {
                                customerInfoModelMapperProvider = retainedC.new SwitchingProvider<>(101);
                                retainedC.customerInfoModelMapperProvider = customerInfoModelMapperProvider;
                            }
                            Provider eventModelMapperProvider = ActivityRetainedCImpl.getEventModelMapperProvider(activityC.retainedComponent());
                            Provider clientManagerProvider = ActivityRetainedCImpl.getClientManagerProvider(activityC.retainedComponent());
                            result = new ProfileViewModel_AssistedFactory(profileInteractorImplProvider, customerInfoModelMapperProvider,
                                    eventModelMapperProvider, clientManagerProvider);
                            break;
                        }
                    case 95:
                        {
                            ActivityCImpl activityC = ActivityCImpl.this;
                            Provider promoInteractorImplProvider = ActivityRetainedCImpl.getPromoInteractorImplProvider(activityC.retainedComponent());
                            Provider resourceHelperImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getResourceHelperImplProvider(activityC.retainedComponent()
                                    .singletonComponent());
                            ActivityRetainedCImpl retainedC = activityC.retainedComponent();
                            Provider promoBannerMapperProvider = retainedC.promoBannerMapperProvider;
                            if (promoBannerMapperProvider == null) {
                                promoBannerMapperProvider = retainedC.new SwitchingProvider<>(102);
                                retainedC.promoBannerMapperProvider = promoBannerMapperProvider;
                            }
                            result = new PromoListViewModel_AssistedFactory(promoInteractorImplProvider, resourceHelperImplProvider,
                                    promoBannerMapperProvider);
                            break;
                        }
                    case 96:
                        result = new QuoteLatencyTooltipViewModel_AssistedFactory();
                        break;
                    case 97:
                        result = new ReceivedBonusStockCongratsViewModel_AssistedFactory();
                        break;
                    case 98:
                        result = new ReceivedBonusStockOpenedViewModel_AssistedFactory();
                        break;
                    // Case 99 is the last id this method builds. The first switch sends id 100 to
                    // get1(), so a factory numbered past 99 has to be added there, not here.
                    case 99:
                        result = new ReferralOpenAccountViewModel_AssistedFactory();
                        break;
                    // Ids 0 to 99 all have a case above, and ids from 100 upward never reach this
                    // switch. So only ids -99 to -1 end here, because the truncating division sent
                    // them past the first switch as 0.
                    default:
                        throw new AssertionError(this.id);
                }
                // This cast is unchecked because T is erased. If an id is ever wired to a provider
                // of a different type, no error is raised here. The ClassCastException appears
                // later, where the caller uses the returned value as its declared type.
                return (T) result;
            }

        // Builds the assisted view model factories with ids 100 to 143; shared providers
        // of the retained and singleton components are created lazily on first use.
        @SuppressWarnings({
            "unchecked",
            "rawtypes"
        })
        public final T get1() {
          // Each case builds a new factory on every call, and nothing in this method caches the
          // result. An id outside 100 to 143 falls to the default and throws AssertionError
          // carrying that id, so every SwitchingProvider of this class must be created with an id
          // from that range.
          switch (id) {
            case 100:
              return (T) new ReferralProgramDetailsViewModel_AssistedFactory(
                  ActivityRetainedCImpl.getPromoInteractorImplProvider(ActivityRetainedCImpl.this));

            // referralPromoInteractorImplProvider is filled here and again in case 102, both times
            // with id 103. Every site that fills the same field must use the same id, or the
            // binding the field holds would depend on which factory happened to be built first.
            case 101: {
              ActivityRetainedCImpl retainedC = ActivityCImpl.this.retainedComponent();
              Provider promoInteractorImplProvider = ActivityRetainedCImpl.getPromoInteractorImplProvider(retainedC);
              Provider referralPromoInteractorImplProvider = retainedC.referralPromoInteractorImplProvider;
              if (referralPromoInteractorImplProvider == null) {
                // This 103 is an id of the retained component's own SwitchingProvider, not case
                // 103 of this switch, which builds the replenishment factory. An id is only
                // meaningful within the class it is created with.
                referralPromoInteractorImplProvider = retainedC.new SwitchingProvider<>(103);
                retainedC.referralPromoInteractorImplProvider = referralPromoInteractorImplProvider;
              }
              Provider referralDataModelMapperProvider = retainedC.referralDataModelMapperProvider;
              if (referralDataModelMapperProvider == null) {
                referralDataModelMapperProvider = retainedC.new SwitchingProvider<>(104);
                retainedC.referralDataModelMapperProvider = referralDataModelMapperProvider;
              }
              return (T) new ReferralProgramViewModel_AssistedFactory(promoInteractorImplProvider,
                  referralPromoInteractorImplProvider, referralDataModelMapperProvider,
                  DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(retainedC.singletonComponent()));
            }

            // This case needs two lazily filled retained fields, 103 and 105, plus three providers
            // reached through accessors. Only the interactor field is shared with case 101.
            case 102: {
              ActivityRetainedCImpl retainedC = ActivityCImpl.this.retainedComponent();
              Provider referralPromoInteractorImplProvider = retainedC.referralPromoInteractorImplProvider;
              if (referralPromoInteractorImplProvider == null) {
                referralPromoInteractorImplProvider = retainedC.new SwitchingProvider<>(103);
                retainedC.referralPromoInteractorImplProvider = referralPromoInteractorImplProvider;
              }
              // The lookups run in the same order as the constructor's parameters, which keeps the
              // positional call below easy to check against the factory's signature.
              Provider promoInteractorImplProvider = ActivityRetainedCImpl.getPromoInteractorImplProvider(retainedC);
              Provider analyticsManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(retainedC.singletonComponent());
              Provider detailedPromoTermsMapperProvider = ActivityRetainedCImpl.getDetailedPromoTermsMapperProvider(retainedC);
              Provider referralPromoModelMapperProvider = retainedC.referralPromoModelMapperProvider;
              if (referralPromoModelMapperProvider == null) {
                referralPromoModelMapperProvider = retainedC.new SwitchingProvider<>(105);
                retainedC.referralPromoModelMapperProvider = referralPromoModelMapperProvider;
              }
              return (T) new ReferralPromoViewModel_AssistedFactory(referralPromoInteractorImplProvider,
                  promoInteractorImplProvider, analyticsManagerImplProvider, detailedPromoTermsMapperProvider, referralPromoModelMapperProvider);
            }

            // The singleton is reached through DaggerBrokStockApp_HiltComponents_SingletonC.this
            // here, not through retainedC.singletonComponent() as in the cases with several arguments.
            case 103:
              return (T) new ReplenishmentExternalViewModel_AssistedFactory(
                  DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(DaggerBrokStockApp_HiltComponents_SingletonC.this));

            // Two of the arguments come from the singleton through retainedC.singletonComponent(). The other
            // four come from the retained component, and only the payment mapper among them is
            // filled lazily, with id 106.
            case 104: {
              ActivityRetainedCImpl retainedC = ActivityCImpl.this.retainedComponent();
              Provider clientManagerProvider = ActivityRetainedCImpl.getClientManagerProvider(retainedC);
              Provider accountInteractorImplProvider = ActivityRetainedCImpl.getAccountInteractorImplProvider(retainedC);
              Provider paymentsInteractorImplProvider = ActivityRetainedCImpl.getPaymentsInteractorImplProvider(retainedC);
              Provider paymentMethodModelMapperProvider = retainedC.paymentMethodModelMapperProvider;
              if (paymentMethodModelMapperProvider == null) {
                paymentMethodModelMapperProvider = retainedC.new SwitchingProvider<>(106);
                retainedC.paymentMethodModelMapperProvider = paymentMethodModelMapperProvider;
              }
              return (T) new ReplenishmentViewModel_AssistedFactory(clientManagerProvider, accountInteractorImplProvider, paymentsInteractorImplProvider,
                  paymentMethodModelMapperProvider,
                  DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(retainedC.singletonComponent()),
                  DaggerBrokStockApp_HiltComponents_SingletonC.getAdjustManagerImplProvider(retainedC.singletonComponent()));
            }

            // Two lazily filled fields are needed here, 107 and 108. Each is checked and filled
            // right before its position in the constructor call.
            case 105: {
              ActivityRetainedCImpl retainedC = ActivityCImpl.this.retainedComponent();
              Provider watchlistInteractorImplProvider = ActivityRetainedCImpl.getWatchlistInteractorImplProvider(retainedC);
              Provider collectionListModelMapperProvider = retainedC.collectionListModelMapperProvider;
              if (collectionListModelMapperProvider == null) {
                collectionListModelMapperProvider = retainedC.new SwitchingProvider<>(107);
                retainedC.collectionListModelMapperProvider = collectionListModelMapperProvider;
              }
              Provider analyticsManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(retainedC.singletonComponent());
              Provider clientManagerProvider = ActivityRetainedCImpl.getClientManagerProvider(retainedC);
              Provider collectionItemModelToSymbolTradingModelMapperProvider = retainedC.collectionItemModelToSymbolTradingModelMapperProvider;
              if (collectionItemModelToSymbolTradingModelMapperProvider == null) {
                collectionItemModelToSymbolTradingModelMapperProvider = retainedC.new SwitchingProvider<>(108);
                retainedC.collectionItemModelToSymbolTradingModelMapperProvider = collectionItemModelToSymbolTradingModelMapperProvider;
              }
              return (T) new SelectionOfBannersViewModel_AssistedFactory(watchlistInteractorImplProvider,
                  collectionListModelMapperProvider, analyticsManagerImplProvider, clientManagerProvider,
                  collectionItemModelToSymbolTradingModelMapperProvider);
            }

            // Both dependencies are lazily filled fields, 109 and 33, so building this factory
            // also creates those retained providers if they are not present yet.
            case 106: {
              ActivityRetainedCImpl retainedC = ActivityCImpl.this.retainedComponent();
              Provider pincodeAuthRepoImplProvider = retainedC.pincodeAuthRepoImplProvider;
              if (pincodeAuthRepoImplProvider == null) {
                pincodeAuthRepoImplProvider = retainedC.new SwitchingProvider<>(109);
                retainedC.pincodeAuthRepoImplProvider = pincodeAuthRepoImplProvider;
              }
              Provider bioAuthImplProvider = retainedC.bioAuthImplProvider;
              if (bioAuthImplProvider == null) {
                bioAuthImplProvider = retainedC.new SwitchingProvider<>(33);
                retainedC.bioAuthImplProvider = bioAuthImplProvider;
              }
              return (T) new SetFingerprintViewModel_AssistedFactory(pincodeAuthRepoImplProvider,
                  bioAuthImplProvider);
            }

            case 107:
              return (T) new SetPasswordViewModel_AssistedFactory(
                  ActivityRetainedCImpl.getProfileInteractorImplProvider(ActivityRetainedCImpl.this));

            // No lazy fields are touched here. All three providers come through accessors, the
            // first of them from the singleton.
            case 108: {
              ActivityRetainedCImpl retainedC = ActivityCImpl.this.retainedComponent();
              Provider contextProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getContextProvider(retainedC.singletonComponent());
              Provider profileInteractorImplProvider = ActivityRetainedCImpl.getProfileInteractorImplProvider(retainedC);
              Provider clientManagerProvider = ActivityRetainedCImpl.getClientManagerProvider(retainedC);
              return (T) new SetPinViewModel_AssistedFactory(contextProvider, profileInteractorImplProvider, clientManagerProvider);
            }

            case 109:
              return (T) new SignOutConfirmViewModel_AssistedFactory(
                  ActivityRetainedCImpl.getClientManagerProvider(ActivityRetainedCImpl.this));

            // Six providers are passed: three from the retained component and three from the
            // singleton, one of which is the lazily filled country provider.
            case 110: {
              ActivityRetainedCImpl retainedC = ActivityCImpl.this.retainedComponent();
              Provider authInteractorImplProvider = ActivityRetainedCImpl.getAuthInteractorImplProvider(retainedC);
              Provider mockManagerProvider = retainedC.mockManagerProvider;
              if (mockManagerProvider == null) {
                mockManagerProvider = retainedC.new SwitchingProvider<>(34);
                retainedC.mockManagerProvider = mockManagerProvider;
              }
              Provider analyticsManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(retainedC.singletonComponent());
              Provider contextProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getContextProvider(retainedC.singletonComponent());
              Provider debugInteractorImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getDebugInteractorImplProvider(retainedC.singletonComponent());
              DaggerBrokStockApp_HiltComponents_SingletonC singletonC = retainedC.singletonComponent();
              Provider countryProviderImplProvider = singletonC.countryProviderImplProvider;
              if (countryProviderImplProvider == null) {
                // Unlike the other lazy fields in this switch, this one lives on the singleton
                // component and uses the singleton's SwitchingProvider, whose ids are separate
                // from the retained ones. Once filled, it is reused through the singleton rather
                // than through this activity.
                countryProviderImplProvider = singletonC.new SwitchingProvider<>(15);
                singletonC.countryProviderImplProvider = countryProviderImplProvider;
              }
              return (T) new SignupViewModel_AssistedFactory(authInteractorImplProvider, mockManagerProvider, analyticsManagerImplProvider,
                  contextProvider, debugInteractorImplProvider, countryProviderImplProvider);
            }

            case 111:
              return (T) new SlTpSelectViewModel_AssistedFactory(
                  ActivityRetainedCImpl.getClientManagerProvider(ActivityRetainedCImpl.this));

            case 112: {
              ActivityRetainedCImpl retainedC = ActivityCImpl.this.retainedComponent();
              Provider openTradingPositionInteractorImplProvider = ActivityRetainedCImpl.getOpenTradingPositionInteractorImplProvider(retainedC);
              Provider openTradingPositionModelMapperProvider = retainedC.openTradingPositionModelMapperProvider;
              if (openTradingPositionModelMapperProvider == null) {
                openTradingPositionModelMapperProvider = retainedC.new SwitchingProvider<>(51);
                retainedC.openTradingPositionModelMapperProvider = openTradingPositionModelMapperProvider;
              }
              return (T) new SlTpSetViewModel_AssistedFactory(openTradingPositionInteractorImplProvider,
                  openTradingPositionModelMapperProvider, ActivityRetainedCImpl.getClientManagerProvider(retainedC));
            }

            // The score mapper field, id 110, is filled before the accessor lookups, matching its
            // first position in the constructor.
            case 113: {
              ActivityRetainedCImpl retainedC = ActivityCImpl.this.retainedComponent();
              Provider smartScoreModelMapperProvider = retainedC.smartScoreModelMapperProvider;
              if (smartScoreModelMapperProvider == null) {
                smartScoreModelMapperProvider = retainedC.new SwitchingProvider<>(110);
                retainedC.smartScoreModelMapperProvider = smartScoreModelMapperProvider;
              }
              Provider quoteModelMapperProvider = ActivityRetainedCImpl.getQuoteModelMapperProvider(retainedC);
              Provider tradingInteractorImplProvider = ActivityRetainedCImpl.getTradingInteractorImplProvider(retainedC);
              Provider analyticsManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(retainedC.singletonComponent());
              return (T) new SmartScoreViewModel_AssistedFactory(smartScoreModelMapperProvider,
                  quoteModelMapperProvider, tradingInteractorImplProvider, analyticsManagerImplProvider);
            }

            case 114: {
              ActivityRetainedCImpl retainedC = ActivityCImpl.this.retainedComponent();
              Provider smartScoreDescriptionModelMapperProvider = retainedC.smartScoreDescriptionModelMapperProvider;
              if (smartScoreDescriptionModelMapperProvider == null) {
                smartScoreDescriptionModelMapperProvider = retainedC.new SwitchingProvider<>(111);
                retainedC.smartScoreDescriptionModelMapperProvider = smartScoreDescriptionModelMapperProvider;
              }
              Provider tradingInteractorImplProvider = ActivityRetainedCImpl.getTradingInteractorImplProvider(retainedC);
              Provider analyticsManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(retainedC.singletonComponent());
              return (T) new SmartScoreWhatIsViewModel_AssistedFactory(smartScoreDescriptionModelMapperProvider,
                  tradingInteractorImplProvider, analyticsManagerImplProvider);
            }

            // No lazy fields are touched here. The four providers are passed in the order the
            // constructor declares them.
            case 115: {
              ActivityRetainedCImpl retainedC = ActivityCImpl.this.retainedComponent();
              Provider tradingInteractorImplProvider = ActivityRetainedCImpl.getTradingInteractorImplProvider(retainedC);
              Provider clientInteractorImplProvider = ActivityRetainedCImpl.getClientInteractorImplProvider(retainedC);
              Provider analyticsManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(retainedC.singletonComponent());
              Provider quoteModelMapperProvider = ActivityRetainedCImpl.getQuoteModelMapperProvider(retainedC);
              return (T) new SymbolReachPriceViewModel_AssistedFactory(tradingInteractorImplProvider, clientInteractorImplProvider, analyticsManagerImplProvider,
                  quoteModelMapperProvider);
            }

            case 116:
              return (T) new SymbolSearchFeedbackViewModel_AssistedFactory(
                  ActivityRetainedCImpl.getClientInteractorImplProvider(ActivityRetainedCImpl.this));

            case 117:
              // These factories take no providers, so building them never fills any lazy field.
              return (T) new SymbolSelectViewModel_AssistedFactory();

            case 118:
              return (T) new TabSymbolAboutViewModel_AssistedFactory(
                  ActivityRetainedCImpl.getTradingInteractorImplProvider(ActivityRetainedCImpl.this));

            case 119: {
              ActivityRetainedCImpl retainedC = ActivityCImpl.this.retainedComponent();
              Provider tradingInteractorImplProvider = ActivityRetainedCImpl.getTradingInteractorImplProvider(retainedC);
              Provider quoteModelMapperProvider = ActivityRetainedCImpl.getQuoteModelMapperProvider(retainedC);
              Provider clientManagerProvider = ActivityRetainedCImpl.getClientManagerProvider(retainedC);
              Provider clientInteractorImplProvider = ActivityRetainedCImpl.getClientInteractorImplProvider(retainedC);
              Provider resourceHelperImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getResourceHelperImplProvider(retainedC.singletonComponent());
              Provider symbolTabInfoModelMapperProvider = retainedC.symbolTabInfoModelMapperProvider;
              if (symbolTabInfoModelMapperProvider == null) {
                symbolTabInfoModelMapperProvider = retainedC.new SwitchingProvider<>(112);
                retainedC.symbolTabInfoModelMapperProvider = symbolTabInfoModelMapperProvider;
              }
              Provider analyticsManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(retainedC.singletonComponent());
              Provider portfolioInteractorImplProvider = ActivityRetainedCImpl.getPortfolioInteractorImplProvider(retainedC);
              Provider openedPositionModelsMapperProvider = ActivityRetainedCImpl.getOpenedPositionModelsMapperProvider(retainedC);
              Provider chartTimeFrameMapperProvider = ActivityRetainedCImpl.getChartTimeFrameMapperProvider(retainedC);
              Provider historyOhlcModelMapperProvider = ActivityRetainedCImpl.getHistoryOhlcModelMapperProvider(retainedC);
              Provider symbolPLModelMapperProvider = ActivityRetainedCImpl.getSymbolPLModelMapperProvider(retainedC);
              Provider eventModelMapperProvider = ActivityRetainedCImpl.getEventModelMapperProvider(retainedC);
              Provider symbolDealsModelMapperProvider = ActivityRetainedCImpl.getSymbolDealsModelMapperProvider(retainedC);
              Provider currencyMapperProvider = retainedC.currencyMapperProvider;
              if (currencyMapperProvider == null) {
                // Ids 20 and 99 are below 100, so they can only be retained-component ids. They
                // never refer to a case in this switch.
                currencyMapperProvider = retainedC.new SwitchingProvider<>(20);
                retainedC.currencyMapperProvider = currencyMapperProvider;
              }
              Provider positionsInfoModelMapperProvider = retainedC.positionsInfoModelMapperProvider;
              if (positionsInfoModelMapperProvider == null) {
                positionsInfoModelMapperProvider = retainedC.new SwitchingProvider<>(99);
                retainedC.positionsInfoModelMapperProvider = positionsInfoModelMapperProvider;
              }
              // Every argument is a raw Provider, so the compiler cannot tell them apart. The
              // sixteen values must follow the constructor's parameter order exactly. Swapping two
              // of them still compiles but injects the wrong dependency.
              return (T) new TabSymbolChartViewModel_AssistedFactory(tradingInteractorImplProvider, quoteModelMapperProvider, clientManagerProvider,
                  clientInteractorImplProvider, resourceHelperImplProvider, symbolTabInfoModelMapperProvider, analyticsManagerImplProvider, portfolioInteractorImplProvider,
                  openedPositionModelsMapperProvider, chartTimeFrameMapperProvider, historyOhlcModelMapperProvider, symbolPLModelMapperProvider, eventModelMapperProvider, symbolDealsModelMapperProvider,
                  currencyMapperProvider, positionsInfoModelMapperProvider);
            }

            case 120:
              return (T) new TabSymbolEventDescriptionViewModel_AssistedFactory();

            case 121:
              return (T) new TabSymbolEventsFilterSelectorViewModel_AssistedFactory();

            // Only the event mapper is filled lazily, with id 113. The singleton provider is
            // passed last, as the constructor expects.
            case 122: {
              ActivityRetainedCImpl retainedC = ActivityCImpl.this.retainedComponent();
              Provider tradingInteractorImplProvider = ActivityRetainedCImpl.getTradingInteractorImplProvider(retainedC);
              Provider symbolEventModelMapperProvider = retainedC.symbolEventModelMapperProvider;
              if (symbolEventModelMapperProvider == null) {
                symbolEventModelMapperProvider = retainedC.new SwitchingProvider<>(113);
                retainedC.symbolEventModelMapperProvider = symbolEventModelMapperProvider;
              }
              return (T) new TabSymbolEventsViewModel_AssistedFactory(tradingInteractorImplProvider,
                  symbolEventModelMapperProvider,
                  DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(retainedC.singletonComponent()));
            }

            case 123: {
              ActivityRetainedCImpl retainedC = ActivityCImpl.this.retainedComponent();
              Provider tradingInteractorImplProvider = ActivityRetainedCImpl.getTradingInteractorImplProvider(retainedC);
              Provider sectionModelMapperProvider = retainedC.sectionModelMapperProvider;
              if (sectionModelMapperProvider == null) {
                sectionModelMapperProvider = retainedC.new SwitchingProvider<>(114);
                retainedC.sectionModelMapperProvider = sectionModelMapperProvider;
              }
              return (T) new TabSymbolIndicatorsViewModel_AssistedFactory(tradingInteractorImplProvider,
                  sectionModelMapperProvider);
            }

            // The news interactor and the news mapper use retained ids 91 and 93. The singleton
            // provider is fetched inline as the final argument.
            case 124: {
              ActivityRetainedCImpl retainedC = ActivityCImpl.this.retainedComponent();
              Provider resourceHelperImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getResourceHelperImplProvider(retainedC.singletonComponent());
              Provider clientRepoImplProvider = ActivityRetainedCImpl.getClientRepoImplProvider(retainedC);
              Provider newsInteractorImplProvider = retainedC.newsInteractorImplProvider;
              if (newsInteractorImplProvider == null) {
                newsInteractorImplProvider = retainedC.new SwitchingProvider<>(91);
                retainedC.newsInteractorImplProvider = newsInteractorImplProvider;
              }
              Provider newsModelMapperProvider = retainedC.newsModelMapperProvider;
              if (newsModelMapperProvider == null) {
                newsModelMapperProvider = retainedC.new SwitchingProvider<>(93);
                retainedC.newsModelMapperProvider = newsModelMapperProvider;
              }
              return (T) new TabSymbolNewsViewModel_AssistedFactory(resourceHelperImplProvider, clientRepoImplProvider,
                  newsInteractorImplProvider, newsModelMapperProvider,
                  DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(retainedC.singletonComponent()));
            }

            case 125: {
              ActivityRetainedCImpl retainedC = ActivityCImpl.this.retainedComponent();
              Provider tradingInteractorImplProvider = ActivityRetainedCImpl.getTradingInteractorImplProvider(retainedC);
              Provider symbolInfoModelMapperProvider = ActivityRetainedCImpl.getSymbolInfoModelMapperProvider(retainedC);
              return (T) new TabSymbolSpecsViewModel_AssistedFactory(tradingInteractorImplProvider, symbolInfoModelMapperProvider);
            }

            case 126: {
              ActivityRetainedCImpl retainedC = ActivityCImpl.this.retainedComponent();
              Provider tradingInteractorImplProvider = ActivityRetainedCImpl.getTradingInteractorImplProvider(retainedC);
              Provider watchlistInteractorImplProvider = ActivityRetainedCImpl.getWatchlistInteractorImplProvider(retainedC);
              Provider watchlistSymbolModelMapperProvider = ActivityRetainedCImpl.getWatchlistSymbolModelMapperProvider(retainedC);
              Provider quoteModelMapperProvider = ActivityRetainedCImpl.getQuoteModelMapperProvider(retainedC);
              Provider analyticsManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(retainedC.singletonComponent());
              return (T) new TabSymbolViewModel_AssistedFactory(tradingInteractorImplProvider, watchlistInteractorImplProvider, watchlistSymbolModelMapperProvider,
                  quoteModelMapperProvider, analyticsManagerImplProvider);
            }

            case 127:
              return (T) new TitleTextDialogViewModel_AssistedFactory();

            case 128:
              return (T) new TitleTextLoadingDescriptionViewModel_AssistedFactory();

            case 129:
              return (T) new ToolTipDialogViewModel_AssistedFactory();

            case 130:
              return (T) new TradingPositionSharedViewModel_AssistedFactory();

            case 131:
              return (T) new TradingSharedViewModel_AssistedFactory(
                  ActivityRetainedCImpl.getHistoryOhlcModelMapperProvider(ActivityRetainedCImpl.this));

            case 132: {
              ActivityRetainedCImpl retainedC = ActivityCImpl.this.retainedComponent();
              Provider tradingInteractorImplProvider = ActivityRetainedCImpl.getTradingInteractorImplProvider(retainedC);
              Provider watchlistInteractorImplProvider = ActivityRetainedCImpl.getWatchlistInteractorImplProvider(retainedC);
              Provider symbolTradingModelMapperProvider = retainedC.symbolTradingModelMapperProvider;
              if (symbolTradingModelMapperProvider == null) {
                symbolTradingModelMapperProvider = retainedC.new SwitchingProvider<>(115);
                retainedC.symbolTradingModelMapperProvider = symbolTradingModelMapperProvider;
              }
              Provider clientManagerProvider = ActivityRetainedCImpl.getClientManagerProvider(retainedC);
              Provider analyticsManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(retainedC.singletonComponent());
              Provider spotlightInteractorImplProvider = ActivityRetainedCImpl.getSpotlightInteractorImplProvider(retainedC);
              Provider quoteModelMapperProvider = ActivityRetainedCImpl.getQuoteModelMapperProvider(retainedC);
              Provider historyOhlcModelMapperProvider = ActivityRetainedCImpl.getHistoryOhlcModelMapperProvider(retainedC);
              Provider chartTimeFrameMapperProvider = ActivityRetainedCImpl.getChartTimeFrameMapperProvider(retainedC);
              Provider symbolDealsModelMapperProvider = ActivityRetainedCImpl.getSymbolDealsModelMapperProvider(retainedC);
              Provider portfolioInteractorImplProvider = ActivityRetainedCImpl.getPortfolioInteractorImplProvider(retainedC);
              Provider openedPositionModelsMapperProvider = ActivityRetainedCImpl.getOpenedPositionModelsMapperProvider(retainedC);
              Provider symbolPLModelMapperProvider = ActivityRetainedCImpl.getSymbolPLModelMapperProvider(retainedC);
              Provider eventModelMapperProvider = ActivityRetainedCImpl.getEventModelMapperProvider(retainedC);
              // As in case 119, these fourteen raw providers are matched only by position. The
              // order differs from the chart factory's order: here historyOhlcModelMapperProvider comes before
              // chartTimeFrameMapperProvider and symbolDealsModelMapperProvider, so the two lists must not be copied between cases.
              return (T) new TradingViewModel_AssistedFactory(tradingInteractorImplProvider, watchlistInteractorImplProvider,
                  symbolTradingModelMapperProvider, clientManagerProvider, analyticsManagerImplProvider, spotlightInteractorImplProvider, quoteModelMapperProvider,
                  historyOhlcModelMapperProvider, chartTimeFrameMapperProvider, symbolDealsModelMapperProvider, portfolioInteractorImplProvider, openedPositionModelsMapperProvider, symbolPLModelMapperProvider,
                  eventModelMapperProvider);
            }

            case 133:
              return (T) new UserDeletedViewModel_AssistedFactory(
                  ActivityRetainedCImpl.getClientManagerProvider(ActivityRetainedCImpl.this));

            case 134:
              return (T) new UserSuspendedViewModel_AssistedFactory();

            case 135: {
              ActivityRetainedCImpl retainedC = ActivityCImpl.this.retainedComponent();
              Provider watchlistInteractorImplProvider = ActivityRetainedCImpl.getWatchlistInteractorImplProvider(retainedC);
              Provider symbolSearchItemModelMapperProvider = retainedC.symbolSearchItemModelMapperProvider;
              if (symbolSearchItemModelMapperProvider == null) {
                symbolSearchItemModelMapperProvider = retainedC.new SwitchingProvider<>(116);
                retainedC.symbolSearchItemModelMapperProvider = symbolSearchItemModelMapperProvider;
              }
              Provider watchlistSymbolModelMapperProvider = ActivityRetainedCImpl.getWatchlistSymbolModelMapperProvider(retainedC);
              Provider analyticsManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(retainedC.singletonComponent());
              Provider clientManagerProvider = ActivityRetainedCImpl.getClientManagerProvider(retainedC);
              return (T) new WatchlistSearchViewModel_AssistedFactory(watchlistInteractorImplProvider,
                  symbolSearchItemModelMapperProvider, watchlistSymbolModelMapperProvider, analyticsManagerImplProvider, clientManagerProvider);
            }

            case 136: {
              ActivityRetainedCImpl retainedC = ActivityCImpl.this.retainedComponent();
              Provider watchlistInteractorImplProvider = ActivityRetainedCImpl.getWatchlistInteractorImplProvider(retainedC);
              Provider tradingInteractorImplProvider = ActivityRetainedCImpl.getTradingInteractorImplProvider(retainedC);
              Provider symbolCategoryModelMapperProvider = retainedC.symbolCategoryModelMapperProvider;
              if (symbolCategoryModelMapperProvider == null) {
                symbolCategoryModelMapperProvider = retainedC.new SwitchingProvider<>(62);
                retainedC.symbolCategoryModelMapperProvider = symbolCategoryModelMapperProvider;
              }
              Provider watchlistSymbolModelMapperProvider = ActivityRetainedCImpl.getWatchlistSymbolModelMapperProvider(retainedC);
              Provider quoteModelMapperProvider = ActivityRetainedCImpl.getQuoteModelMapperProvider(retainedC);
              Provider watchlistSymbolToSymbolTradingModelMapperProvider = ActivityRetainedCImpl.getWatchlistSymbolToSymbolTradingModelMapperProvider(retainedC);
              Provider analyticsManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(retainedC.singletonComponent());
              Provider clientManagerProvider = ActivityRetainedCImpl.getClientManagerProvider(retainedC);
              return (T) new WatchlistViewModel_AssistedFactory(watchlistInteractorImplProvider, tradingInteractorImplProvider,
                  symbolCategoryModelMapperProvider, watchlistSymbolModelMapperProvider, quoteModelMapperProvider, watchlistSymbolToSymbolTradingModelMapperProvider, analyticsManagerImplProvider,
                  clientManagerProvider);
            }

            case 137:
              return (T) new WelcomeViewModel_AssistedFactory(
                  DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(DaggerBrokStockApp_HiltComponents_SingletonC.this));

            case 138:
              return (T) new WithdrawBankAccountSelectViewModel_AssistedFactory();

            case 139:
              return (T) new WithdrawCardSelectViewModel_AssistedFactory();

            case 140:
              return (T) new WithdrawMethodSelectViewModel_AssistedFactory();

            case 141: {
              ActivityRetainedCImpl retainedC = ActivityCImpl.this.retainedComponent();
              Provider clientManagerProvider = ActivityRetainedCImpl.getClientManagerProvider(retainedC);
              Provider paymentsInteractorImplProvider = ActivityRetainedCImpl.getPaymentsInteractorImplProvider(retainedC);
              Provider withdrawMethodsAndLimitsMapperProvider = retainedC.withdrawMethodsAndLimitsMapperProvider;
              if (withdrawMethodsAndLimitsMapperProvider == null) {
                withdrawMethodsAndLimitsMapperProvider = retainedC.new SwitchingProvider<>(117);
                retainedC.withdrawMethodsAndLimitsMapperProvider = withdrawMethodsAndLimitsMapperProvider;
              }
              Provider analyticsManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImplProvider(retainedC.singletonComponent());
              Provider adjustManagerImplProvider = DaggerBrokStockApp_HiltComponents_SingletonC.getAdjustManagerImplProvider(retainedC.singletonComponent());
              Provider paymentsDataModelMapperProvider = retainedC.paymentsDataModelMapperProvider;
              if (paymentsDataModelMapperProvider == null) {
                paymentsDataModelMapperProvider = retainedC.new SwitchingProvider<>(96);
                retainedC.paymentsDataModelMapperProvider = paymentsDataModelMapperProvider;
              }
              Provider accountInteractorImplProvider = ActivityRetainedCImpl.getAccountInteractorImplProvider(retainedC);
              return (T) new WithdrawViewModel_AssistedFactory(clientManagerProvider, paymentsInteractorImplProvider,
                  withdrawMethodsAndLimitsMapperProvider, analyticsManagerImplProvider, adjustManagerImplProvider,
                  paymentsDataModelMapperProvider, accountInteractorImplProvider);
            }

            case 142:
              return (T) new WithdrawalDetailsViewModel_AssistedFactory(
                  ActivityRetainedCImpl.getPaymentsInteractorImplProvider(ActivityRetainedCImpl.this));

            case 143:
              return (T) new YesNoDialogViewModel_AssistedFactory();

            default: throw new AssertionError(id);
          }
        }
      }

      /**
       * The constructor assigns nothing, so fragment stays null until a caller sets it.
       */
      public final class FragmentCBuilder implements FragmentComponentBuilder {
        public Fragment fragment;

        public FragmentCBuilder(DaggerBrokStockApp_HiltComponents_SingletonC$1 marker) {
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
          this.fragment = fragment;
          return this;
        }

        @Override
        public BrokStockApp_HiltComponents$FragmentC build() {
          return new FragmentCImpl(fragment, null);
        }
      }

      /**
       * One instance per fragment. The fragment passed in is kept for its lifetime and is the only
       * fragment its view model factory serves.
       *
       * Every inject method here sets exactly one field, analyticsManager, and touches nothing
       * else on the fragment. The value is never taken from this class, ActivityCImpl or
       * ActivityRetainedCImpl. It always comes from the outermost instance, so fragments hosted in
       * different activities are fed by the same component object. Whether they also share one
       * analyticsManager object is decided by getAnalyticsManagerImpl. Each fragment type has its own method.
       * A fragment type with no method here receives no value from this class.
       *
       * Fragment-level component. Every inject method here assigns exactly one field,
       * analyticsManager, and always takes it from the singleton component, never from an
       * activity- or fragment-level source. A fragment that needs more injected fields gets
       * nothing extra from these methods.
       */
      public final class FragmentCImpl extends BrokStockApp_HiltComponents$FragmentC {
        public final Fragment fragment;

        public FragmentCImpl(Fragment fragment, DaggerBrokStockApp_HiltComponents_SingletonC$1 marker) {
          this.fragment = fragment;
        }

        // Wraps the saved-state factory so that assisted view models are created from the activity's factory map.
        @Override
        public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
          // Stored in a local so the same fragment reference is given to both factories.
          Fragment fragment = this.fragment;
          // Comes from the root component's module, not from the fragment, so it does not depend
          // on the fragment being attached.
          Application application = R$style.provideApplication(DaggerBrokStockApp_HiltComponents_SingletonC.this.applicationContextModule);
          // The key-to-provider map comes from the enclosing activity component. Every fragment in
          // the same activity therefore resolves assisted view models from one shared map.
          Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories =
              ActivityCImpl.this.getMapOfStringAndProviderOfViewModelAssistedFactoryOf();
          // May be null when the fragment was created without arguments. The same Bundle, null or
          // not, is given to both factories so their default state agrees.
          Bundle arguments = fragment.getArguments();
          // The fragment is the owner of the saved state, so view model state is saved and
          // restored under this fragment rather than the activity.
          SavedStateViewModelFactory factory = new SavedStateViewModelFactory(application, fragment, arguments);
          // Collections.singleton gives an immutable one-element set. Callers cannot add or remove
          // factories, and this wrapper is the only factory offered.
          return Collections.singleton(new HiltViewModelFactory(fragment, arguments, factory, viewModelFactories));
        }

        @Override
        public void injectAboutFragment(AboutFragment aboutFragment) {
          // Assigned directly because the fragment classes are in another package.
          // analyticsManager must stay public on each of them or this assignment no longer
          // compiles. Every inject method below takes the value from the same root-level accessor,
          // and calling one again overwrites the field.
          aboutFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectAboutUsFragment(AboutUsFragment aboutUsFragment) {
          // Same root-level source as the other inject methods.
          aboutUsFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectAccountAddressEditFragment(
            AccountAddressEditFragment accountAddressEditFragment) {
          accountAddressEditFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectAccountAddressFragment(AccountAddressFragment accountAddressFragment) {
          accountAddressFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectAccountAddressSearchFragment(
            AccountAddressSearchFragment accountAddressSearchFragment) {
          accountAddressSearchFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectAccountExecutionTypeDialogFragment(
            AccountExecutionTypeDialogFragment accountExecutionTypeDialogFragment) {
          accountExecutionTypeDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectAccountSelectDialogFragment(
            AccountSelectDialogFragment accountSelectDialogFragment) {
          accountSelectDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectAccountSelectSimpleDialogFragment(
            AccountSelectSimpleDialogFragment accountSelectSimpleDialogFragment) {
          accountSelectSimpleDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectAccountSettingsFragment(
            AccountSettingsFragment accountSettingsFragment) {
          accountSettingsFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectAccountSettingsLeverageDialogFragment(
            AccountSettingsLeverageDialogFragment accountSettingsLeverageDialogFragment) {
          accountSettingsLeverageDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectAddBankAccountFragment(AddBankAccountFragment addBankAccountFragment) {
          // Each inject method sets only the fields listed in it. A field added to a fragment
          // stays unset until a matching assignment is added here.
          addBankAccountFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectAddNewCardFragment(AddNewCardFragment addNewCardFragment) {
          addNewCardFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectAnalyticProfileAndRecommendationsFragment(
            AnalyticProfileAndRecommendationsFragment analyticProfileAndRecommendationsFragment) {
          analyticProfileAndRecommendationsFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectAuthPinFragment(AuthPinFragment authPinFragment) {
          authPinFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectBankAccountListFragment(BankAccountListFragment bankAccountListFragment) {
          bankAccountListFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectBannerPreviewFragment(BannerPreviewFragment bannerPreviewFragment) {
          bannerPreviewFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectBonusStockDetailedInfoFragment(
            BonusStockDetailedInfoFragment bonusStockDetailedInfoFragment) {
          bonusStockDetailedInfoFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectBonusStockDetailedTermsDialogFragment(
            BonusStockDetailedTermsDialogFragment bonusStockDetailedTermsDialogFragment) {
          bonusStockDetailedTermsDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectBonusStockDetailsFragment(
            BonusStockDetailsFragment bonusStockDetailsFragment) {
          bonusStockDetailsFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectBuySellDialogFragment(BuySellDialogFragment buySellDialogFragment) {
          // Injection happens only when this method is called for the fragment. Before that,
          // analyticsManager holds its default value.
          buySellDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectBuySellRequoteDialogFragment(
            BuySellRequoteDialogFragment buySellRequoteDialogFragment) {
          buySellRequoteDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectCardDeleteDialogFragment(
            CardDeleteDialogFragment cardDeleteDialogFragment) {
          cardDeleteDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectCardListFragment(CardListFragment cardListFragment) {
          cardListFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectChangeBaseUrlDialogFragment(
            ChangeBaseUrlDialogFragment changeBaseUrlDialogFragment) {
          changeBaseUrlDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectChangeOpenPriceFragmentDialog(
            ChangeOpenPriceFragmentDialog changeOpenPriceFragmentDialog) {
          changeOpenPriceFragmentDialog.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectChartSettingsDialogFragment(
            ChartSettingsDialogFragment chartSettingsDialogFragment) {
          chartSettingsDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectCheckPasswordAttemptsExceedDialogFragment(
            CheckPasswordAttemptsExceedDialogFragment checkPasswordAttemptsExceedDialogFragment) {
          checkPasswordAttemptsExceedDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectCheckPasswordFragment(CheckPasswordFragment checkPasswordFragment) {
          checkPasswordFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectCheckSmsCodeFragment(CheckSmsCodeFragment checkSmsCodeFragment) {
          checkSmsCodeFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectClosedDealDialogFragment(
            ClosedDealDialogFragment closedDealDialogFragment) {
          closedDealDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectCollectionWatchlistFragment(
            CollectionWatchlistFragment collectionWatchlistFragment) {
          collectionWatchlistFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectCollectionsFragment(CollectionsFragment collectionsFragment) {
          collectionsFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectComplainChatFragment(ComplainChatFragment complainChatFragment) {
          complainChatFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectComplainChatSelectFileSourceDialogFragment(
            ComplainChatSelectFileSourceDialogFragment complainChatSelectFileSourceDialogFragment) {
          complainChatSelectFileSourceDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectComplainFilesPreviewFragment(
            ComplainFilesPreviewFragment complainFilesPreviewFragment) {
          complainFilesPreviewFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectComplainsFragment(ComplainsFragment complainsFragment) {
          complainsFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectComplainsHistoryFragment(
            ComplainsHistoryFragment complainsHistoryFragment) {
          complainsHistoryFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectComplainsSelectTypeDialogFragment(
            ComplainsSelectTypeDialogFragment complainsSelectTypeDialogFragment) {
          complainsSelectTypeDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectConditionDetailDialogFragment(
            ConditionDetailDialogFragment conditionDetailDialogFragment) {
          conditionDetailDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectConditionsCardOperationsFragment(
            ConditionsCardOperationsFragment conditionsCardOperationsFragment) {
          conditionsCardOperationsFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectCustomerInfoFragment(CustomerInfoFragment customerInfoFragment) {
          customerInfoFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectDealPositionDetailDialogFragment(
            DealPositionDetailDialogFragment dealPositionDetailDialogFragment) {
          dealPositionDetailDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectDealPositionsDialogFragment(
            DealPositionsDialogFragment dealPositionsDialogFragment) {
          // The only inject method that sets more than one field. Both assignments must stay in
          // place for the dialog to have both dependencies.
          dealPositionsDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
          // A new CurrencyMapper is constructed on every call rather than taken from the root
          // component, so each injected dialog gets its own instance. currencyMapper must also be
          // public for this cross-package assignment.
          dealPositionsDialogFragment.currencyMapper = new CurrencyMapper();
        }
        /**
         * The fragment classes are in the presentation.fragment package, and this class does not
         * extend them. So analyticsManager must stay public on each of them. Narrowing its
         * visibility or renaming it breaks the matching assignment in this class.
         */
        @Override
        public void injectDeveloperReportFragment(DeveloperReportFragment developerReportFragment) {
          // The argument is always the outermost instance, never the fragment, so the value does
          // not depend on which fragment is being injected. A null fragment makes this assignment
          // throw NullPointerException. Injecting the same fragment a second time overwrites
          // whatever the field already held.
          developerReportFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectForecastFragment(ForecastFragment forecastFragment) {
          forecastFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectFullscreenChartFragment(FullscreenChartFragment fullscreenChartFragment) {
          fullscreenChartFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectGiftStockTradingSessionClosedFragmentDialog(
            GiftStockTradingSessionClosedFragmentDialog giftStockTradingSessionClosedFragmentDialog) {
          giftStockTradingSessionClosedFragmentDialog.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectHelpFragment(HelpFragment helpFragment) {
          helpFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectHistoryOperationsFragment(
            HistoryOperationsFragment historyOperationsFragment) {
          historyOperationsFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectHomeFragment(HomeFragment homeFragment) {
          homeFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectIdentityVerificationFragment(
            IdentityVerificationFragment identityVerificationFragment) {
          identityVerificationFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectIdentityVerifyAttemptsExceedDialogFragment(
            IdentityVerifyAttemptsExceedDialogFragment identityVerifyAttemptsExceedDialogFragment) {
          identityVerifyAttemptsExceedDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectInfoWithSubmitButtonDialogFragment(
            InfoWithSubmitButtonDialogFragment infoWithSubmitButtonDialogFragment) {
          infoWithSubmitButtonDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectLeverageChangeWarningDialogFragment(
            LeverageChangeWarningDialogFragment leverageChangeWarningDialogFragment) {
          leverageChangeWarningDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectLiveTexChatFragment(LiveTexChatFragment liveTexChatFragment) {
          liveTexChatFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectLogFragment(LogFragment logFragment) {
          logFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectMarginTradingWarningDialog(
            MarginTradingWarningDialog marginTradingWarningDialog) {
          marginTradingWarningDialog.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectNewsDetailFragment(NewsDetailFragment newsDetailFragment) {
          newsDetailFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectNewsFragment(NewsFragment newsFragment) {
          newsFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectOpenAccountApplicantFormFragment(
            OpenAccountApplicantFormFragment openAccountApplicantFormFragment) {
          openAccountApplicantFormFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectOpenAccountDocsFragment(OpenAccountDocsFragment openAccountDocsFragment) {
          openAccountDocsFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectOpenAccountEmploymentSelectDialogFragment(
            OpenAccountEmploymentSelectDialogFragment openAccountEmploymentSelectDialogFragment) {
          openAccountEmploymentSelectDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectOpenAccountInfoFragment(OpenAccountInfoFragment openAccountInfoFragment) {
          openAccountInfoFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectOpenAccountInitFragment(OpenAccountInitFragment openAccountInitFragment) {
          openAccountInitFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectOpenAccountStatusFragment(
            OpenAccountStatusFragment openAccountStatusFragment) {
          openAccountStatusFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectOpenAccountTermsDetailFragment(
            OpenAccountTermsDetailFragment openAccountTermsDetailFragment) {
          openAccountTermsDetailFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectOpenAccountTermsListDialogFragment(
            OpenAccountTermsListDialogFragment openAccountTermsListDialogFragment) {
          openAccountTermsListDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectOpenedPositionCloseDialogFragment(
            OpenedPositionCloseDialogFragment openedPositionCloseDialogFragment) {
          openedPositionCloseDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectOpenedPositionCloseHomeDialogFragment(
            OpenedPositionCloseHomeDialogFragment openedPositionCloseHomeDialogFragment) {
          openedPositionCloseHomeDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectOpenedPositionDetailedFragmentDialog(
            OpenedPositionDetailedFragmentDialog openedPositionDetailedFragmentDialog) {
          openedPositionDetailedFragmentDialog.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectOperationsInfoDialogFragment(
            OperationsInfoDialogFragment operationsInfoDialogFragment) {
          operationsInfoDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectOrderStateChangedFragment(
            OrderStateChangedFragment orderStateChangedFragment) {
          orderStateChangedFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectOrderTypeSelectDialogFragment(
            OrderTypeSelectDialogFragment orderTypeSelectDialogFragment) {
          orderTypeSelectDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectPaymentsFragment(PaymentsFragment paymentsFragment) {
          paymentsFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectPaymentsHistoryFragment(PaymentsHistoryFragment paymentsHistoryFragment) {
          paymentsHistoryFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectPaymentsHistoryItemDetailDialogFragment(
            PaymentsHistoryItemDetailDialogFragment paymentsHistoryItemDetailDialogFragment) {
          paymentsHistoryItemDetailDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectPendingOrderCloseDialogFragment(
            PendingOrderCloseDialogFragment pendingOrderCloseDialogFragment) {
          pendingOrderCloseDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectPendingOrderDetailedFragmentDialog(
            PendingOrderDetailedFragmentDialog pendingOrderDetailedFragmentDialog) {
          pendingOrderDetailedFragmentDialog.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectPendingOrdersFragment(PendingOrdersFragment pendingOrdersFragment) {
          pendingOrdersFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectPortfolioAnalysisFragment(
            PortfolioAnalysisFragment portfolioAnalysisFragment) {
          portfolioAnalysisFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectPortfolioFragment(PortfolioFragment portfolioFragment) {
          portfolioFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectPortfolioGiftStockDetailedFragmentDialog(
            PortfolioGiftStockDetailedFragmentDialog portfolioGiftStockDetailedFragmentDialog) {
          portfolioGiftStockDetailedFragmentDialog.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectPortfolioGiftStockSellFragmentDialog(
            PortfolioGiftStockSellFragmentDialog portfolioGiftStockSellFragmentDialog) {
          portfolioGiftStockSellFragmentDialog.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectProfileAccountsFragment(ProfileAccountsFragment profileAccountsFragment) {
          profileAccountsFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectProfileFragment(ProfileFragment profileFragment) {
          profileFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectPromoListFragment(PromoListFragment promoListFragment) {
          promoListFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectQuoteLatencyTooltipDialogFragment(
            QuoteLatencyTooltipDialogFragment quoteLatencyTooltipDialogFragment) {
          quoteLatencyTooltipDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectReceivedBonusStockCongratsFragment(
            ReceivedBonusStockCongratsFragment receivedBonusStockCongratsFragment) {
          receivedBonusStockCongratsFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectReceivedBonusStockOpenedFragment(
            ReceivedBonusStockOpenedFragment receivedBonusStockOpenedFragment) {
          receivedBonusStockOpenedFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectReferralOpenAccountDialogFragment(
            ReferralOpenAccountDialogFragment referralOpenAccountDialogFragment) {
          referralOpenAccountDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        /**
         * Overrides a declaration on FragmentC, so the method name and parameter type must match
         * it exactly. Renaming or moving a fragment class means changing both sides together.
         */
        @Override
        public void injectReferralProgramDetailsDialogFragment(ReferralProgramDetailsDialogFragment referralProgramDetailsDialogFragment) {
          // The fragments live in another package, so this direct assignment compiles only while
          // analyticsManager stays public and non-final on each fragment. A null argument fails
          // here with a NullPointerException. Until this line runs the field holds its default
          // null, so the fragment must not read it before injection.
          referralProgramDetailsDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectReferralProgramFragment(ReferralProgramFragment referralProgramFragment) {
          // Calling this again on the same fragment just overwrites the field. Whether the new
          // value is the same object as before depends on getAnalyticsManagerImpl, not on this method.
          referralProgramFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectReferralPromoDialogFragment(ReferralPromoDialogFragment referralPromoDialogFragment) {
          referralPromoDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectReplenishmentExternalFragment(ReplenishmentExternalFragment replenishmentExternalFragment) {
          replenishmentExternalFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectReplenishmentFragment(ReplenishmentFragment replenishmentFragment) {
          replenishmentFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectSelectionOfBannersFragment(SelectionOfBannersFragment selectionOfBannersFragment) {
          selectionOfBannersFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectSetFingerprintFragment(SetFingerprintFragment setFingerprintFragment) {
          setFingerprintFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectSetPasswordFragment(SetPasswordFragment setPasswordFragment) {
          setPasswordFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectSetPinFragment(SetPinFragment setPinFragment) {
          setPinFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectSignOutConfirmDialogFragment(SignOutConfirmDialogFragment signOutConfirmDialogFragment) {
          signOutConfirmDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectSignupFragment(SignupFragment signupFragment) {
          signupFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectSlTpSelectDialogFragment(SlTpSelectDialogFragment slTpSelectDialogFragment) {
          slTpSelectDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectSlTpSetDialogFragment(SlTpSetDialogFragment slTpSetDialogFragment) {
          slTpSetDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectSmartScoreFragment(SmartScoreFragment smartScoreFragment) {
          smartScoreFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectSmartScoreWhatIsFragment(SmartScoreWhatIsFragment smartScoreWhatIsFragment) {
          smartScoreWhatIsFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectSymbolReachPriceDialogFragment(SymbolReachPriceDialogFragment symbolReachPriceDialogFragment) {
          symbolReachPriceDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectSymbolSearchFeedbackDialogFragment(SymbolSearchFeedbackDialogFragment symbolSearchFeedbackDialogFragment) {
          symbolSearchFeedbackDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectSymbolSelectDialogFragment(SymbolSelectDialogFragment symbolSelectDialogFragment) {
          symbolSelectDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectSymbolSortingDialogFragment(SymbolSortingDialogFragment symbolSortingDialogFragment) {
          symbolSortingDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectTabSymbolAboutFragment(TabSymbolAboutFragment tabSymbolAboutFragment) {
          tabSymbolAboutFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectTabSymbolChartFragment(TabSymbolChartFragment tabSymbolChartFragment) {
          tabSymbolChartFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectTabSymbolEventDescriptionDialog(TabSymbolEventDescriptionDialog tabSymbolEventDescriptionDialog) {
          tabSymbolEventDescriptionDialog.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectTabSymbolEventsFilterSelectorDialog(TabSymbolEventsFilterSelectorDialog tabSymbolEventsFilterSelectorDialog) {
          tabSymbolEventsFilterSelectorDialog.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectTabSymbolEventsFragment(TabSymbolEventsFragment tabSymbolEventsFragment) {
          tabSymbolEventsFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectTabSymbolFragment(TabSymbolFragment tabSymbolFragment) {
          tabSymbolFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectTabSymbolIndicatorsFragment(TabSymbolIndicatorsFragment tabSymbolIndicatorsFragment) {
          tabSymbolIndicatorsFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectTabSymbolNewsDetailDialog(TabSymbolNewsDetailDialog tabSymbolNewsDetailDialog) {
          tabSymbolNewsDetailDialog.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectTabSymbolNewsFragment(TabSymbolNewsFragment tabSymbolNewsFragment) {
          tabSymbolNewsFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectTabSymbolSpecsFragment(TabSymbolSpecsFragment tabSymbolSpecsFragment) {
          tabSymbolSpecsFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectTitleTextDialogFragment(TitleTextDialogFragment titleTextDialogFragment) {
          titleTextDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectTitleTextLoadingDescriptionDialog(TitleTextLoadingDescriptionDialog titleTextLoadingDescriptionDialog) {
          titleTextLoadingDescriptionDialog.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectToolTipDialogFragment(ToolTipDialogFragment toolTipDialogFragment) {
          toolTipDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectTradingFragment(TradingFragment tradingFragment) {
          tradingFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectUserDeletedFragment(UserDeletedFragment userDeletedFragment) {
          userDeletedFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectUserSuspendedDialogFragment(UserSuspendedDialogFragment userSuspendedDialogFragment) {
          userSuspendedDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectWatchlistFragment(WatchlistFragment watchlistFragment) {
          watchlistFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectWatchlistSearchFragment(WatchlistSearchFragment watchlistSearchFragment) {
          watchlistSearchFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectWelcomeFragment(WelcomeFragment welcomeFragment) {
          welcomeFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectWithdrawBankAccountSelectDialogFragment(WithdrawBankAccountSelectDialogFragment withdrawBankAccountSelectDialogFragment) {
          withdrawBankAccountSelectDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectWithdrawCardSelectDialogFragment(WithdrawCardSelectDialogFragment withdrawCardSelectDialogFragment) {
          withdrawCardSelectDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectWithdrawFragment(WithdrawFragment withdrawFragment) {
          withdrawFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectWithdrawMethodSelectDialogFragment(WithdrawMethodSelectDialogFragment withdrawMethodSelectDialogFragment) {
          withdrawMethodSelectDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        /**
         * The method name says Withdrawal while the neighbouring withdraw methods say Withdraw. It
         * follows the fragment class name as it stands, so a search by the other spelling will
         * miss it.
         */
        @Override
        public void injectWithdrawalDetailsFragment(WithdrawalDetailsFragment withdrawalDetailsFragment) {
          withdrawalDetailsFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectYesNoDialogFragment(YesNoDialogFragment yesNoDialogFragment) {
          yesNoDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC.getAnalyticsManagerImpl(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }
      }

    }
  }
}
