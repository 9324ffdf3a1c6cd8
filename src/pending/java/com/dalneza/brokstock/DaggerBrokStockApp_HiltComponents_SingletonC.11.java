package com.dalneza.brokstock;

import com.dalneza.brokstock.domain.MockManager;
import com.dalneza.brokstock.domain.interactor.HomeInteractorImpl;
import com.dalneza.brokstock.domain.interactor.NewsInteractorImpl;
import com.dalneza.brokstock.presentation.PortfolioEventsManager;
import com.dalneza.brokstock.presentation.PromoManager;
import com.dalneza.brokstock.presentation.auth.BioAuthImpl;
import com.dalneza.brokstock.presentation.base.BaseCustomerAccountsViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.base.BasePortfolioDetailedEntityViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.mapper.AccountCreationPromoMapper;
import com.dalneza.brokstock.presentation.mapper.AccountModelMapper;
import com.dalneza.brokstock.presentation.mapper.AccountSettingsMapper;
import com.dalneza.brokstock.presentation.mapper.ActiveDealsMapper;
import com.dalneza.brokstock.presentation.mapper.AddressFormFieldsMapper;
import com.dalneza.brokstock.presentation.mapper.AddressMapper;
import com.dalneza.brokstock.presentation.mapper.AuthModelMapper;
import com.dalneza.brokstock.presentation.mapper.BankAccountModelMapper;
import com.dalneza.brokstock.presentation.mapper.BonusStockPromoModelMapper;
import com.dalneza.brokstock.presentation.mapper.CardModelMapper;
import com.dalneza.brokstock.presentation.mapper.CheckDocumentModelMapper;
import com.dalneza.brokstock.presentation.mapper.CheckPasswordModelMapper;
import com.dalneza.brokstock.presentation.mapper.CheckSmsCodeAuthModelMapper;
import com.dalneza.brokstock.presentation.mapper.CollectionItemModelMapper;
import com.dalneza.brokstock.presentation.mapper.CollectionModelMapper;
import com.dalneza.brokstock.presentation.mapper.CollectionWatchlistSymbolModelMapper;
import com.dalneza.brokstock.presentation.mapper.CommissionMapper;
import com.dalneza.brokstock.presentation.mapper.ConfirmOpenPositionEntityMapper;
import com.dalneza.brokstock.presentation.mapper.ContactsModelMapper;
import com.dalneza.brokstock.presentation.mapper.CurrencyMapper;
import com.dalneza.brokstock.presentation.mapper.CustomerInfoModelMapper;
import com.dalneza.brokstock.presentation.mapper.DealMapper;
import com.dalneza.brokstock.presentation.mapper.DividendsMapper;
import com.dalneza.brokstock.presentation.mapper.ForecastAnalystProfileMapper;
import com.dalneza.brokstock.presentation.mapper.ForecastInstrumentToSymbolTradingMapper;
import com.dalneza.brokstock.presentation.mapper.ForecastModelMapper;
import com.dalneza.brokstock.presentation.mapper.GiftMapper;
import com.dalneza.brokstock.presentation.mapper.NewBankAccountBankFieldModelMapper;
import com.dalneza.brokstock.presentation.mapper.NewsModelMapper;
import com.dalneza.brokstock.presentation.mapper.OpenTradingPositionModelMapper;
import com.dalneza.brokstock.presentation.mapper.OperationConditionsModelMapper;
import com.dalneza.brokstock.presentation.mapper.OrderStateChangedEventMapper;
import com.dalneza.brokstock.presentation.mapper.PaymentHistoryItemModelMapper;
import com.dalneza.brokstock.presentation.mapper.PaymentsDataModelMapper;
import com.dalneza.brokstock.presentation.mapper.PaymentsOperationsMapper;
import com.dalneza.brokstock.presentation.mapper.PendingOrderModelsMapper;
import com.dalneza.brokstock.presentation.mapper.PortfolioAnalysisMapper;
import com.dalneza.brokstock.presentation.mapper.PositionsInfoModelMapper;
import com.dalneza.brokstock.presentation.mapper.PromoBannerMapper;
import com.dalneza.brokstock.presentation.mapper.PromoBonusStockEventMapper;
import com.dalneza.brokstock.presentation.mapper.ReferMapper;
import com.dalneza.brokstock.presentation.mapper.SupportContactsModelMapper;
import com.dalneza.brokstock.presentation.mapper.SymbolCategoryModelMapper;
import com.dalneza.brokstock.presentation.mapper.SymbolsRecentlyViewedModelMapper;
import com.dalneza.brokstock.presentation.mapper.TicketChatMessageMapper;
import com.dalneza.brokstock.presentation.mapper.TicketDetailModelMapper;
import com.dalneza.brokstock.presentation.mapper.TicketModelMapper;
import com.dalneza.brokstock.presentation.mapper.forecast_recommendation.ForecastRecommendationMapper;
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

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Raw Provider locals and the generic cast at the end of SwitchingProvider.get() would otherwise
 * warn. With warnings off and every argument typed as a raw Provider, passing a dependency in the
 * wrong constructor position still compiles. Argument order below therefore has to be checked
 * against each factory's constructor by hand.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerBrokStockApp_HiltComponents_SingletonC extends BrokStockApp_HiltComponents.SingletonC {
  // Null until case 40 of ActivityCImpl's SwitchingProvider first needs it. It is then set to this
  // component's SwitchingProvider with id 14 and reused from then on.
  public volatile Provider<OkHttpClient> provideClientProvider;

  // Holds the activity-retained providers. Each field below starts null and is set the first time
  // a case of ActivityCImpl's SwitchingProvider needs it. A null field means the provider has not
  // been requested yet.
  public final class ActivityRetainedCImpl extends BrokStockApp_HiltComponents.ActivityRetainedC {
    /**
     * Set with retained id 94 by case 70, the only case that uses it.
     */
    public volatile Provider<AccountCreationPromoMapper> accountCreationPromoMapperProvider;

    /**
     * Set with id 48 by both case 25 and case 81. Both must use the same id, or the field's
     * binding would depend on which of those screens ran first.
     */
    public volatile Provider<AccountModelMapper> accountModelMapperProvider;

    /**
     * Set with retained id 18 by case 11 only.
     */
    public volatile Provider<AccountSettingsMapper> accountSettingsMapperProvider;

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

    /**
     * Set with retained id 35 by case 15 only.
     */
    public volatile Provider<AuthModelMapper> authModelMapperProvider;

    /**
     * Set with retained id 36 by case 16 only.
     */
    public volatile Provider<BankAccountModelMapper> bankAccountModelMapperProvider;

    /**
     * Set with id 53 by both case 25 and case 92. Keep the two ids equal so the stored provider is
     * the same binding whichever case fills it.
     */
    public volatile Provider<PortfolioEventsManager> bindPortfolioEventsManagerProvider;

    /**
     * Set with retained id 66 by case 36 only.
     */
    public volatile Provider<PromoManager> bindPromoManagerProvider;

    /**
     * Set with retained id 33 by case 15 only.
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

    /**
     * Set with id 58 by both case 35 and case 36. The ids must agree, since either case may be the
     * one that fills the field.
     */
    public volatile Provider<CollectionItemModelMapper> collectionItemModelMapperProvider;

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
    public volatile Provider<CurrencyMapper> currencyMapperProvider;

    /**
     * Set with retained id 101 by case 94 only.
     */
    public volatile Provider<CustomerInfoModelMapper> customerInfoModelMapperProvider;

    /**
     * Set with retained id 80 by case 56 only.
     */
    public volatile Provider<DealMapper> dealMapperProvider;

    /**
     * Set with retained id 84 by case 56 only.
     */
    public volatile Provider<DividendsMapper> dividendsMapperProvider;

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

    /**
     * Set with retained id 85 by case 57 only.
     */
    public volatile Provider<HomeInteractorImpl> homeInteractorImplProvider;

    /**
     * Set with retained id 34 by case 15 only.
     */
    public volatile Provider<MockManager> mockManagerProvider;

    /**
     * Set with retained id 21 by case 12 only.
     */
    public volatile Provider<NewBankAccountBankFieldModelMapper> newBankAccountBankFieldModelMapperProvider;

    /**
     * Set with retained id 91 by case 67 only.
     */
    public volatile Provider<NewsInteractorImpl> newsInteractorImplProvider;

    /**
     * Set with retained id 93 by case 67 only.
     */
    public volatile Provider<NewsModelMapper> newsModelMapperProvider;

    /**
     * Set with retained id 51 by case 25 only.
     */
    public volatile Provider<OpenTradingPositionModelMapper> openTradingPositionModelMapperProvider;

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
     * Set with retained id 96 by case 83 only.
     */
    public volatile Provider<PaymentsDataModelMapper> paymentsDataModelMapperProvider;

    /**
     * Set with retained id 81 by case 56 only.
     */
    public volatile Provider<PaymentsOperationsMapper> paymentsOperationsMapperProvider;

    /**
     * Set with retained id 97 by case 86 only.
     */
    public volatile Provider<PendingOrderModelsMapper> pendingOrderModelsMapperProvider;

    /**
     * Set with retained id 98 by case 87 only.
     */
    public volatile Provider<PortfolioAnalysisMapper> portfolioAnalysisMapperProvider;

    /**
     * Set with retained id 99 by case 92 only.
     */
    public volatile Provider<PositionsInfoModelMapper> positionsInfoModelMapperProvider;

    /**
     * Set with retained id 102 by case 95 only.
     */
    public volatile Provider<PromoBannerMapper> promoBannerMapperProvider;

    /**
     * Set with retained id 86 by case 57 only.
     */
    public volatile Provider<PromoBonusStockEventMapper> promoBonusStockEventMapperProvider;

    /**
     * Set with retained id 79 by case 56 only.
     */
    public volatile Provider<ReferMapper> referMapperProvider;

    /**
     * Set with retained id 89 by case 62 only.
     */
    public volatile Provider<SupportContactsModelMapper> supportContactsModelMapperProvider;

    /**
     * Set with retained id 62 by case 36 only.
     */
    public volatile Provider<SymbolCategoryModelMapper> symbolCategoryModelMapperProvider;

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

    /**
     * The activity-level component. Its SwitchingProvider builds the ViewModel assisted factories
     * and takes their dependencies from the retained component and the singleton component that
     * enclose it.
     */
    public final class ActivityCImpl extends BrokStockApp_HiltComponents.ActivityC {

        /**
         * A single provider class serves every ViewModel factory binding of the activity
         * component. The id chosen at construction decides which factory get() builds.
         */
        public final class SwitchingProvider<T> implements Provider<T> {
            /**
             * Fixed for the lifetime of this provider. 0 to 99 are built in get(), and anything
             * from 200 upward or from -100 downward throws AssertionError.
             */
            public final int id;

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
                            Provider provider = ActivityRetainedCImpl._access$1900(ActivityRetainedCImpl.this);
                            result = new AboutUsViewModel_AssistedFactory(provider);
                            break;
                        }
                    case 1:
                        // No dependencies, so the factory is built with no arguments. The same
                        // holds for every case below that calls a no-argument constructor.
                        result = new AboutViewModel_AssistedFactory();
                        break;
                    case 2:
                        {
                            // The local alias avoids repeating the qualified this. outer$1$()
                            // leads to the retained component and outer$1$().outer$0$() to the
                            // singleton.
                            ActivityCImpl impl = ActivityCImpl.this;
                            Provider provider = ActivityRetainedCImpl._access$2000(impl.outer$1$());
                            ActivityRetainedCImpl impl1 = impl.outer$1$();
                            Provider addressFormFieldsMapperProvider = impl1.addressFormFieldsMapperProvider;
                            // The retained component's field is filled the first time any case
                            // needs it and is reused by later requests. The check and the store
                            // are not synchronized. If two threads arrive together, each may
                            // create a provider, and the field keeps whichever was written last.
                            // Because the field is volatile, a reader sees the stored reference
                            // only after it is fully constructed.
                            if (addressFormFieldsMapperProvider == null) {
                                // Writing impl1.new creates ActivityRetainedCImpl's own
                                // SwitchingProvider, so 9 is an id in that class's numbering and
                                // has nothing to do with case 9 of this switch. Only the provider
                                // object is made here. No get() is called, so the mapper itself is
                                // not built by this case.
                                addressFormFieldsMapperProvider = impl1.new SwitchingProvider<>(9);
                                impl1.addressFormFieldsMapperProvider = addressFormFieldsMapperProvider;
                            }
                            Provider provider1 = DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(impl.outer$1$()
                                    .outer$0$());
                            Provider provider2 = ActivityRetainedCImpl._access$2300(impl.outer$1$());
                            // The factory receives providers, not built objects. Whatever they
                            // supply is obtained only when the factory itself calls get().
                            result = new AccountAddressEditViewModel_AssistedFactory(provider,
                                    addressFormFieldsMapperProvider, provider1, provider2);
                            break;
                        }
                    case 3:
                        {
                            ActivityCImpl impl = ActivityCImpl.this;
                            Provider provider = ActivityRetainedCImpl._access$2000(impl.outer$1$());
                            ActivityRetainedCImpl impl1 = impl.outer$1$();
                            Provider addressMapperProvider = impl1.addressMapperProvider;
                            if (addressMapperProvider == null) {
                                addressMapperProvider = impl1.new SwitchingProvider<>(11);
                                impl1.addressMapperProvider = addressMapperProvider;
                            }
                            Provider provider1 = DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(impl.outer$1$()
                                    .outer$0$());
                            result = new AccountAddressSearchViewModel_AssistedFactory(provider, addressMapperProvider,
                                    provider1);
                            break;
                        }
                    case 4:
                        {
                            // The qualified this reaches the singleton component at the outer end
                            // of the inner-instance chain.
                            Provider provider = DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(DaggerBrokStockApp_HiltComponents_SingletonC.this);
                            result = new AccountAddressViewModel_AssistedFactory(provider);
                            break;
                        }
                    case 5:
                        result = new AccountExecutionTypeViewModel_AssistedFactory();
                        break;
                    case 6:
                        {
                            ActivityCImpl impl = ActivityCImpl.this;
                            Provider provider = ActivityRetainedCImpl._access$2500(impl.outer$1$());
                            Provider provider1 = DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(impl.outer$1$()
                                    .outer$0$());
                            result = new AccountHeaderViewModel_AssistedFactory(provider, provider1);
                            break;
                        }
                    case 7:
                        result = new AccountLeverageSelectViewModel_AssistedFactory();
                        break;
                    case 8:
                        {
                            ActivityCImpl impl = ActivityCImpl.this;
                            Provider provider = ActivityRetainedCImpl._access$2500(impl.outer$1$());
                            Provider provider1 = ActivityRetainedCImpl._access$2600(impl.outer$1$());
                            Provider provider2 = ActivityRetainedCImpl._access$2700(impl.outer$1$());
                            Provider provider3 = ActivityRetainedCImpl._access$2800(impl.outer$1$());
                            Provider provider4 = DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(impl.outer$1$()
                                    .outer$0$());
                            Provider provider5 = ActivityRetainedCImpl._access$2300(impl.outer$1$());
                            result = new AccountSelectViewModel_AssistedFactory(provider, provider1, provider2,
                                    provider3, provider4, provider5);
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
                            ActivityCImpl impl = ActivityCImpl.this;
                            Provider provider = ActivityRetainedCImpl._access$2800(impl.outer$1$());
                            Provider provider1 = ActivityRetainedCImpl._access$2500(impl.outer$1$());
                            Provider provider2 = DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(impl.outer$1$()
                                    .outer$0$());
                            ActivityRetainedCImpl impl1 = impl.outer$1$();
                            Provider accountSettingsMapperProvider = impl1.accountSettingsMapperProvider;
                            if (accountSettingsMapperProvider == null) {
                                // Id 18 is in the retained numbering. It is unrelated to case 18
                                // of this switch, which builds
                                // BaseCustomerAccountsViewModel_AssistedFactory.
                                accountSettingsMapperProvider = impl1.new SwitchingProvider<>(18);
                                impl1.accountSettingsMapperProvider = accountSettingsMapperProvider;
                            }
                            result = new AccountSettingsViewModel_AssistedFactory(provider, provider1, provider2,
                                    accountSettingsMapperProvider);
                            break;
                        }
                    case 12:
                        {
                            ActivityCImpl impl = ActivityCImpl.this;
                            Provider provider = ActivityRetainedCImpl._access$3000(impl.outer$1$());
                            ActivityRetainedCImpl impl1 = impl.outer$1$();
                            Provider currencyMapperProvider = impl1.currencyMapperProvider;
                            if (currencyMapperProvider == null) {
                                // Two retained fields are filled in turn, ids 20 and 21. Each
                                // check works on its own field, so the first one being set says
                                // nothing about the second.
                                currencyMapperProvider = impl1.new SwitchingProvider<>(20);
                                impl1.currencyMapperProvider = currencyMapperProvider;
                            }
                            ActivityRetainedCImpl impl2 = impl.outer$1$();
                            Provider newBankAccountBankFieldModelMapperProvider = impl2.newBankAccountBankFieldModelMapperProvider;
                            if (newBankAccountBankFieldModelMapperProvider == null) {
                                newBankAccountBankFieldModelMapperProvider = impl2.new SwitchingProvider<>(21);
                                impl2.newBankAccountBankFieldModelMapperProvider = newBankAccountBankFieldModelMapperProvider;
                            }
                            result = new AddBankAccountViewModel_AssistedFactory(provider, currencyMapperProvider,
                                    newBankAccountBankFieldModelMapperProvider);
                            break;
                        }
                    case 13:
                        {
                            ActivityCImpl impl = ActivityCImpl.this;
                            Provider provider = ActivityRetainedCImpl._access$3000(impl.outer$1$());
                            ActivityRetainedCImpl impl1 = impl.outer$1$();
                            Provider cardModelMapperProvider = impl1.cardModelMapperProvider;
                            if (cardModelMapperProvider == null) {
                                cardModelMapperProvider = impl1.new SwitchingProvider<>(22);
                                impl1.cardModelMapperProvider = cardModelMapperProvider;
                            }
                            Provider provider1 = DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(impl.outer$1$()
                                    .outer$0$());
                            Provider provider2 = DaggerBrokStockApp_HiltComponents_SingletonC._access$3400(impl.outer$1$()
                                    .outer$0$());
                            result = new AddCardViewModel_AssistedFactory(provider, cardModelMapperProvider, provider1,
                                    provider2);
                            break;
                        }
                    case 14:
                        {
                            ActivityCImpl impl = ActivityCImpl.this;
                            Provider provider = ActivityRetainedCImpl._access$3500(impl.outer$1$());
                            Provider provider1 = DaggerBrokStockApp_HiltComponents_SingletonC._access$3600(impl.outer$1$()
                                    .outer$0$());
                            Provider provider2 = ActivityRetainedCImpl._access$2600(impl.outer$1$());
                            Provider provider3 = ActivityRetainedCImpl._access$3700(impl.outer$1$());
                            ActivityRetainedCImpl impl1 = impl.outer$1$();
                            // Three retained fields are filled in turn, ids 29, 30 and 31. All
                            // three must be set before the constructor call, since their locals
                            // are passed straight in.
                            Provider forecastInstrumentToSymbolTradingMapperProvider = impl1.forecastInstrumentToSymbolTradingMapperProvider;
                            if (forecastInstrumentToSymbolTradingMapperProvider == null) {
                                forecastInstrumentToSymbolTradingMapperProvider = impl1.new SwitchingProvider<>(29);
                                impl1.forecastInstrumentToSymbolTradingMapperProvider = forecastInstrumentToSymbolTradingMapperProvider;
                            }
                            ActivityRetainedCImpl impl2 = impl.outer$1$();
                            Provider forecastAnalystProfileMapperProvider = impl2.forecastAnalystProfileMapperProvider;
                            if (forecastAnalystProfileMapperProvider == null) {
                                forecastAnalystProfileMapperProvider = impl2.new SwitchingProvider<>(30);
                                impl2.forecastAnalystProfileMapperProvider = forecastAnalystProfileMapperProvider;
                            }
                            ActivityRetainedCImpl impl3 = impl.outer$1$();
                            Provider forecastRecommendationMapperProvider = impl3.forecastRecommendationMapperProvider;
                            if (forecastRecommendationMapperProvider == null) {
                                forecastRecommendationMapperProvider = impl3.new SwitchingProvider<>(31);
                                impl3.forecastRecommendationMapperProvider = forecastRecommendationMapperProvider;
                            }
                            Provider provider4 = DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(impl.outer$1$()
                                    .outer$0$());
                            // Eight arguments bound by position. provider and provider4 come from
                            // different components (retained _access$3500 and singleton
                            // _access$2200), so a swap would still compile.
                            result = new AnalyticProfileAndRecommenadationsViewModel_AssistedFactory(provider, provider1,
                                    provider2, provider3, forecastInstrumentToSymbolTradingMapperProvider,
                                    forecastAnalystProfileMapperProvider, forecastRecommendationMapperProvider,
                                    provider4);
                            break;
                        }
                    case 15:
                        {
                            ActivityCImpl impl = ActivityCImpl.this;
                            Provider provider = ActivityRetainedCImpl._access$4100(impl.outer$1$());
                            ActivityRetainedCImpl impl1 = impl.outer$1$();
                            Provider bioAuthImplProvider = impl1.bioAuthImplProvider;
                            if (bioAuthImplProvider == null) {
                                bioAuthImplProvider = impl1.new SwitchingProvider<>(33);
                                impl1.bioAuthImplProvider = bioAuthImplProvider;
                            }
                            // This is the second call to _access$4100 in this case, and it feeds a
                            // separate constructor parameter. Both slots take providers from the
                            // same accessor. Keep them that way unless the
                            // AuthPinViewModel_AssistedFactory constructor changes.
                            Provider provider1 = ActivityRetainedCImpl._access$4100(impl.outer$1$());
                            ActivityRetainedCImpl impl2 = impl.outer$1$();
                            Provider mockManagerProvider = impl2.mockManagerProvider;
                            if (mockManagerProvider == null) {
                                mockManagerProvider = impl2.new SwitchingProvider<>(34);
                                impl2.mockManagerProvider = mockManagerProvider;
                            }
                            Provider provider2 = ActivityRetainedCImpl._access$2500(impl.outer$1$());
                            ActivityRetainedCImpl impl3 = impl.outer$1$();
                            Provider authModelMapperProvider = impl3.authModelMapperProvider;
                            if (authModelMapperProvider == null) {
                                authModelMapperProvider = impl3.new SwitchingProvider<>(35);
                                impl3.authModelMapperProvider = authModelMapperProvider;
                            }
                            Provider provider3 = DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(impl.outer$1$()
                                    .outer$0$());
                            Provider provider4 = DaggerBrokStockApp_HiltComponents_SingletonC._access$4500(impl.outer$1$()
                                    .outer$0$());
                            // Eight arguments bound by position. provider and provider1 both come
                            // from _access$4100, so their relative order only matters if the
                            // constructor treats the two slots differently.
                            result = new AuthPinViewModel_AssistedFactory(provider, bioAuthImplProvider, provider1,
                                    mockManagerProvider, provider2, authModelMapperProvider, provider3, provider4);
                            break;
                        }
                    case 16:
                        {
                            ActivityCImpl impl = ActivityCImpl.this;
                            Provider provider = ActivityRetainedCImpl._access$3000(impl.outer$1$());
                            ActivityRetainedCImpl impl1 = impl.outer$1$();
                            Provider bankAccountModelMapperProvider = impl1.bankAccountModelMapperProvider;
                            if (bankAccountModelMapperProvider == null) {
                                bankAccountModelMapperProvider = impl1.new SwitchingProvider<>(36);
                                impl1.bankAccountModelMapperProvider = bankAccountModelMapperProvider;
                            }
                            result = new BankAccountListViewModel_AssistedFactory(provider,
                                    bankAccountModelMapperProvider);
                            break;
                        }
                    case 17:
                        result = new BannerPreviewViewModel_AssistedFactory();
                        break;
                    case 18:
                        {
                            ActivityCImpl impl = ActivityCImpl.this;
                            // The first two accessors come in the order _access$2600 then
                            // _access$2500. Cases 8 and 93 start the other way round. Arguments
                            // bind by position to BaseCustomerAccountsViewModel_AssistedFactory's
                            // own constructor, so do not align this list with the neighbouring
                            // cases.
                            Provider provider = ActivityRetainedCImpl._access$2600(impl.outer$1$());
                            Provider provider1 = ActivityRetainedCImpl._access$2500(impl.outer$1$());
                            Provider provider2 = ActivityRetainedCImpl._access$2700(impl.outer$1$());
                            Provider provider3 = ActivityRetainedCImpl._access$2800(impl.outer$1$());
                            Provider provider4 = DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(impl.outer$1$()
                                    .outer$0$());
                            result = new BaseCustomerAccountsViewModel_AssistedFactory(provider, provider1, provider2,
                                    provider3, provider4);
                            break;
                        }
                    case 19:
                        {
                            ActivityCImpl impl = ActivityCImpl.this;
                            Provider provider = ActivityRetainedCImpl._access$4700(impl.outer$1$());
                            Provider provider1 = ActivityRetainedCImpl._access$4800(impl.outer$1$());
                            Provider provider2 = ActivityRetainedCImpl._access$4900(impl.outer$1$());
                            Provider provider3 = DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(impl.outer$1$()
                                    .outer$0$());
                            Provider provider4 = ActivityRetainedCImpl._access$3500(impl.outer$1$());
                            result = new BasePortfolioDetailedEntityViewModel_AssistedFactory(provider, provider1,
                                    provider2, provider3, provider4);
                            break;
                        }
                    case 20:
                        {
                            ActivityCImpl impl = ActivityCImpl.this;
                            Provider provider = ActivityRetainedCImpl._access$5000(impl.outer$1$());
                            ActivityRetainedCImpl impl1 = impl.outer$1$();
                            Provider bonusStockPromoModelMapperProvider = impl1.bonusStockPromoModelMapperProvider;
                            if (bonusStockPromoModelMapperProvider == null) {
                                bonusStockPromoModelMapperProvider = impl1.new SwitchingProvider<>(45);
                                impl1.bonusStockPromoModelMapperProvider = bonusStockPromoModelMapperProvider;
                            }
                            Provider provider1 = ActivityRetainedCImpl._access$5200(impl.outer$1$());
                            Provider provider2 = ActivityRetainedCImpl._access$5300(impl.outer$1$());
                            Provider provider3 = DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(impl.outer$1$()
                                    .outer$0$());
                            Provider provider4 = ActivityRetainedCImpl._access$2300(impl.outer$1$());
                            result = new BonusStockDetailedInfoViewModel_AssistedFactory(provider,
                                    bonusStockPromoModelMapperProvider, provider1, provider2, provider3, provider4);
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
                            Provider provider = ActivityRetainedCImpl._access$2500(ActivityRetainedCImpl.this);
                            result = new BuySellRequoteViewModel_AssistedFactory(provider);
                            break;
                        }
                    case 24:
                        {
                            ActivityCImpl impl = ActivityCImpl.this;
                            Provider provider = ActivityRetainedCImpl._access$3500(impl.outer$1$());
                            Provider provider1 = ActivityRetainedCImpl._access$3700(impl.outer$1$());
                            result = new BuySellSharedViewModel_AssistedFactory(provider, provider1);
                            break;
                        }
                    case 25:
                        {
                            ActivityCImpl impl = ActivityCImpl.this;
                            Provider provider = ActivityRetainedCImpl._access$3500(impl.outer$1$());
                            ActivityRetainedCImpl impl1 = impl.outer$1$();
                            Provider accountModelMapperProvider = impl1.accountModelMapperProvider;
                            if (accountModelMapperProvider == null) {
                                accountModelMapperProvider = impl1.new SwitchingProvider<>(48);
                                impl1.accountModelMapperProvider = accountModelMapperProvider;
                            }
                            Provider provider1 = ActivityRetainedCImpl._access$2600(impl.outer$1$());
                            Provider provider2 = ActivityRetainedCImpl._access$2500(impl.outer$1$());
                            Provider provider3 = ActivityRetainedCImpl._access$2800(impl.outer$1$());
                            Provider provider4 = ActivityRetainedCImpl._access$5500(impl.outer$1$());
                            ActivityRetainedCImpl impl2 = impl.outer$1$();
                            Provider openTradingPositionModelMapperProvider = impl2.openTradingPositionModelMapperProvider;
                            if (openTradingPositionModelMapperProvider == null) {
                                openTradingPositionModelMapperProvider = impl2.new SwitchingProvider<>(51);
                                impl2.openTradingPositionModelMapperProvider = openTradingPositionModelMapperProvider;
                            }
                            // _access$5500 is called twice in this case, for provider4 and
                            // provider5, and each result goes to its own constructor parameter.
                            // The order of the twelve arguments below must match
                            // BuySellViewModel_AssistedFactory's parameter list exactly, since raw
                            // types hide a swap.
                            Provider provider5 = ActivityRetainedCImpl._access$5500(impl.outer$1$());
                            ActivityRetainedCImpl impl3 = impl.outer$1$();
                            Provider confirmOpenPositionEntityMapperProvider = impl3.confirmOpenPositionEntityMapperProvider;
                            if (confirmOpenPositionEntityMapperProvider == null) {
                                confirmOpenPositionEntityMapperProvider = impl3.new SwitchingProvider<>(52);
                                impl3.confirmOpenPositionEntityMapperProvider = confirmOpenPositionEntityMapperProvider;
                            }
                            Provider provider6 = DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(impl.outer$1$()
                                    .outer$0$());
                            Provider provider7 = DaggerBrokStockApp_HiltComponents_SingletonC._access$3400(impl.outer$1$()
                                    .outer$0$());
                            ActivityRetainedCImpl impl4 = impl.outer$1$();
                            Provider bindPortfolioEventsManagerProvider = impl4.bindPortfolioEventsManagerProvider;
                            if (bindPortfolioEventsManagerProvider == null) {
                                bindPortfolioEventsManagerProvider = impl4.new SwitchingProvider<>(53);
                                impl4.bindPortfolioEventsManagerProvider = bindPortfolioEventsManagerProvider;
                            }
                            // Twelve arguments bound by position. The three lazily filled mapper
                            // fields and bindPortfolioEventsManagerProvider sit between accessor
                            // results, so inserting a parameter shifts every later one.
                            result = new BuySellViewModel_AssistedFactory(provider, accountModelMapperProvider,
                                    provider1, provider2, provider3, provider4,
                                    openTradingPositionModelMapperProvider, provider5,
                                    confirmOpenPositionEntityMapperProvider, provider6, provider7,
                                    bindPortfolioEventsManagerProvider);
                            break;
                        }
                    case 26:
                        {
                            Provider provider = ActivityRetainedCImpl._access$3000(ActivityRetainedCImpl.this);
                            result = new CardDeleteViewModel_AssistedFactory(provider);
                            break;
                        }
                    case 27:
                        {
                            ActivityCImpl impl = ActivityCImpl.this;
                            Provider provider = ActivityRetainedCImpl._access$3000(impl.outer$1$());
                            ActivityRetainedCImpl impl1 = impl.outer$1$();
                            Provider cardModelMapperProvider = impl1.cardModelMapperProvider;
                            if (cardModelMapperProvider == null) {
                                cardModelMapperProvider = impl1.new SwitchingProvider<>(22);
                                impl1.cardModelMapperProvider = cardModelMapperProvider;
                            }
                            result = new CardListViewModel_AssistedFactory(provider, cardModelMapperProvider);
                            break;
                        }
                    case 28:
                        {
                            Provider provider = DaggerBrokStockApp_HiltComponents_SingletonC._access$4500(DaggerBrokStockApp_HiltComponents_SingletonC.this);
                            result = new ChangeBaseUrlViewModel_AssistedFactory(provider);
                            break;
                        }
                    case 29:
                        {
                            ActivityCImpl impl = ActivityCImpl.this;
                            Provider provider = ActivityRetainedCImpl._access$2500(impl.outer$1$());
                            Provider provider1 = DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(impl.outer$1$()
                                    .outer$0$());
                            result = new ChangeOpenPriceViewModel_AssistedFactory(provider, provider1);
                            break;
                        }
                    case 30:
                        {
                            Provider provider = DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(DaggerBrokStockApp_HiltComponents_SingletonC.this);
                            result = new ChartSettingsViewModel_AssistedFactory(provider);
                            break;
                        }
                    case 31:
                        result = new CheckPasswordAttemptsExceedViewModel_AssistedFactory();
                        break;
                    case 32:
                        {
                            ActivityCImpl impl = ActivityCImpl.this;
                            Provider provider = ActivityRetainedCImpl._access$4100(impl.outer$1$());
                            ActivityRetainedCImpl impl1 = impl.outer$1$();
                            Provider checkPasswordModelMapperProvider = impl1.checkPasswordModelMapperProvider;
                            if (checkPasswordModelMapperProvider == null) {
                                checkPasswordModelMapperProvider = impl1.new SwitchingProvider<>(54);
                                impl1.checkPasswordModelMapperProvider = checkPasswordModelMapperProvider;
                            }
                            Provider provider1 = DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(impl.outer$1$()
                                    .outer$0$());
                            Provider provider2 = DaggerBrokStockApp_HiltComponents_SingletonC._access$3400(impl.outer$1$()
                                    .outer$0$());
                            result = new CheckPasswordViewModel_AssistedFactory(provider,
                                    checkPasswordModelMapperProvider, provider1, provider2);
                            break;
                        }
                    case 33:
                        {
                            ActivityCImpl impl = ActivityCImpl.this;
                            Provider provider = DaggerBrokStockApp_HiltComponents_SingletonC._access$6000(impl.outer$1$()
                                    .outer$0$());
                            Provider provider1 = ActivityRetainedCImpl._access$4100(impl.outer$1$());
                            ActivityRetainedCImpl impl1 = impl.outer$1$();
                            Provider checkSmsCodeAuthModelMapperProvider = impl1.checkSmsCodeAuthModelMapperProvider;
                            if (checkSmsCodeAuthModelMapperProvider == null) {
                                checkSmsCodeAuthModelMapperProvider = impl1.new SwitchingProvider<>(55);
                                impl1.checkSmsCodeAuthModelMapperProvider = checkSmsCodeAuthModelMapperProvider;
                            }
                            Provider provider2 = DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(impl.outer$1$()
                                    .outer$0$());
                            Provider provider3 = DaggerBrokStockApp_HiltComponents_SingletonC._access$3400(impl.outer$1$()
                                    .outer$0$());
                            Provider provider4 = ActivityRetainedCImpl._access$2500(impl.outer$1$());
                            result = new CheckSmsCodeViewModel_AssistedFactory(provider, provider1,
                                    checkSmsCodeAuthModelMapperProvider, provider2, provider3, provider4);
                            break;
                        }
                    case 34:
                        result = new ClosedDealViewModel_AssistedFactory();
                        break;
                    case 35:
                        {
                            ActivityCImpl impl = ActivityCImpl.this;
                            Provider provider = ActivityRetainedCImpl._access$6200(impl.outer$1$());
                            ActivityRetainedCImpl impl1 = impl.outer$1$();
                            Provider collectionItemModelMapperProvider = impl1.collectionItemModelMapperProvider;
                            if (collectionItemModelMapperProvider == null) {
                                collectionItemModelMapperProvider = impl1.new SwitchingProvider<>(58);
                                impl1.collectionItemModelMapperProvider = collectionItemModelMapperProvider;
                            }
                            Provider provider1 = ActivityRetainedCImpl._access$3500(impl.outer$1$());
                            Provider provider2 = ActivityRetainedCImpl._access$3700(impl.outer$1$());
                            Provider provider3 = ActivityRetainedCImpl._access$6400(impl.outer$1$());
                            ActivityRetainedCImpl impl2 = impl.outer$1$();
                            Provider collectionWatchlistSymbolModelMapperProvider = impl2.collectionWatchlistSymbolModelMapperProvider;
                            if (collectionWatchlistSymbolModelMapperProvider == null) {
                                collectionWatchlistSymbolModelMapperProvider = impl2.new SwitchingProvider<>(60);
                                impl2.collectionWatchlistSymbolModelMapperProvider = collectionWatchlistSymbolModelMapperProvider;
                            }
                            Provider provider4 = ActivityRetainedCImpl._access$6600(impl.outer$1$());
                            Provider provider5 = DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(impl.outer$1$()
                                    .outer$0$());
                            Provider provider6 = ActivityRetainedCImpl._access$2500(impl.outer$1$());
                            // Nine arguments. collectionItemModelMapperProvider is second and
                            // collectionWatchlistSymbolModelMapperProvider is sixth, which differs
                            // from the positions case 36 uses for the same providers.
                            result = new CollectionWatchListViewModel_AssistedFactory(provider,
                                    collectionItemModelMapperProvider, provider1, provider2, provider3,
                                    collectionWatchlistSymbolModelMapperProvider, provider4, provider5, provider6);
                            break;
                        }
                    case 36:
                        {
                            ActivityCImpl impl = ActivityCImpl.this;
                            Provider provider = ActivityRetainedCImpl._access$6200(impl.outer$1$());
                            ActivityRetainedCImpl impl1 = impl.outer$1$();
                            Provider symbolCategoryModelMapperProvider = impl1.symbolCategoryModelMapperProvider;
                            if (symbolCategoryModelMapperProvider == null) {
                                symbolCategoryModelMapperProvider = impl1.new SwitchingProvider<>(62);
                                impl1.symbolCategoryModelMapperProvider = symbolCategoryModelMapperProvider;
                            }
                            ActivityRetainedCImpl impl2 = impl.outer$1$();
                            Provider collectionModelMapperProvider = impl2.collectionModelMapperProvider;
                            if (collectionModelMapperProvider == null) {
                                collectionModelMapperProvider = impl2.new SwitchingProvider<>(63);
                                impl2.collectionModelMapperProvider = collectionModelMapperProvider;
                            }
                            ActivityRetainedCImpl impl3 = impl.outer$1$();
                            Provider symbolsRecentlyViewedModelMapperProvider = impl3.symbolsRecentlyViewedModelMapperProvider;
                            if (symbolsRecentlyViewedModelMapperProvider == null) {
                                symbolsRecentlyViewedModelMapperProvider = impl3.new SwitchingProvider<>(64);
                                impl3.symbolsRecentlyViewedModelMapperProvider = symbolsRecentlyViewedModelMapperProvider;
                            }
                            ActivityRetainedCImpl impl4 = impl.outer$1$();
                            // Case 35 fills this field and
                            // collectionWatchlistSymbolModelMapperProvider with the same ids, 58
                            // and 60. Whichever case runs first stores the provider and the other
                            // reuses it. Changing an id in one case and not the other would make
                            // the field's binding depend on which screen was opened first.
                            Provider collectionItemModelMapperProvider = impl4.collectionItemModelMapperProvider;
                            if (collectionItemModelMapperProvider == null) {
                                collectionItemModelMapperProvider = impl4.new SwitchingProvider<>(58);
                                impl4.collectionItemModelMapperProvider = collectionItemModelMapperProvider;
                            }
                            Provider provider1 = ActivityRetainedCImpl._access$2500(impl.outer$1$());
                            Provider provider2 = ActivityRetainedCImpl._access$3500(impl.outer$1$());
                            Provider provider3 = ActivityRetainedCImpl._access$3700(impl.outer$1$());
                            ActivityRetainedCImpl impl5 = impl.outer$1$();
                            Provider collectionWatchlistSymbolModelMapperProvider = impl5.collectionWatchlistSymbolModelMapperProvider;
                            if (collectionWatchlistSymbolModelMapperProvider == null) {
                                collectionWatchlistSymbolModelMapperProvider = impl5.new SwitchingProvider<>(60);
                                impl5.collectionWatchlistSymbolModelMapperProvider = collectionWatchlistSymbolModelMapperProvider;
                            }
                            Provider provider4 = ActivityRetainedCImpl._access$6600(impl.outer$1$());
                            Provider provider5 = ActivityRetainedCImpl._access$7000(impl.outer$1$());
                            Provider provider6 = DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(impl.outer$1$()
                                    .outer$0$());
                            ActivityRetainedCImpl impl6 = impl.outer$1$();
                            Provider bindPromoManagerProvider = impl6.bindPromoManagerProvider;
                            if (bindPromoManagerProvider == null) {
                                bindPromoManagerProvider = impl6.new SwitchingProvider<>(66);
                                impl6.bindPromoManagerProvider = bindPromoManagerProvider;
                            }
                            Provider provider7 = ActivityRetainedCImpl._access$2300(impl.outer$1$());
                            Provider provider8 = ActivityRetainedCImpl._access$2600(impl.outer$1$());
                            // Fifteen arguments, the longest list in this method. Six of them come
                            // from retained fields filled just above, and the rest come from
                            // accessors.
                            result = new CollectionsViewModel_AssistedFactory(provider,
                                    symbolCategoryModelMapperProvider, collectionModelMapperProvider,
                                    symbolsRecentlyViewedModelMapperProvider, collectionItemModelMapperProvider,
                                    provider1, provider2, provider3, collectionWatchlistSymbolModelMapperProvider,
                                    provider4, provider5, provider6, bindPromoManagerProvider, provider7, provider8);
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
                            ActivityCImpl impl = ActivityCImpl.this;
                            Provider provider = ActivityRetainedCImpl._access$2600(impl.outer$1$());
                            ActivityRetainedCImpl impl1 = impl.outer$1$();
                            Provider ticketDetailModelMapperProvider = impl1.ticketDetailModelMapperProvider;
                            if (ticketDetailModelMapperProvider == null) {
                                ticketDetailModelMapperProvider = impl1.new SwitchingProvider<>(67);
                                impl1.ticketDetailModelMapperProvider = ticketDetailModelMapperProvider;
                            }
                            ActivityRetainedCImpl impl2 = impl.outer$1$();
                            Provider ticketChatMessageMapperProvider = impl2.ticketChatMessageMapperProvider;
                            if (ticketChatMessageMapperProvider == null) {
                                ticketChatMessageMapperProvider = impl2.new SwitchingProvider<>(68);
                                impl2.ticketChatMessageMapperProvider = ticketChatMessageMapperProvider;
                            }
                            Provider provider1 = DaggerBrokStockApp_HiltComponents_SingletonC._access$7400(impl.outer$1$()
                                    .outer$0$());
                            Provider provider2 = DaggerBrokStockApp_HiltComponents_SingletonC._access$7500(impl.outer$1$()
                                    .outer$0$());
                            result = new ComplainChatViewModel_AssistedFactory(provider, ticketDetailModelMapperProvider,
                                    ticketChatMessageMapperProvider, provider1, provider2);
                            break;
                        }
                    case 40:
                        {
                            ActivityCImpl impl = ActivityCImpl.this;
                            // This dependency lives on the singleton component, not on the
                            // retained one. It is reached through two enclosing-instance hops from
                            // this activity component.
                            DaggerBrokStockApp_HiltComponents_SingletonC component = impl.outer$1$().outer$0$();
                            Provider provideClientProvider = component.provideClientProvider;
                            if (provideClientProvider == null) {
                                // Writing component.new makes the singleton component's
                                // SwitchingProvider, so 14 belongs to that numbering. The provider
                                // is stored on the singleton itself, so every retained and
                                // activity component reuses the same field once it is set.
                                provideClientProvider = component.new SwitchingProvider<>(14);
                                component.provideClientProvider = provideClientProvider;
                            }
                            Provider provider = DaggerBrokStockApp_HiltComponents_SingletonC._access$7500(impl.outer$1$()
                                    .outer$0$());
                            // The singleton-level provider comes first and the _access$7500
                            // accessor second, matching
                            // ComplainFilesPreviewViewModel_AssistedFactory's parameter order.
                            result = new ComplainFilesPreviewViewModel_AssistedFactory(provideClientProvider, provider);
                            break;
                        }
                    case 41:
                        {
                            ActivityCImpl impl = ActivityCImpl.this;
                            Provider provider = ActivityRetainedCImpl._access$2600(impl.outer$1$());
                            ActivityRetainedCImpl impl1 = impl.outer$1$();
                            Provider ticketModelMapperProvider = impl1.ticketModelMapperProvider;
                            if (ticketModelMapperProvider == null) {
                                ticketModelMapperProvider = impl1.new SwitchingProvider<>(69);
                                impl1.ticketModelMapperProvider = ticketModelMapperProvider;
                            }
                            result = new ComplainsHistoryViewModel_AssistedFactory(provider, ticketModelMapperProvider);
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
                            ActivityCImpl impl = ActivityCImpl.this;
                            Provider provider = ActivityRetainedCImpl._access$2600(impl.outer$1$());
                            Provider provider1 = DaggerBrokStockApp_HiltComponents_SingletonC._access$7400(impl.outer$1$()
                                    .outer$0$());
                            Provider provider2 = DaggerBrokStockApp_HiltComponents_SingletonC._access$7500(impl.outer$1$()
                                    .outer$0$());
                            result = new ComplainsViewModel_AssistedFactory(provider, provider1, provider2);
                            break;
                        }
                    case 45:
                        {
                            ActivityCImpl impl = ActivityCImpl.this;
                            Provider provider = ActivityRetainedCImpl._access$3000(impl.outer$1$());
                            Provider provider1 = ActivityRetainedCImpl._access$2500(impl.outer$1$());
                            result = new ConditionDialogViewModel_AssistedFactory(provider, provider1);
                            break;
                        }
                    case 46:
                        {
                            ActivityCImpl impl = ActivityCImpl.this;
                            Provider provider = ActivityRetainedCImpl._access$2500(impl.outer$1$());
                            Provider provider1 = ActivityRetainedCImpl._access$3000(impl.outer$1$());
                            ActivityRetainedCImpl impl1 = impl.outer$1$();
                            Provider operationConditionsModelMapperProvider = impl1.operationConditionsModelMapperProvider;
                            if (operationConditionsModelMapperProvider == null) {
                                operationConditionsModelMapperProvider = impl1.new SwitchingProvider<>(70);
                                impl1.operationConditionsModelMapperProvider = operationConditionsModelMapperProvider;
                            }
                            result = new ConditionInputOutputViewModel_AssistedFactory(provider, provider1,
                                    operationConditionsModelMapperProvider);
                            break;
                        }
                    case 47:
                        {
                            Provider provider = DaggerBrokStockApp_HiltComponents_SingletonC._access$7500(DaggerBrokStockApp_HiltComponents_SingletonC.this);
                            result = new CustomerInfoViewModel_AssistedFactory(provider);
                            break;
                        }
                    case 48:
                        {
                            ActivityCImpl impl = ActivityCImpl.this;
                            Provider provider = ActivityRetainedCImpl._access$2500(impl.outer$1$());
                            Provider provider1 = ActivityRetainedCImpl._access$4700(impl.outer$1$());
                            Provider provider2 = ActivityRetainedCImpl._access$4800(impl.outer$1$());
                            Provider provider3 = ActivityRetainedCImpl._access$7900(impl.outer$1$());
                            result = new DealPositionsViewModel_AssistedFactory(provider, provider1, provider2,
                                    provider3);
                            break;
                        }
                    case 49:
                        result = new DemoTradingViewModel_AssistedFactory();
                        break;
                    case 50:
                        {
                            ActivityCImpl impl = ActivityCImpl.this;
                            Provider provider = ActivityRetainedCImpl._access$2600(impl.outer$1$());
                            Provider provider1 = DaggerBrokStockApp_HiltComponents_SingletonC._access$7400(impl.outer$1$()
                                    .outer$0$());
                            Provider provider2 = DaggerBrokStockApp_HiltComponents_SingletonC._access$7500(impl.outer$1$()
                                    .outer$0$());
                            result = new DeveloperReportViewModel_AssistedFactory(provider, provider1, provider2);
                            break;
                        }
                    case 51:
                        result = new EventInformViewModel_AssistedFactory();
                        break;
                    case 52:
                        {
                            ActivityCImpl impl = ActivityCImpl.this;
                            ActivityRetainedCImpl impl1 = impl.outer$1$();
                            Provider forecastModelMapperProvider = impl1.forecastModelMapperProvider;
                            if (forecastModelMapperProvider == null) {
                                forecastModelMapperProvider = impl1.new SwitchingProvider<>(72);
                                impl1.forecastModelMapperProvider = forecastModelMapperProvider;
                            }
                            Provider provider = ActivityRetainedCImpl._access$3500(impl.outer$1$());
                            Provider provider1 = DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(impl.outer$1$()
                                    .outer$0$());
                            Provider provider2 = DaggerBrokStockApp_HiltComponents_SingletonC._access$3600(impl.outer$1$()
                                    .outer$0$());
                            Provider provider3 = ActivityRetainedCImpl._access$5300(impl.outer$1$());
                            result = new ForecastViewModel_AssistedFactory(forecastModelMapperProvider, provider,
                                    provider1, provider2, provider3);
                            break;
                        }
                    case 53:
                        {
                            ActivityCImpl impl = ActivityCImpl.this;
                            Provider provider = ActivityRetainedCImpl._access$3500(impl.outer$1$());
                            Provider provider1 = ActivityRetainedCImpl._access$2500(impl.outer$1$());
                            Provider provider2 = ActivityRetainedCImpl._access$4700(impl.outer$1$());
                            Provider provider3 = DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(impl.outer$1$()
                                    .outer$0$());
                            Provider provider4 = ActivityRetainedCImpl._access$3700(impl.outer$1$());
                            Provider provider5 = ActivityRetainedCImpl._access$8100(impl.outer$1$());
                            Provider provider6 = ActivityRetainedCImpl._access$7900(impl.outer$1$());
                            Provider provider7 = ActivityRetainedCImpl._access$8200(impl.outer$1$());
                            Provider provider8 = ActivityRetainedCImpl._access$8300(impl.outer$1$());
                            Provider provider9 = ActivityRetainedCImpl._access$8400(impl.outer$1$());
                            Provider provider10 = ActivityRetainedCImpl._access$8500(impl.outer$1$());
                            result = new FullscreenChartViewModel_AssistedFactory(provider, provider1, provider2,
                                    provider3, provider4, provider5, provider6, provider7, provider8, provider9,
                                    provider10);
                            break;
                        }
                    case 54:
                        {
                            ActivityCImpl impl = ActivityCImpl.this;
                            Provider provider = ActivityRetainedCImpl._access$3500(impl.outer$1$());
                            Provider provider1 = ActivityRetainedCImpl._access$3700(impl.outer$1$());
                            result = new GiftStockTradingSessionClosedViewModel_AssistedFactory(provider, provider1);
                            break;
                        }
                    case 55:
                        {
                            ActivityCImpl impl = ActivityCImpl.this;
                            Provider provider = ActivityRetainedCImpl._access$1900(impl.outer$1$());
                            ActivityRetainedCImpl impl1 = impl.outer$1$();
                            Provider contactsModelMapperProvider = impl1.contactsModelMapperProvider;
                            if (contactsModelMapperProvider == null) {
                                contactsModelMapperProvider = impl1.new SwitchingProvider<>(78);
                                impl1.contactsModelMapperProvider = contactsModelMapperProvider;
                            }
                            result = new HelpViewModel_AssistedFactory(provider, contactsModelMapperProvider);
                            break;
                        }
                    case 56:
                        {
                            ActivityCImpl impl = ActivityCImpl.this;
                            Provider provider = DaggerBrokStockApp_HiltComponents_SingletonC._access$3600(impl.outer$1$()
                                    .outer$0$());
                            Provider provider1 = ActivityRetainedCImpl._access$4700(impl.outer$1$());
                            ActivityRetainedCImpl impl1 = impl.outer$1$();
                            Provider referMapperProvider = impl1.referMapperProvider;
                            if (referMapperProvider == null) {
                                referMapperProvider = impl1.new SwitchingProvider<>(79);
                                impl1.referMapperProvider = referMapperProvider;
                            }
                            ActivityRetainedCImpl impl2 = impl.outer$1$();
                            Provider dealMapperProvider = impl2.dealMapperProvider;
                            if (dealMapperProvider == null) {
                                dealMapperProvider = impl2.new SwitchingProvider<>(80);
                                impl2.dealMapperProvider = dealMapperProvider;
                            }
                            ActivityRetainedCImpl impl3 = impl.outer$1$();
                            Provider paymentsOperationsMapperProvider = impl3.paymentsOperationsMapperProvider;
                            if (paymentsOperationsMapperProvider == null) {
                                paymentsOperationsMapperProvider = impl3.new SwitchingProvider<>(81);
                                impl3.paymentsOperationsMapperProvider = paymentsOperationsMapperProvider;
                            }
                            ActivityRetainedCImpl impl4 = impl.outer$1$();
                            Provider commissionMapperProvider = impl4.commissionMapperProvider;
                            if (commissionMapperProvider == null) {
                                commissionMapperProvider = impl4.new SwitchingProvider<>(82);
                                impl4.commissionMapperProvider = commissionMapperProvider;
                            }
                            ActivityRetainedCImpl impl5 = impl.outer$1$();
                            Provider giftMapperProvider = impl5.giftMapperProvider;
                            if (giftMapperProvider == null) {
                                giftMapperProvider = impl5.new SwitchingProvider<>(83);
                                impl5.giftMapperProvider = giftMapperProvider;
                            }
                            ActivityRetainedCImpl impl6 = impl.outer$1$();
                            Provider dividendsMapperProvider = impl6.dividendsMapperProvider;
                            if (dividendsMapperProvider == null) {
                                dividendsMapperProvider = impl6.new SwitchingProvider<>(84);
                                impl6.dividendsMapperProvider = dividendsMapperProvider;
                            }
                            // Six retained fields, ids 79 to 84, are filled in a row before this
                            // call. Each is independent, so an earlier case may already have set
                            // some of them.
                            result = new HistoryOperationsViewModel_AssistedFactory(provider, provider1,
                                    referMapperProvider, dealMapperProvider, paymentsOperationsMapperProvider,
                                    commissionMapperProvider, giftMapperProvider, dividendsMapperProvider);
                            break;
                        }
                    case 57:
                        {
                            ActivityCImpl impl = ActivityCImpl.this;
                            ActivityRetainedCImpl impl1 = impl.outer$1$();
                            Provider homeInteractorImplProvider = impl1.homeInteractorImplProvider;
                            if (homeInteractorImplProvider == null) {
                                homeInteractorImplProvider = impl1.new SwitchingProvider<>(85);
                                impl1.homeInteractorImplProvider = homeInteractorImplProvider;
                            }
                            Provider provider = ActivityRetainedCImpl._access$8500(impl.outer$1$());
                            ActivityRetainedCImpl impl2 = impl.outer$1$();
                            Provider promoBonusStockEventMapperProvider = impl2.promoBonusStockEventMapperProvider;
                            if (promoBonusStockEventMapperProvider == null) {
                                promoBonusStockEventMapperProvider = impl2.new SwitchingProvider<>(86);
                                impl2.promoBonusStockEventMapperProvider = promoBonusStockEventMapperProvider;
                            }
                            ActivityRetainedCImpl impl3 = impl.outer$1$();
                            Provider orderStateChangedEventMapperProvider = impl3.orderStateChangedEventMapperProvider;
                            if (orderStateChangedEventMapperProvider == null) {
                                orderStateChangedEventMapperProvider = impl3.new SwitchingProvider<>(87);
                                impl3.orderStateChangedEventMapperProvider = orderStateChangedEventMapperProvider;
                            }
                            Provider provider1 = DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(impl.outer$1$()
                                    .outer$0$());
                            // homeInteractorImplProvider is filled first because it is the first
                            // constructor argument. The other lazily filled fields also appear in
                            // parameter order.
                            result = new HomeViewModel_AssistedFactory(homeInteractorImplProvider, provider,
                                    promoBonusStockEventMapperProvider, orderStateChangedEventMapperProvider,
                                    provider1);
                            break;
                        }
                    case 58:
                        {
                            ActivityCImpl impl = ActivityCImpl.this;
                            Provider provider = ActivityRetainedCImpl._access$4100(impl.outer$1$());
                            ActivityRetainedCImpl impl1 = impl.outer$1$();
                            Provider checkDocumentModelMapperProvider = impl1.checkDocumentModelMapperProvider;
                            if (checkDocumentModelMapperProvider == null) {
                                checkDocumentModelMapperProvider = impl1.new SwitchingProvider<>(88);
                                impl1.checkDocumentModelMapperProvider = checkDocumentModelMapperProvider;
                            }
                            Provider provider1 = DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(impl.outer$1$()
                                    .outer$0$());
                            Provider provider2 = DaggerBrokStockApp_HiltComponents_SingletonC._access$3400(impl.outer$1$()
                                    .outer$0$());
                            result = new IdentityVerificationViewModel_AssistedFactory(provider,
                                    checkDocumentModelMapperProvider, provider1, provider2);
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
                            ActivityCImpl impl = ActivityCImpl.this;
                            Provider provider = ActivityRetainedCImpl._access$1900(impl.outer$1$());
                            Provider provider1 = ActivityRetainedCImpl._access$4100(impl.outer$1$());
                            ActivityRetainedCImpl impl1 = impl.outer$1$();
                            Provider supportContactsModelMapperProvider = impl1.supportContactsModelMapperProvider;
                            if (supportContactsModelMapperProvider == null) {
                                supportContactsModelMapperProvider = impl1.new SwitchingProvider<>(89);
                                impl1.supportContactsModelMapperProvider = supportContactsModelMapperProvider;
                            }
                            result = new LiveTexChatViewModel_AssistedFactory(provider, provider1,
                                    supportContactsModelMapperProvider);
                            break;
                        }
                    case 63:
                        {
                            Provider provider = DaggerBrokStockApp_HiltComponents_SingletonC._access$4500(DaggerBrokStockApp_HiltComponents_SingletonC.this);
                            result = new LogViewModel_AssistedFactory(provider);
                            break;
                        }
                    case 64:
                        {
                            ActivityCImpl impl = ActivityCImpl.this;
                            Provider provider = ActivityRetainedCImpl._access$9800(impl.outer$1$());
                            Provider provider1 = DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(impl.outer$1$()
                                    .outer$0$());
                            result = new MainActionsViewModel_AssistedFactory(provider, provider1);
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
                            ActivityCImpl impl = ActivityCImpl.this;
                            Provider provider = DaggerBrokStockApp_HiltComponents_SingletonC._access$3600(impl.outer$1$()
                                    .outer$0$());
                            Provider provider1 = ActivityRetainedCImpl._access$5300(impl.outer$1$());
                            ActivityRetainedCImpl impl1 = impl.outer$1$();
                            Provider newsInteractorImplProvider = impl1.newsInteractorImplProvider;
                            if (newsInteractorImplProvider == null) {
                                newsInteractorImplProvider = impl1.new SwitchingProvider<>(91);
                                impl1.newsInteractorImplProvider = newsInteractorImplProvider;
                            }
                            ActivityRetainedCImpl impl2 = impl.outer$1$();
                            Provider newsModelMapperProvider = impl2.newsModelMapperProvider;
                            if (newsModelMapperProvider == null) {
                                newsModelMapperProvider = impl2.new SwitchingProvider<>(93);
                                impl2.newsModelMapperProvider = newsModelMapperProvider;
                            }
                            Provider provider2 = DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(impl.outer$1$()
                                    .outer$0$());
                            // The two retained fields use ids 91 and 93 and are passed third and
                            // fourth.
                            result = new NewsViewModel_AssistedFactory(provider, provider1, newsInteractorImplProvider,
                                    newsModelMapperProvider, provider2);
                            break;
                        }
                    case 68:
                        {
                            ActivityCImpl impl = ActivityCImpl.this;
                            Provider provider = ActivityRetainedCImpl._access$2000(impl.outer$1$());
                            Provider provider1 = DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(impl.outer$1$()
                                    .outer$0$());
                            Provider provider2 = DaggerBrokStockApp_HiltComponents_SingletonC._access$3400(impl.outer$1$()
                                    .outer$0$());
                            result = new OpenAccountApplicantFormViewModel_AssistedFactory(provider, provider1,
                                    provider2);
                            break;
                        }
                    case 69:
                        result = new OpenAccountEmploymentSelectViewModel_AssistedFactory();
                        break;
                    case 70:
                        {
                            ActivityCImpl impl = ActivityCImpl.this;
                            Provider provider = ActivityRetainedCImpl._access$2000(impl.outer$1$());
                            Provider provider1 = DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(impl.outer$1$()
                                    .outer$0$());
                            Provider provider2 = ActivityRetainedCImpl._access$7000(impl.outer$1$());
                            Provider provider3 = ActivityRetainedCImpl._access$2300(impl.outer$1$());
                            ActivityRetainedCImpl impl1 = impl.outer$1$();
                            Provider accountCreationPromoMapperProvider = impl1.accountCreationPromoMapperProvider;
                            if (accountCreationPromoMapperProvider == null) {
                                accountCreationPromoMapperProvider = impl1.new SwitchingProvider<>(94);
                                impl1.accountCreationPromoMapperProvider = accountCreationPromoMapperProvider;
                            }
                            result = new OpenAccountInfoViewModel_AssistedFactory(provider, provider1, provider2,
                                    provider3, accountCreationPromoMapperProvider);
                            break;
                        }
                    case 71:
                        result = new OpenAccountInitViewModel_AssistedFactory();
                        break;
                    case 72:
                        {
                            ActivityCImpl impl = ActivityCImpl.this;
                            Provider provider = ActivityRetainedCImpl._access$2000(impl.outer$1$());
                            Provider provider1 = DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(impl.outer$1$()
                                    .outer$0$());
                            Provider provider2 = ActivityRetainedCImpl._access$2300(impl.outer$1$());
                            result = new OpenAccountStatusViewModel_AssistedFactory(provider, provider1, provider2);
                            break;
                        }
                    case 73:
                        {
                            Provider provider = DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(DaggerBrokStockApp_HiltComponents_SingletonC.this);
                            result = new OpenAccountTermsViewModel_AssistedFactory(provider);
                            break;
                        }
                    case 74:
                        result = new OpenAccountViewModel_AssistedFactory();
                        break;
                    case 75:
                        {
                            ActivityCImpl impl = ActivityCImpl.this;
                            Provider provider = ActivityRetainedCImpl._access$4700(impl.outer$1$());
                            Provider provider1 = ActivityRetainedCImpl._access$3500(impl.outer$1$());
                            Provider provider2 = ActivityRetainedCImpl._access$3700(impl.outer$1$());
                            Provider provider3 = DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(impl.outer$1$()
                                    .outer$0$());
                            Provider provider4 = ActivityRetainedCImpl._access$2500(impl.outer$1$());
                            Provider provider5 = ActivityRetainedCImpl._access$7000(impl.outer$1$());
                            Provider provider6 = ActivityRetainedCImpl._access$4800(impl.outer$1$());
                            result = new OpenedPositionCloseViewModel_AssistedFactory(provider, provider1, provider2,
                                    provider3, provider4, provider5, provider6);
                            break;
                        }
                    case 76:
                        {
                            ActivityCImpl impl = ActivityCImpl.this;
                            Provider provider = DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(impl.outer$1$()
                                    .outer$0$());
                            Provider provider1 = ActivityRetainedCImpl._access$4700(impl.outer$1$());
                            Provider provider2 = ActivityRetainedCImpl._access$4800(impl.outer$1$());
                            Provider provider3 = ActivityRetainedCImpl._access$4900(impl.outer$1$());
                            Provider provider4 = ActivityRetainedCImpl._access$3500(impl.outer$1$());
                            result = new OpenedPositionDetailedViewModel_AssistedFactory(provider, provider1, provider2,
                                    provider3, provider4);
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
                            ActivityCImpl impl = ActivityCImpl.this;
                            Provider provider = ActivityRetainedCImpl._access$3000(impl.outer$1$());
                            ActivityRetainedCImpl impl1 = impl.outer$1$();
                            Provider paymentHistoryItemModelMapperProvider = impl1.paymentHistoryItemModelMapperProvider;
                            if (paymentHistoryItemModelMapperProvider == null) {
                                paymentHistoryItemModelMapperProvider = impl1.new SwitchingProvider<>(95);
                                impl1.paymentHistoryItemModelMapperProvider = paymentHistoryItemModelMapperProvider;
                            }
                            ActivityRetainedCImpl impl2 = impl.outer$1$();
                            Provider accountModelMapperProvider = impl2.accountModelMapperProvider;
                            if (accountModelMapperProvider == null) {
                                accountModelMapperProvider = impl2.new SwitchingProvider<>(48);
                                impl2.accountModelMapperProvider = accountModelMapperProvider;
                            }
                            // accountModelMapperProvider may already have been set by case 25.
                            // Either way the field holds a retained provider with id 48.
                            result = new PaymentsHistoryViewModel_AssistedFactory(provider,
                                    paymentHistoryItemModelMapperProvider, accountModelMapperProvider);
                            break;
                        }
                    case 82:
                        {
                            Provider provider = ActivityRetainedCImpl._access$2500(ActivityRetainedCImpl.this);
                            result = new PaymentsSharedViewModel_AssistedFactory(provider);
                            break;
                        }
                    case 83:
                        {
                            ActivityCImpl impl = ActivityCImpl.this;
                            Provider provider = ActivityRetainedCImpl._access$3000(impl.outer$1$());
                            ActivityRetainedCImpl impl1 = impl.outer$1$();
                            Provider paymentsDataModelMapperProvider = impl1.paymentsDataModelMapperProvider;
                            if (paymentsDataModelMapperProvider == null) {
                                paymentsDataModelMapperProvider = impl1.new SwitchingProvider<>(96);
                                impl1.paymentsDataModelMapperProvider = paymentsDataModelMapperProvider;
                            }
                            Provider provider1 = ActivityRetainedCImpl._access$2300(impl.outer$1$());
                            result = new PaymentsViewModel_AssistedFactory(provider, paymentsDataModelMapperProvider,
                                    provider1);
                            break;
                        }
                    case 84:
                        {
                            ActivityCImpl impl = ActivityCImpl.this;
                            Provider provider = ActivityRetainedCImpl._access$4700(impl.outer$1$());
                            Provider provider1 = DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(impl.outer$1$()
                                    .outer$0$());
                            result = new PendingOrderCloseViewModel_AssistedFactory(provider, provider1);
                            break;
                        }
                    case 85:
                        {
                            ActivityCImpl impl = ActivityCImpl.this;
                            Provider provider = DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(impl.outer$1$()
                                    .outer$0$());
                            Provider provider1 = ActivityRetainedCImpl._access$4700(impl.outer$1$());
                            Provider provider2 = ActivityRetainedCImpl._access$4800(impl.outer$1$());
                            Provider provider3 = ActivityRetainedCImpl._access$4900(impl.outer$1$());
                            Provider provider4 = ActivityRetainedCImpl._access$3500(impl.outer$1$());
                            result = new PendingOrderDetailedViewModel_AssistedFactory(provider, provider1, provider2,
                                    provider3, provider4);
                            break;
                        }
                    case 86:
                        {
                            ActivityCImpl impl = ActivityCImpl.this;
                            Provider provider = ActivityRetainedCImpl._access$3500(impl.outer$1$());
                            Provider provider1 = ActivityRetainedCImpl._access$4900(impl.outer$1$());
                            Provider provider2 = DaggerBrokStockApp_HiltComponents_SingletonC._access$3600(impl.outer$1$()
                                    .outer$0$());
                            Provider provider3 = DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(impl.outer$1$()
                                    .outer$0$());
                            Provider provider4 = ActivityRetainedCImpl._access$4700(impl.outer$1$());
                            ActivityRetainedCImpl impl1 = impl.outer$1$();
                            Provider pendingOrderModelsMapperProvider = impl1.pendingOrderModelsMapperProvider;
                            if (pendingOrderModelsMapperProvider == null) {
                                pendingOrderModelsMapperProvider = impl1.new SwitchingProvider<>(97);
                                impl1.pendingOrderModelsMapperProvider = pendingOrderModelsMapperProvider;
                            }
                            result = new PendingOrdersViewModel_AssistedFactory(provider, provider1, provider2,
                                    provider3, provider4, pendingOrderModelsMapperProvider);
                            break;
                        }
                    case 87:
                        {
                            ActivityCImpl impl = ActivityCImpl.this;
                            Provider provider = ActivityRetainedCImpl._access$2800(impl.outer$1$());
                            Provider provider1 = DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(impl.outer$1$()
                                    .outer$0$());
                            Provider provider2 = ActivityRetainedCImpl._access$2500(impl.outer$1$());
                            Provider provider3 = ActivityRetainedCImpl._access$3500(impl.outer$1$());
                            ActivityRetainedCImpl impl1 = impl.outer$1$();
                            Provider portfolioAnalysisMapperProvider = impl1.portfolioAnalysisMapperProvider;
                            if (portfolioAnalysisMapperProvider == null) {
                                portfolioAnalysisMapperProvider = impl1.new SwitchingProvider<>(98);
                                impl1.portfolioAnalysisMapperProvider = portfolioAnalysisMapperProvider;
                            }
                            result = new PortfolioAnalysisViewModel_AssistedFactory(provider, provider1, provider2,
                                    provider3, portfolioAnalysisMapperProvider);
                            break;
                        }
                    case 88:
                        {
                            ActivityCImpl impl = ActivityCImpl.this;
                            Provider provider = ActivityRetainedCImpl._access$3500(impl.outer$1$());
                            Provider provider1 = ActivityRetainedCImpl._access$3700(impl.outer$1$());
                            result = new PortfolioDetailedEntitySharedViewModel_AssistedFactory(provider, provider1);
                            break;
                        }
                    case 89:
                        {
                            ActivityCImpl impl = ActivityCImpl.this;
                            Provider provider = ActivityRetainedCImpl._access$5000(impl.outer$1$());
                            ActivityRetainedCImpl impl1 = impl.outer$1$();
                            Provider bonusStockPromoModelMapperProvider = impl1.bonusStockPromoModelMapperProvider;
                            if (bonusStockPromoModelMapperProvider == null) {
                                bonusStockPromoModelMapperProvider = impl1.new SwitchingProvider<>(45);
                                impl1.bonusStockPromoModelMapperProvider = bonusStockPromoModelMapperProvider;
                            }
                            Provider provider1 = ActivityRetainedCImpl._access$5200(impl.outer$1$());
                            Provider provider2 = DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(impl.outer$1$()
                                    .outer$0$());
                            // bonusStockPromoModelMapperProvider is shared with case 20 under id
                            // 45, and this case only creates it if case 20 has not already run.
                            result = new PortfolioGiftStockDetailedViewModel_AssistedFactory(provider,
                                    bonusStockPromoModelMapperProvider, provider1, provider2);
                            break;
                        }
                    case 90:
                        {
                            ActivityCImpl impl = ActivityCImpl.this;
                            Provider provider = ActivityRetainedCImpl._access$5000(impl.outer$1$());
                            Provider provider1 = DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(impl.outer$1$()
                                    .outer$0$());
                            result = new PortfolioGiftStockSellViewModel_AssistedFactory(provider, provider1);
                            break;
                        }
                    case 91:
                        result = new PortfolioSharedViewModel_AssistedFactory();
                        break;
                    case 92:
                        {
                            ActivityCImpl impl = ActivityCImpl.this;
                            Provider provider = ActivityRetainedCImpl._access$4700(impl.outer$1$());
                            Provider provider1 = ActivityRetainedCImpl._access$3500(impl.outer$1$());
                            Provider provider2 = ActivityRetainedCImpl._access$2800(impl.outer$1$());
                            Provider provider3 = ActivityRetainedCImpl._access$9800(impl.outer$1$());
                            Provider provider4 = ActivityRetainedCImpl._access$3700(impl.outer$1$());
                            Provider provider5 = ActivityRetainedCImpl._access$2500(impl.outer$1$());
                            Provider provider6 = DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(impl.outer$1$()
                                    .outer$0$());
                            ActivityRetainedCImpl impl1 = impl.outer$1$();
                            Provider bindPortfolioEventsManagerProvider = impl1.bindPortfolioEventsManagerProvider;
                            if (bindPortfolioEventsManagerProvider == null) {
                                bindPortfolioEventsManagerProvider = impl1.new SwitchingProvider<>(53);
                                impl1.bindPortfolioEventsManagerProvider = bindPortfolioEventsManagerProvider;
                            }
                            Provider provider7 = ActivityRetainedCImpl._access$4900(impl.outer$1$());
                            ActivityRetainedCImpl impl2 = impl.outer$1$();
                            Provider positionsInfoModelMapperProvider = impl2.positionsInfoModelMapperProvider;
                            if (positionsInfoModelMapperProvider == null) {
                                positionsInfoModelMapperProvider = impl2.new SwitchingProvider<>(99);
                                impl2.positionsInfoModelMapperProvider = positionsInfoModelMapperProvider;
                            }
                            ActivityRetainedCImpl impl3 = impl.outer$1$();
                            Provider activeDealsMapperProvider = impl3.activeDealsMapperProvider;
                            if (activeDealsMapperProvider == null) {
                                // Id 100 is in ActivityRetainedCImpl's SwitchingProvider
                                // numbering. The 0 to 99 and 100 to 199 split of this class's
                                // get() does not apply to it.
                                activeDealsMapperProvider = impl3.new SwitchingProvider<>(100);
                                impl3.activeDealsMapperProvider = activeDealsMapperProvider;
                            }
                            Provider provider8 = ActivityRetainedCImpl._access$2300(impl.outer$1$());
                            // Twelve arguments. bindPortfolioEventsManagerProvider may have been
                            // set by case 25 with the same id 53.
                            result = new PortfolioViewModel_AssistedFactory(provider, provider1, provider2, provider3,
                                    provider4, provider5, provider6, bindPortfolioEventsManagerProvider, provider7,
                                    positionsInfoModelMapperProvider, activeDealsMapperProvider, provider8);
                            break;
                        }
                    case 93:
                        {
                            ActivityCImpl impl = ActivityCImpl.this;
                            Provider provider = ActivityRetainedCImpl._access$2500(impl.outer$1$());
                            Provider provider1 = ActivityRetainedCImpl._access$2600(impl.outer$1$());
                            Provider provider2 = ActivityRetainedCImpl._access$2700(impl.outer$1$());
                            Provider provider3 = ActivityRetainedCImpl._access$2800(impl.outer$1$());
                            Provider provider4 = DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(impl.outer$1$()
                                    .outer$0$());
                            Provider provider5 = ActivityRetainedCImpl._access$2300(impl.outer$1$());
                            result = new ProfileAccountsViewModel_AssistedFactory(provider, provider1, provider2,
                                    provider3, provider4, provider5);
                            break;
                        }
                    case 94:
                        {
                            ActivityCImpl impl = ActivityCImpl.this;
                            Provider provider = ActivityRetainedCImpl._access$1900(impl.outer$1$());
                            ActivityRetainedCImpl impl1 = impl.outer$1$();
                            Provider customerInfoModelMapperProvider = impl1.customerInfoModelMapperProvider;
                            if (customerInfoModelMapperProvider == null) {
                                customerInfoModelMapperProvider = impl1.new SwitchingProvider<>(101);
                                impl1.customerInfoModelMapperProvider = customerInfoModelMapperProvider;
                            }
                            Provider provider1 = ActivityRetainedCImpl._access$8500(impl.outer$1$());
                            Provider provider2 = ActivityRetainedCImpl._access$2500(impl.outer$1$());
                            result = new ProfileViewModel_AssistedFactory(provider, customerInfoModelMapperProvider,
                                    provider1, provider2);
                            break;
                        }
                    case 95:
                        {
                            ActivityCImpl impl = ActivityCImpl.this;
                            Provider provider = ActivityRetainedCImpl._access$5000(impl.outer$1$());
                            Provider provider1 = DaggerBrokStockApp_HiltComponents_SingletonC._access$3600(impl.outer$1$()
                                    .outer$0$());
                            ActivityRetainedCImpl impl1 = impl.outer$1$();
                            Provider promoBannerMapperProvider = impl1.promoBannerMapperProvider;
                            if (promoBannerMapperProvider == null) {
                                promoBannerMapperProvider = impl1.new SwitchingProvider<>(102);
                                impl1.promoBannerMapperProvider = promoBannerMapperProvider;
                            }
                            result = new PromoListViewModel_AssistedFactory(provider, provider1,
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
        }
    }
  }
}
