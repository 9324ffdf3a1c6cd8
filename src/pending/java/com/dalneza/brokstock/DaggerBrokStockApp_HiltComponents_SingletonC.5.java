package com.dalneza.brokstock;
import android.content.Context;
import com.dalneza.brokstock.data.FirebaseIdProvider;
import com.dalneza.brokstock.data.api.AccountInfoApi;
import com.dalneza.brokstock.data.api.AccountInfoMockApi;
import com.dalneza.brokstock.data.api.AccountMockApi;
import com.dalneza.brokstock.data.api.AuthMockApi;
import com.dalneza.brokstock.data.api.ClientMockApi;
import com.dalneza.brokstock.data.api.EventsMockApi;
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
import com.dalneza.brokstock.data.repository.AccountRepoImpl;
import com.dalneza.brokstock.data.repository.ClientRepoImpl;
import com.dalneza.brokstock.data.repository.EventsRepoImpl;
import com.dalneza.brokstock.data.repository.NewsRepoImpl;
import com.dalneza.brokstock.data.repository.OpenTradingPositionRepoImpl;
import com.dalneza.brokstock.data.repository.PincodeAuthRepoImpl;
import com.dalneza.brokstock.data.repository.PortfolioRepoImpl;
import com.dalneza.brokstock.data.repository.ProfileRepoImpl;
import com.dalneza.brokstock.data.repository.QuotesRepoImpl;
import com.dalneza.brokstock.data.repository.ReferralPromoRepoImpl;
import com.dalneza.brokstock.data.repository.SpotlightRepoImpl;
import com.dalneza.brokstock.data.repository.TradingRepoImpl;
import com.dalneza.brokstock.data.repository.WatchlistRepoImpl;
import com.dalneza.brokstock.data.service.AccountInfoService;
import com.dalneza.brokstock.data.service.AccountService;
import com.dalneza.brokstock.data.service.MarginCoefApiService;
import com.dalneza.brokstock.data.service.NewsApiService;
import com.dalneza.brokstock.data.service.OpenTradingPositionApiService;
import com.dalneza.brokstock.data.service.PortfolioApiService;
import com.dalneza.brokstock.data.service.PositionsInfoApiService;
import com.dalneza.brokstock.data.service.PositionsPLApiService;
import com.dalneza.brokstock.data.service.ProfileApiService;
import com.dalneza.brokstock.data.service.QuotesApiService;
import com.dalneza.brokstock.data.service.QuotesHistoryApiService;
import com.dalneza.brokstock.data.service.SymbolsPLApiService;
import com.dalneza.brokstock.data.service.TradingApiService;
import com.dalneza.brokstock.data.service.WatchlistApiService;
import com.dalneza.brokstock.domain.MockManager;
import com.dalneza.brokstock.domain.interactor.AccountInteractorImpl;
import com.dalneza.brokstock.domain.interactor.ClientInteractorImpl;
import com.dalneza.brokstock.domain.interactor.HomeInteractorImpl;
import com.dalneza.brokstock.domain.interactor.NewsInteractorImpl;
import com.dalneza.brokstock.domain.interactor.OpenAccountInteractorImpl;
import com.dalneza.brokstock.domain.interactor.OpenTradingPositionInteractorImpl;
import com.dalneza.brokstock.domain.interactor.PortfolioInteractorImpl;
import com.dalneza.brokstock.domain.interactor.ProfileInteractorImpl;
import com.dalneza.brokstock.domain.interactor.ReferralPromoInteractorImpl;
import com.dalneza.brokstock.domain.interactor.SpotlightInteractorImpl;
import com.dalneza.brokstock.domain.interactor.TradingInteractorImpl;
import com.dalneza.brokstock.domain.interactor.WatchlistInteractorImpl;
import com.dalneza.brokstock.presentation.AnalyticsManagerImpl;
import com.dalneza.brokstock.presentation.PortfolioEventsManager;
import com.dalneza.brokstock.presentation.PortfolioEventsManagerImpl;
import com.dalneza.brokstock.presentation.auth.BioAuthImpl;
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
import com.dalneza.brokstock.utility.view.AccountCreateApiImpl;
import com.google.gson.Gson;
import com.ixrevan.sns.core.R$style;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Singleton-level component. It holds the application context module and, in the six volatile
 * provider fields, lazily created providers for the real API bindings that activity-retained
 * services share. Each field starts null and is filled the first time a service in
 * ActivityRetainedCImpl needs it.
 */
public final class DaggerBrokStockApp_HiltComponents_SingletonC extends BrokStockApp_HiltComponents.SingletonC {
  /**
   * Volatile so a provider written here by one thread is seen fully built by any other thread that
   * reads the field. The field is never reset once set.
   */
  public volatile Provider<AccountInfoApi> provideAccountInfoApiProvider;

  public volatile Provider<MarginCoefApi> provideMarginCoefApiProvider;

  public volatile Provider<PositionsInfoApi> providePositionInfoApiProvider;

  public volatile Provider<PositionsPLApi> providePositionsPLApiProvider;

  public volatile Provider<QuotesApi> provideQuotesApiProvider;

  public volatile Provider<SymbolsPLApi> provideSymbolsPLApiProvider;

  /**
   * Source of the application Context. Every case below that needs a Context reads it through
   * R$style.provideContext on this module, never from an activity.
   */
  public final ApplicationContextModule applicationContextModule;

  /**
   * Activity-retained component. Its mock-API provider fields are filled on first use and then
   * reused for the life of this instance. mockManager and portfolioEventsManager start as
   * MemoizedSentinel, meaning "not built yet".
   */
  public final class ActivityRetainedCImpl extends BrokStockApp_HiltComponents.ActivityRetainedC {
    public volatile Provider<AccountInfoMockApi> accountInfoMockApiProvider;

    public volatile Provider<AccountMockApi> accountMockApiProvider;

    public volatile Provider<MarginCoefMockApi> marginCoefMockApiProvider;

    public volatile Provider<NewsMockApi> newsMockApiProvider;

    public volatile Provider<OpenTradingPositionMockApi> openTradingPositionMockApiProvider;

    public volatile Provider<PortfolioMockApi> portfolioMockApiProvider;

    public volatile Provider<PositionsInfoMockApi> positionsInfoMockApiProvider;

    public volatile Provider<PositionsPLMockApi> positionsPLMockApiProvider;

    public volatile Provider<ProfileMockApi> profileMockApiProvider;

    public volatile Provider<QuotesHistoryMockApi> quotesHistoryMockApiProvider;

    public volatile Provider<QuotesMockApi> quotesMockApiProvider;

    public volatile Provider<SymbolsPLMockApi> symbolsPLMockApiProvider;

    public volatile Provider<TradingMockApi> tradingMockApiProvider;

    public volatile Provider<WatchlistMockApi> watchlistMockApiProvider;

    /**
     * Holds a MemoizedSentinel until the first request replaces it with the real instance. Any
     * code that checks for the sentinel depends on that marker object, so never set this field to
     * null.
     */
    public volatile Object mockManager = new MemoizedSentinel();

    /**
     * Filled only by case 53, which swaps the sentinel for one PortfolioEventsManagerImpl. After
     * that, every request for id 53 returns that same object.
     */
    public volatile Object portfolioEventsManager = new MemoizedSentinel();

    /**
     * Maps an int id to one binding so a single class can stand in for many Provider types. The id
     * is fixed at construction and picks the case in get().
     */
    public final class SwitchingProvider<T> implements Provider<T> {
      /**
       * Ids 0-117 are valid here. The id space is separate from the outer component's
       * SwitchingProvider, so "component.new SwitchingProvider<>(2)" below means the outer
       * component's binding 2, not EventsMockApi at case 2 of this class.
       */
      public final int id;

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
              // ResourceHelperImpl comes from the outer component through _access$900.
              // OpenedPositionModelMapper and this resource helper are the only parts of the graph
              // that are not built fresh in this case.
              ResourceHelperImpl impl = DaggerBrokStockApp_HiltComponents_SingletonC._access$900(DaggerBrokStockApp_HiltComponents_SingletonC.this);
              // Three separate CurrencyMapper instances go into this one graph. None of the
              // mappers here share an instance with another, so state kept in one CurrencyMapper
              // is not visible to the others.
              CurrencyMapper mapper = new CurrencyMapper();
              OpenedPositionModelMapper mapper1 = new OpenedPositionModelMapper(impl, mapper);
              CurrencyMapper mapper2 = new CurrencyMapper();
              TargetModelMapper mapper3 = new TargetModelMapper();
              ProfitModelMapper mapper4 = new ProfitModelMapper();
              // GiftModelMapper takes its currency, target and profit mappers in that order,
              // matching its constructor.
              GiftModelMapper mapper5 = new GiftModelMapper(mapper2, mapper3, mapper4);
              CurrencyMapper mapper6 = new CurrencyMapper();
              PendingOrderModelsMapper mapper7 = new PendingOrderModelsMapper(mapper6);
              // The constructor order is opened positions, then gifts, then pending orders.
              // Swapping arguments of the same kind would compile only where the types match, so
              // keep the order tied to the constructor.
              instance = new ActiveDealsMapper(mapper1, mapper5, mapper7);
              break;
            }
            case 101: {
              Context context = R$style.provideContext(DaggerBrokStockApp_HiltComponents_SingletonC.this.applicationContextModule);
              instance = new CustomerInfoModelMapper(context);
              break;
            }
            case 102: {
              Objects.requireNonNull(ActivityRetainedCImpl.this);
              PromoTargetMapper mapper = new PromoTargetMapper();
              instance = new PromoBannerMapper(mapper);
              break;
            }
            case 103: {
              Context context = R$style.provideContext(DaggerBrokStockApp_HiltComponents_SingletonC.this.applicationContextModule);
              // The repo gets only the application Context. ReferralPromoInteractorImpl wraps a
              // fresh repo on every request, so repo state does not carry over between instances.
              ReferralPromoRepoImpl impl = new ReferralPromoRepoImpl(context);
              instance = new ReferralPromoInteractorImpl(impl);
              break;
            }
            case 104: {
              Objects.requireNonNull(ActivityRetainedCImpl.this);
              CurrencyMapper mapper = new CurrencyMapper();
              ReferralContributorModelMapper mapper1 = new ReferralContributorModelMapper();
              instance = new ReferralDataModelMapper(mapper, mapper1);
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
              HistoryOhlcModelMapper mapper = new HistoryOhlcModelMapper();
              CurrencyMapper mapper1 = new CurrencyMapper();
              CollectionItemModelMapper mapper2 = new CollectionItemModelMapper(mapper, mapper1);
              instance = new CollectionListModelMapper(mapper2);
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
              ForecastsDataMapper mapper = new ForecastsDataMapper();
              FinanceBloggersDataMapper mapper1 = new FinanceBloggersDataMapper();
              InsidersDataMapper mapper2 = new InsidersDataMapper();
              NewsSentimentDataMapper mapper3 = new NewsSentimentDataMapper();
              HedgeFundsDataMapper mapper4 = new HedgeFundsDataMapper();
              TechAnalysisDataMapper mapper5 = new TechAnalysisDataMapper();
              FundamentalAnalysisDataMapper mapper6 = new FundamentalAnalysisDataMapper();
              // The seven data mappers are passed in a fixed order: forecasts, bloggers, insiders,
              // news sentiment, hedge funds, tech analysis, fundamental analysis. Because all are
              // distinct types, reordering breaks compilation instead of silently mixing them.
              SmartScoreDriverModelMapper mapper7 = new SmartScoreDriverModelMapper(mapper, mapper1,
                  mapper2, mapper3, mapper4, mapper5, mapper6);
              instance = new SmartScoreModelMapper(mapper7);
              break;
            }
            case 111: {
              Objects.requireNonNull(ActivityRetainedCImpl.this);
              SmartScoreChartPointModelMapper mapper = new SmartScoreChartPointModelMapper();
              instance = new SmartScoreDescriptionModelMapper(mapper);
              break;
            }
            case 112: {
              Objects.requireNonNull(ActivityRetainedCImpl.this);
              CurrencyMapper mapper = new CurrencyMapper();
              CurrencyMapper mapper1 = new CurrencyMapper();
              SymbolAccountModelMapper mapper2 = new SymbolAccountModelMapper(mapper1);
              SymbolPositionModelMapper mapper3 = new SymbolPositionModelMapper();
              // Two CurrencyMappers are built: one goes directly into SymbolTabInfoModelMapper and
              // the other only into SymbolAccountModelMapper.
              instance = new SymbolTabInfoModelMapper(mapper, mapper2, mapper3);
              break;
            }
            case 113:
              instance = new SymbolEventModelMapper();
              break;
            case 114: {
              Objects.requireNonNull(ActivityRetainedCImpl.this);
              CurrencyMapper mapper = new CurrencyMapper();
              IndicatorValueModelMapper mapper1 = new IndicatorValueModelMapper(mapper);
              IndicatorModelMapper mapper2 = new IndicatorModelMapper(mapper1);
              instance = new SectionModelMapper(mapper2);
              break;
            }
            case 115: {
              Objects.requireNonNull(ActivityRetainedCImpl.this);
              CurrencyMapper mapper = new CurrencyMapper();
              instance = new SymbolTradingModelMapper(mapper);
              break;
            }
            case 116: {
              Objects.requireNonNull(ActivityRetainedCImpl.this);
              CurrencyMapper mapper = new CurrencyMapper();
              instance = new SymbolSearchItemModelMapper(mapper);
              break;
            }
            case 117: {
              Objects.requireNonNull(ActivityRetainedCImpl.this);
              WithdrawPaymentInstrumentMapper mapper = new WithdrawPaymentInstrumentMapper();
              WithdrawPaymentInstrumentListMapper mapper1 = new WithdrawPaymentInstrumentListMapper(mapper);
              WithdrawLimitsMapper mapper2 = new WithdrawLimitsMapper();
              // Nesting order: instrument, then instrument list; the list plus limits make the
              // payment methods; and those make the final methods-and-limits mapper.
              WithdrawPaymentMethodsMapper mapper3 = new WithdrawPaymentMethodsMapper(mapper1,
                  mapper2);
              instance = new WithdrawMethodsAndLimitsMapper(mapper3);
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
            ActivityRetainedCImpl impl = ActivityRetainedCImpl.this;
            // Retrofit is read from the outer component at build time and passed to the service
            // constructor, together with this component's MockManager.
            Retrofit retrofit = impl.outer$0$().getRetrofit();
            MockManager mockManager = impl.getMockManager();
            ProfileApiService service = new ProfileApiService(retrofit, mockManager);
            // The provider field is created on first need and stored, so later services reuse the
            // same provider object. The provider still builds a new ProfileMockApi each time its
            // get() runs.
            Provider profileMockApiProvider = impl.profileMockApiProvider;
            if (profileMockApiProvider == null) {
              profileMockApiProvider = new SwitchingProvider<>(6);
              impl.profileMockApiProvider = profileMockApiProvider;
            }
            // DoubleCheck.lazy returns a Lazy that calls the provider once, on its first get(),
            // and keeps the result. Each call to DoubleCheck.lazy makes a new Lazy, so each
            // ProfileApiService gets its own ProfileMockApi, built only if the service asks for
            // it.
            service.mockApi = DoubleCheck.lazy(profileMockApiProvider);
            FirebaseIdProvider provider = new FirebaseIdProvider();
            ProfileRepoImpl impl1 = new ProfileRepoImpl(service, provider);
            // The events repo comes from getEventsRepoImpl, the same call used by cases 13, 37 and
            // 85.
            EventsRepoImpl eventsRepoImpl = impl.getEventsRepoImpl();
            instance = new ProfileInteractorImpl(impl1, eventsRepoImpl);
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
            ActivityRetainedCImpl impl = ActivityRetainedCImpl.this;
            Objects.requireNonNull(impl);
            Object companion = AccountCreateApiImpl.Companion;
            // Uses the same getter as case 7 for the interactor. The analytics manager comes from
            // the outer component through _access$800.
            OpenAccountInteractorImpl openAccountInteractorImpl = impl.getOpenAccountInteractorImpl();
            AnalyticsManagerImpl impl1 = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(impl.outer$0$());
            instance = new AccountCreateApiImpl(openAccountInteractorImpl, impl1);
            break;
          }
          case 11:
            instance = new AddressMapper();
            break;
          case 12:
            // Delegates wholly to _access$13000, so the instance's lifetime is decided there.
            instance = ActivityRetainedCImpl._access$13000(ActivityRetainedCImpl.this);
            break;
          case 13: {
            ActivityRetainedCImpl impl = ActivityRetainedCImpl.this;
            // Both repos come from getters on this component and not from "new", unlike most
            // interactors in this switch.
            ClientRepoImpl clientRepoImpl = impl.getClientRepoImpl();
            EventsRepoImpl eventsRepoImpl = impl.getEventsRepoImpl();
            instance = new ClientInteractorImpl(clientRepoImpl, eventsRepoImpl);
            break;
          }
          case 14:
            instance = new AccountsListWithMetadataModelMapper();
            break;
          case 15: {
            ActivityRetainedCImpl impl = ActivityRetainedCImpl.this;
            Objects.requireNonNull(impl);
            Object subscribeCommands = AccountRepoImpl.subscribeCommands;
            Retrofit retrofit = impl.outer$0$().getRetrofit();
            MockManager mockManager = impl.getMockManager();
            AccountService service = new AccountService(retrofit, mockManager);
            Provider accountMockApiProvider = impl.accountMockApiProvider;
            if (accountMockApiProvider == null) {
              accountMockApiProvider = new SwitchingProvider<>(16);
              impl.accountMockApiProvider = accountMockApiProvider;
            }
            service.mockApi = DoubleCheck.lazy(accountMockApiProvider);
            MockManager mockManager1 = impl.getMockManager();
            AccountInfoService service1 = new AccountInfoService(mockManager1);
            Provider accountInfoMockApiProvider = impl.accountInfoMockApiProvider;
            if (accountInfoMockApiProvider == null) {
              accountInfoMockApiProvider = new SwitchingProvider<>(17);
              impl.accountInfoMockApiProvider = accountInfoMockApiProvider;
            }
            service1.mockApi = DoubleCheck.lazy(accountInfoMockApiProvider);
            DaggerBrokStockApp_HiltComponents_SingletonC component = impl.outer$0$();
            // This is the outer component's provider field. The check-then-store uses the same
            // pattern as the inner fields, but the result is shared by every ActivityRetainedCImpl
            // that reaches this line.
            Provider provideAccountInfoApiProvider = component.provideAccountInfoApiProvider;
            if (provideAccountInfoApiProvider == null) {
              // "component.new" makes the outer SwitchingProvider. Id 2 is resolved in the
              // singleton component's own switch.
              provideAccountInfoApiProvider = component.new SwitchingProvider<>(2);
              component.provideAccountInfoApiProvider = provideAccountInfoApiProvider;
            }
            // Wrapped in DoubleCheck.lazy, so the outer provider is called at most once per
            // AccountInfoService, and only if the service uses scarletApi.
            service1.scarletApi = DoubleCheck.lazy(provideAccountInfoApiProvider);
            // Both services must have their lazy fields set before the repo is built. They are
            // assigned after construction, so a service used before this line would see null
            // fields.
            AccountRepoImpl impl1 = new AccountRepoImpl(service, service1);
            instance = new AccountInteractorImpl(impl1);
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
            ActivityRetainedCImpl impl = ActivityRetainedCImpl.this;
            Objects.requireNonNull(impl);
            Object symbolList = QuotesRepoImpl.symbolList;
            MockManager mockManager = impl.getMockManager();
            QuotesApiService service = new QuotesApiService(mockManager);
            Provider quotesMockApiProvider = impl.quotesMockApiProvider;
            if (quotesMockApiProvider == null) {
              // Inner ids 24, 25, 26 and 27 are the quotes, quotes-history, trading and
              // margin-coefficient mocks, in the order their services are built below.
              quotesMockApiProvider = new SwitchingProvider<>(24);
              impl.quotesMockApiProvider = quotesMockApiProvider;
            }
            service.mockApi = DoubleCheck.lazy(quotesMockApiProvider);
            DaggerBrokStockApp_HiltComponents_SingletonC component = impl.outer$0$();
            Provider provideQuotesApiProvider = component.provideQuotesApiProvider;
            if (provideQuotesApiProvider == null) {
              provideQuotesApiProvider = component.new SwitchingProvider<>(4);
              component.provideQuotesApiProvider = provideQuotesApiProvider;
            }
            service.quotesApi = DoubleCheck.lazy(provideQuotesApiProvider);
            Retrofit retrofit = impl.outer$0$().getRetrofit();
            MockManager mockManager1 = impl.getMockManager();
            // Unlike QuotesApiService, the history service takes Retrofit directly and has no
            // separate real-API lazy field set here.
            QuotesHistoryApiService service1 = new QuotesHistoryApiService(retrofit, mockManager1);
            Provider quotesHistoryMockApiProvider = impl.quotesHistoryMockApiProvider;
            if (quotesHistoryMockApiProvider == null) {
              quotesHistoryMockApiProvider = new SwitchingProvider<>(25);
              impl.quotesHistoryMockApiProvider = quotesHistoryMockApiProvider;
            }
            service1.mockApi = DoubleCheck.lazy(quotesHistoryMockApiProvider);
            QuotesRepoImpl impl1 = new QuotesRepoImpl(service, service1);
            Object subscribeCommands = TradingRepoImpl.subscribeCommands;
            // The Context for TradingRepoImpl is read through impl.outer$0$(). It is the same
            // application context module the other cases use through the outer "this".
            Context context = R$style.provideContext(impl.outer$0$().applicationContextModule);
            Retrofit retrofit1 = impl.outer$0$().getRetrofit();
            MockManager mockManager2 = impl.getMockManager();
            TradingApiService service2 = new TradingApiService(retrofit1, mockManager2);
            Provider tradingMockApiProvider = impl.tradingMockApiProvider;
            if (tradingMockApiProvider == null) {
              tradingMockApiProvider = new SwitchingProvider<>(26);
              impl.tradingMockApiProvider = tradingMockApiProvider;
            }
            service2.mockApi = DoubleCheck.lazy(tradingMockApiProvider);
            MockManager mockManager3 = impl.getMockManager();
            MarginCoefApiService service3 = new MarginCoefApiService(mockManager3);
            Provider marginCoefMockApiProvider = impl.marginCoefMockApiProvider;
            if (marginCoefMockApiProvider == null) {
              marginCoefMockApiProvider = new SwitchingProvider<>(27);
              impl.marginCoefMockApiProvider = marginCoefMockApiProvider;
            }
            service3.mockApi = DoubleCheck.lazy(marginCoefMockApiProvider);
            DaggerBrokStockApp_HiltComponents_SingletonC component1 = impl.outer$0$();
            Provider provideMarginCoefApiProvider = component1.provideMarginCoefApiProvider;
            if (provideMarginCoefApiProvider == null) {
              // Outer id 5 is the margin-coefficient provider. It is stored in the field named
              // quotesApi on MarginCoefApiService, so the field name does not describe its
              // contents.
              provideMarginCoefApiProvider = component1.new SwitchingProvider<>(5);
              component1.provideMarginCoefApiProvider = provideMarginCoefApiProvider;
            }
            service3.quotesApi = DoubleCheck.lazy(provideMarginCoefApiProvider);
            Gson gson = ReferralDirections.provideGson();
            // Argument order is context, trading service, margin-coefficient service, Gson,
            // matching the TradingRepoImpl constructor.
            TradingRepoImpl impl2 = new TradingRepoImpl(context, service2, service3, gson);
            // Quotes repo first, trading repo second.
            instance = new TradingInteractorImpl(impl1, impl2);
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
            CurrencyMapper mapper = new CurrencyMapper();
            ForecastRecommendationInstrumentMapper mapper1 = new ForecastRecommendationInstrumentMapper(mapper);
            instance = new ForecastRecommendationMapper(mapper1);
            break;
          }
          case 32:
            // Delegates to getAuthInteractorImpl.
            instance = ActivityRetainedCImpl.this.getAuthInteractorImpl();
            break;
          case 33: {
            // BioAuthImpl shares the resource helper obtained through _access$900, the same source
            // used by case 100.
            ResourceHelperImpl impl = DaggerBrokStockApp_HiltComponents_SingletonC._access$900(DaggerBrokStockApp_HiltComponents_SingletonC.this);
            instance = new BioAuthImpl(impl);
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
            CurrencyMapper mapper = new CurrencyMapper();
            instance = new BankAccountModelMapper(mapper);
            break;
          }
          case 37: {
            ActivityRetainedCImpl impl = ActivityRetainedCImpl.this;
            Objects.requireNonNull(impl);
            // PortfolioRepoImpl is built from four services, each with its own inner mock provider
            // (38, 39, 40, 41). The last three also take an outer real-API provider (8, 9, 10).
            Object positionsAccountId = PortfolioRepoImpl.positionsAccountId;
            Retrofit retrofit = impl.outer$0$().getRetrofit();
            MockManager mockManager = impl.getMockManager();
            PortfolioApiService service = new PortfolioApiService(retrofit, mockManager);
            Provider portfolioMockApiProvider = impl.portfolioMockApiProvider;
            if (portfolioMockApiProvider == null) {
              portfolioMockApiProvider = new SwitchingProvider<>(38);
              impl.portfolioMockApiProvider = portfolioMockApiProvider;
            }
            service.mockApi = DoubleCheck.lazy(portfolioMockApiProvider);
            MockManager mockManager1 = impl.getMockManager();
            PositionsPLApiService service1 = new PositionsPLApiService(mockManager1);
            Provider positionsPLMockApiProvider = impl.positionsPLMockApiProvider;
            if (positionsPLMockApiProvider == null) {
              positionsPLMockApiProvider = new SwitchingProvider<>(39);
              impl.positionsPLMockApiProvider = positionsPLMockApiProvider;
            }
            service1.mockApi = DoubleCheck.lazy(positionsPLMockApiProvider);
            DaggerBrokStockApp_HiltComponents_SingletonC component = impl.outer$0$();
            Provider providePositionsPLApiProvider = component.providePositionsPLApiProvider;
            if (providePositionsPLApiProvider == null) {
              // Outer id 8 goes into PositionsPLApiService's field named quotesApi.
              providePositionsPLApiProvider = component.new SwitchingProvider<>(8);
              component.providePositionsPLApiProvider = providePositionsPLApiProvider;
            }
            service1.quotesApi = DoubleCheck.lazy(providePositionsPLApiProvider);
            MockManager mockManager2 = impl.getMockManager();
            SymbolsPLApiService service2 = new SymbolsPLApiService(mockManager2);
            Provider symbolsPLMockApiProvider = impl.symbolsPLMockApiProvider;
            if (symbolsPLMockApiProvider == null) {
              symbolsPLMockApiProvider = new SwitchingProvider<>(40);
              impl.symbolsPLMockApiProvider = symbolsPLMockApiProvider;
            }
            service2.mockApi = DoubleCheck.lazy(symbolsPLMockApiProvider);
            DaggerBrokStockApp_HiltComponents_SingletonC component1 = impl.outer$0$();
            Provider provideSymbolsPLApiProvider = component1.provideSymbolsPLApiProvider;
            if (provideSymbolsPLApiProvider == null) {
              // Outer id 9 backs SymbolsPLApiService.plApi.
              provideSymbolsPLApiProvider = component1.new SwitchingProvider<>(9);
              component1.provideSymbolsPLApiProvider = provideSymbolsPLApiProvider;
            }
            service2.plApi = DoubleCheck.lazy(provideSymbolsPLApiProvider);
            MockManager mockManager3 = impl.getMockManager();
            PositionsInfoApiService service3 = new PositionsInfoApiService(mockManager3);
            Provider positionsInfoMockApiProvider = impl.positionsInfoMockApiProvider;
            if (positionsInfoMockApiProvider == null) {
              positionsInfoMockApiProvider = new SwitchingProvider<>(41);
              impl.positionsInfoMockApiProvider = positionsInfoMockApiProvider;
            }
            service3.mockApi = DoubleCheck.lazy(positionsInfoMockApiProvider);
            DaggerBrokStockApp_HiltComponents_SingletonC component2 = impl.outer$0$();
            Provider providePositionInfoApiProvider = component2.providePositionInfoApiProvider;
            if (providePositionInfoApiProvider == null) {
              // Outer id 10 backs PositionsInfoApiService.positionsInfoApi. It is read from the
              // outer field named providePositionInfoApiProvider, singular "Position".
              providePositionInfoApiProvider = component2.new SwitchingProvider<>(10);
              component2.providePositionInfoApiProvider = providePositionInfoApiProvider;
            }
            service3.positionsInfoApi = DoubleCheck.lazy(providePositionInfoApiProvider);
            // The services are passed as portfolio, positions P&L, symbols P&L, positions info,
            // matching the constructor. Each service's lazy fields are set above, before this
            // call.
            PortfolioRepoImpl impl1 = new PortfolioRepoImpl(service, service1, service2, service3);
            EventsRepoImpl eventsRepoImpl = impl.getEventsRepoImpl();
            instance = new PortfolioInteractorImpl(impl1, eventsRepoImpl);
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
            SymbolInfoSessionModelMapper mapper = new SymbolInfoSessionModelMapper();
            instance = new SymbolInfoModelMapper(mapper);
            break;
          }
          case 44:
            // Delegates to getPromoInteractorImpl.
            instance = ActivityRetainedCImpl.this.getPromoInteractorImpl();
            break;
          case 45: {
            Objects.requireNonNull(ActivityRetainedCImpl.this);
            PromoTargetMapper mapper = new PromoTargetMapper();
            PromoGiftMapper mapper1 = new PromoGiftMapper();
            instance = new BonusStockPromoModelMapper(mapper, mapper1);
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
            ActivityRetainedCImpl impl = ActivityRetainedCImpl.this;
            Retrofit retrofit = impl.outer$0$().getRetrofit();
            MockManager mockManager = impl.getMockManager();
            OpenTradingPositionApiService service = new OpenTradingPositionApiService(retrofit,
                mockManager);
            Provider openTradingPositionMockApiProvider = impl.openTradingPositionMockApiProvider;
            if (openTradingPositionMockApiProvider == null) {
              openTradingPositionMockApiProvider = new SwitchingProvider<>(50);
              impl.openTradingPositionMockApiProvider = openTradingPositionMockApiProvider;
            }
            service.mockApi = DoubleCheck.lazy(openTradingPositionMockApiProvider);
            // The repo takes only the service; the service gets Retrofit, MockManager and mock
            // provider 50.
            OpenTradingPositionRepoImpl impl1 = new OpenTradingPositionRepoImpl(service);
            instance = new OpenTradingPositionInteractorImpl(impl1);
            break;
          }
          case 50: {
            ActivityRetainedCImpl impl = ActivityRetainedCImpl.this;
            Objects.requireNonNull(impl);
            Object companion = OpenTradingPositionMockApi.Companion;
            // The context is reached through impl.outer$0$(), the same module the other mock cases
            // read directly.
            Context context = R$style.provideContext(impl.outer$0$().applicationContextModule);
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
            ActivityRetainedCImpl impl = ActivityRetainedCImpl.this;
            // Read once into a local first, so the common already-built path avoids locking and a
            // second volatile read.
            Object portfolioEventsManager = impl.portfolioEventsManager;
            // lazily created once, guarded by the sentinel
            if (portfolioEventsManager instanceof MemoizedSentinel) {
              // The lock is the sentinel object itself, not the component. Every thread that saw
              // the sentinel contends on that one object, and once the field holds the manager,
              // later callers skip the lock entirely.
              synchronized (portfolioEventsManager) {
                // Re-read under the lock. Another thread may have built and stored the manager
                // while this one waited.
                Object portfolioEventsManager1 = impl.portfolioEventsManager;
                if (portfolioEventsManager1 instanceof MemoizedSentinel) {
                  portfolioEventsManager1 = new PortfolioEventsManagerImpl();
                  // Throws if constructing the manager has already stored a different instance in
                  // the field, such as through a recursive request for id 53. Two managers for one
                  // component are therefore never both handed out.
                  DoubleCheck.reentrantCheck(impl.portfolioEventsManager, portfolioEventsManager1);
                  // Stored before leaving the lock, so the volatile write makes the built manager
                  // visible to threads that read the field without locking.
                  impl.portfolioEventsManager = portfolioEventsManager1;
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
            ActivityRetainedCImpl impl = ActivityRetainedCImpl.this;
            // Watchlist needs Context both for the repo and, through Retrofit, for the service.
            // The repo gets the context directly.
            Context context = R$style.provideContext(impl.outer$0$().applicationContextModule);
            Retrofit retrofit = impl.outer$0$().getRetrofit();
            MockManager mockManager = impl.getMockManager();
            WatchlistApiService service = new WatchlistApiService(retrofit, mockManager);
            Provider watchlistMockApiProvider = impl.watchlistMockApiProvider;
            if (watchlistMockApiProvider == null) {
              watchlistMockApiProvider = new SwitchingProvider<>(57);
              impl.watchlistMockApiProvider = watchlistMockApiProvider;
            }
            service.mockApi = DoubleCheck.lazy(watchlistMockApiProvider);
            // Takes the context plus the service, whose mockApi must be set before this line.
            WatchlistRepoImpl impl1 = new WatchlistRepoImpl(context, service);
            instance = new WatchlistInteractorImpl(impl1);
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
            HistoryOhlcModelMapper mapper = new HistoryOhlcModelMapper();
            CurrencyMapper mapper1 = new CurrencyMapper();
            instance = new CollectionItemModelMapper(mapper, mapper1);
            break;
          }
          case 59: {
            Objects.requireNonNull(ActivityRetainedCImpl.this);
            HistoryOhlcModelMapper mapper = new HistoryOhlcModelMapper();
            CurrencyMapper mapper1 = new CurrencyMapper();
            instance = new WatchlistSymbolModelMapper(mapper, mapper1);
            break;
          }
          case 60: {
            Objects.requireNonNull(ActivityRetainedCImpl.this);
            CurrencyMapper mapper = new CurrencyMapper();
            instance = new CollectionWatchlistSymbolModelMapper(mapper);
            break;
          }
          case 61:
            instance = new WatchlistSymbolToSymbolTradingModelMapper();
            break;
          case 62: {
            Objects.requireNonNull(ActivityRetainedCImpl.this);
            SymbolSubCategoryModelMapper mapper = new SymbolSubCategoryModelMapper();
            instance = new SymbolCategoryModelMapper(mapper);
            break;
          }
          case 63: {
            Objects.requireNonNull(ActivityRetainedCImpl.this);
            CollectionsTargetMapper mapper = new CollectionsTargetMapper();
            instance = new CollectionModelMapper(mapper);
            break;
          }
          case 64: {
            Objects.requireNonNull(ActivityRetainedCImpl.this);
            CurrencyMapper mapper = new CurrencyMapper();
            instance = new SymbolsRecentlyViewedModelMapper(mapper);
            break;
          }
          case 65:
            // Delegates wholly to _access$12800.
            instance = ActivityRetainedCImpl._access$12800(ActivityRetainedCImpl.this);
            break;
          case 66:
            // Delegates to getPromoManager.
            instance = ActivityRetainedCImpl.this.getPromoManager();
            break;
          case 67: {
            Objects.requireNonNull(ActivityRetainedCImpl.this);
            TicketChatMessageMapper mapper = new TicketChatMessageMapper();
            // Builds its own TicketChatMessageMapper. Case 68 hands out a separate one, so the two
            // never share an instance.
            instance = new TicketDetailModelMapper(mapper);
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
            LimitModelMapper mapper = new LimitModelMapper();
            OperationItemsModelMapper mapper1 = new OperationItemsModelMapper(mapper);
            instance = new OperationConditionsModelMapper(mapper1);
            break;
          }
          case 71: {
            Objects.requireNonNull(ActivityRetainedCImpl.this);
            CurrencyMapper mapper = new CurrencyMapper();
            instance = new OpenedPositionModelsMapper(mapper);
            break;
          }
          case 72: {
            Objects.requireNonNull(ActivityRetainedCImpl.this);
            AnalyticModelMapper mapper = new AnalyticModelMapper();
            CurrencyMapper mapper1 = new CurrencyMapper();
            instance = new ForecastModelMapper(mapper, mapper1);
            break;
          }
          case 73: {
            Objects.requireNonNull(ActivityRetainedCImpl.this);
            CurrencyMapper mapper = new CurrencyMapper();
            instance = new SymbolDealsModelMapper(mapper);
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
            PositionPLModelMapper mapper = new PositionPLModelMapper();
            instance = new SymbolPLModelMapper(mapper);
            break;
          }
          case 77:
            instance = new EventModelMapper();
            break;
          case 78: {
            Context context = R$style.provideContext(DaggerBrokStockApp_HiltComponents_SingletonC.this.applicationContextModule);
            // The phone mapper receives the application Context, so contact formatting here
            // depends on the app's resources, not an activity's.
            ContactsPhoneModelMapper mapper = new ContactsPhoneModelMapper(context);
            instance = new ContactsModelMapper(mapper);
            break;
          }
          case 79: {
            Objects.requireNonNull(ActivityRetainedCImpl.this);
            CurrencyMapper mapper = new CurrencyMapper();
            instance = new ReferMapper(mapper);
            break;
          }
          case 80: {
            Objects.requireNonNull(ActivityRetainedCImpl.this);
            CurrencyMapper mapper = new CurrencyMapper();
            instance = new DealMapper(mapper);
            break;
          }
          case 81: {
            Objects.requireNonNull(ActivityRetainedCImpl.this);
            CurrencyMapper mapper = new CurrencyMapper();
            instance = new PaymentsOperationsMapper(mapper);
            break;
          }
          case 82: {
            Objects.requireNonNull(ActivityRetainedCImpl.this);
            CurrencyMapper mapper = new CurrencyMapper();
            instance = new CommissionMapper(mapper);
            break;
          }
          case 83: {
            Objects.requireNonNull(ActivityRetainedCImpl.this);
            CurrencyMapper mapper = new CurrencyMapper();
            instance = new GiftMapper(mapper);
            break;
          }
          case 84: {
            Objects.requireNonNull(ActivityRetainedCImpl.this);
            CurrencyMapper mapper = new CurrencyMapper();
            instance = new DividendsMapper(mapper);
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
            EventModelMapper mapper = new EventModelMapper();
            PromoTargetMapper mapper1 = new PromoTargetMapper();
            BonusStockDetailsModelMapper mapper2 = new BonusStockDetailsModelMapper();
            instance = new PromoBonusStockEventMapper(mapper, mapper1, mapper2);
            break;
          }
          case 87: {
            Objects.requireNonNull(ActivityRetainedCImpl.this);
            InstrumentMapper mapper = new InstrumentMapper();
            CurrencyMapper mapper1 = new CurrencyMapper();
            IndicatorValueModelMapper mapper2 = new IndicatorValueModelMapper(mapper1);
            // EventFieldMapper wraps an IndicatorValueModelMapper, which in turn wraps its own
            // CurrencyMapper.
            EventFieldMapper mapper3 = new EventFieldMapper(mapper2);
            PromoTargetMapper mapper4 = new PromoTargetMapper();
            // Argument order is instrument, field, promo target.
            EventDataMapper mapper5 = new EventDataMapper(mapper, mapper3, mapper4);
            instance = new OrderStateChangedEventMapper(mapper5);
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
            SpotlightRepoImpl impl = new SpotlightRepoImpl(context);
            instance = new SpotlightInteractorImpl(impl);
            break;
          }
          case 91: {
            ActivityRetainedCImpl impl = ActivityRetainedCImpl.this;
            Retrofit retrofit = impl.outer$0$().getRetrofit();
            MockManager mockManager = impl.getMockManager();
            NewsApiService service = new NewsApiService(retrofit, mockManager);
            Provider newsMockApiProvider = impl.newsMockApiProvider;
            if (newsMockApiProvider == null) {
              newsMockApiProvider = new SwitchingProvider<>(92);
              impl.newsMockApiProvider = newsMockApiProvider;
            }
            // Inner id 92 builds the NewsMockApi, only if the service asks for it.
            service.mockApi = DoubleCheck.lazy(newsMockApiProvider);
            NewsRepoImpl impl1 = new NewsRepoImpl(service);
            instance = new NewsInteractorImpl(impl1);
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
            CurrencyMapper mapper = new CurrencyMapper();
            // NewsModelMapper gets its own SymbolTradingModelMapper, not the one handed out by
            // case 115.
            SymbolTradingModelMapper mapper1 = new SymbolTradingModelMapper(mapper);
            instance = new NewsModelMapper(mapper1);
            break;
          }
          case 94: {
            Objects.requireNonNull(ActivityRetainedCImpl.this);
            PromoOptionsMapper mapper = new PromoOptionsMapper();
            instance = new AccountCreationPromoMapper(mapper);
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
            CurrencyMapper mapper = new CurrencyMapper();
            instance = new PendingOrderModelsMapper(mapper);
            break;
          }
          case 98: {
            Objects.requireNonNull(ActivityRetainedCImpl.this);
            CurrencyMapper mapper = new CurrencyMapper();
            ItemGroupMapper mapper1 = new ItemGroupMapper();
            StructureGroupMapper mapper2 = new StructureGroupMapper(mapper1);
            instance = new PortfolioAnalysisMapper(mapper, mapper2);
            break;
          }
          case 99: {
            Objects.requireNonNull(ActivityRetainedCImpl.this);
            // Three separate PositionsInfoProfitModelMappers are built: one for position updates
            // directly, one inside the position-cost mapper, and one for gift updates.
            PositionsInfoProfitModelMapper mapper = new PositionsInfoProfitModelMapper();
            PositionsInfoProfitModelMapper mapper1 = new PositionsInfoProfitModelMapper();
            PositionsInfoPositionCostModelMapper mapper2 = new PositionsInfoPositionCostModelMapper(mapper1);
            PositionsInfoPositionsUpdatesModelMapper mapper3 = new PositionsInfoPositionsUpdatesModelMapper(mapper,
                mapper2);
            PositionsInfoOrderCostModelMapper mapper4 = new PositionsInfoOrderCostModelMapper();
            PositionsInfoOrdersUpdatesModelMapper mapper5 = new PositionsInfoOrdersUpdatesModelMapper(mapper4);
            PositionsInfoProfitModelMapper mapper6 = new PositionsInfoProfitModelMapper();
            PositionsInfoGiftUpdatesModelMapper mapper7 = new PositionsInfoGiftUpdatesModelMapper(mapper6);
            // Argument order is positions updates, orders updates, gift updates.
            instance = new PositionsInfoModelMapper(mapper3, mapper5, mapper7);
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
  }
}
