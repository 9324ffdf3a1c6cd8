package com.dalneza.brokstock;

import android.content.Context;
import com.dalneza.brokstock.data.FirebaseIdProvider;
import com.dalneza.brokstock.data.api.AuthMockApi;
import com.dalneza.brokstock.data.api.ClientMockApi;
import com.dalneza.brokstock.data.api.EventsApi;
import com.dalneza.brokstock.data.api.EventsMockApi;
import com.dalneza.brokstock.data.api.FollowApiImpl;
import com.dalneza.brokstock.data.api.OpenAccountMockApi;
import com.dalneza.brokstock.data.api.PaymentsMockApi;
import com.dalneza.brokstock.data.api.PromoMockApi;
import com.dalneza.brokstock.data.network.ServiceInterceptorImpl;
import com.dalneza.brokstock.data.repository.AuthRepoImpl;
import com.dalneza.brokstock.data.repository.ClientRepoImpl;
import com.dalneza.brokstock.data.repository.EventsRepoImpl;
import com.dalneza.brokstock.data.repository.OpenAccountRepoImpl;
import com.dalneza.brokstock.data.repository.PaymentsRepoImpl;
import com.dalneza.brokstock.data.repository.PincodeAuthRepoImpl;
import com.dalneza.brokstock.data.repository.PromoRepoImpl;
import com.dalneza.brokstock.data.repository.SpotlightRepoImpl;
import com.dalneza.brokstock.data.service.AuthApiService;
import com.dalneza.brokstock.data.service.ClientApiService;
import com.dalneza.brokstock.data.service.EventsApiService;
import com.dalneza.brokstock.data.service.OpenAccountService;
import com.dalneza.brokstock.data.service.PaymentsApiService;
import com.dalneza.brokstock.data.service.PromoApiService;
import com.dalneza.brokstock.domain.MockManager;
import com.dalneza.brokstock.domain.interactor.AuthInteractorImpl;
import com.dalneza.brokstock.domain.interactor.ClientInteractorImpl;
import com.dalneza.brokstock.domain.interactor.OpenAccountInteractorImpl;
import com.dalneza.brokstock.domain.interactor.OpenTradingPositionInteractorImpl;
import com.dalneza.brokstock.domain.interactor.PaymentsInteractorImpl;
import com.dalneza.brokstock.domain.interactor.PromoInteractorImpl;
import com.dalneza.brokstock.domain.interactor.SpotlightInteractorImpl;
import com.dalneza.brokstock.domain.interactor.WatchlistInteractorImpl;
import com.dalneza.brokstock.presentation.ClientManagerImpl;
import com.dalneza.brokstock.presentation.PromoManager;
import com.dalneza.brokstock.presentation.PromoManagerImpl;
import com.dalneza.brokstock.presentation.RemoteConfig;
import com.dalneza.brokstock.presentation.mapper.AccountModelMapper;
import com.dalneza.brokstock.presentation.mapper.AccountsListWithMetadataModelMapper;
import com.dalneza.brokstock.presentation.mapper.ChartTimeFrameMapper;
import com.dalneza.brokstock.presentation.mapper.CurrencyMapper;
import com.dalneza.brokstock.presentation.mapper.EventModelMapper;
import com.dalneza.brokstock.presentation.mapper.HistoryOhlcModelMapper;
import com.dalneza.brokstock.presentation.mapper.OpenedPositionModelsMapper;
import com.dalneza.brokstock.presentation.mapper.PromoBannerMapper;
import com.dalneza.brokstock.presentation.mapper.PromoTargetMapper;
import com.dalneza.brokstock.presentation.mapper.SymbolDealsModelMapper;
import com.dalneza.brokstock.presentation.mapper.SymbolPLModelMapper;
import com.dalneza.brokstock.presentation.mapper.WatchlistSymbolModelMapper;
import com.dalneza.brokstock.presentation.mapper.WatchlistSymbolToSymbolTradingModelMapper;
import com.ixrevan.sns.core.R$style;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerBrokStockApp_HiltComponents_SingletonC extends BrokStockApp_HiltComponents.SingletonC {
  /**
   * Starts null and is filled on first use from getEventsRepoImpl. Every later call reuses the
   * same provider object.
   */
  public volatile Provider<EventsApi> provideEventsApiProvider;

  public final ApplicationContextModule applicationContextModule;

  /**
   * Each volatile provider field starts null and is set the first time its accessor or getter
   * needs it. The accessors are not locked.
   */
  public final class ActivityRetainedCImpl extends BrokStockApp_HiltComponents.ActivityRetainedC {
    public volatile Provider<ChartTimeFrameMapper> chartTimeFrameMapperProvider;

    public volatile Provider<AuthMockApi> authMockApiProvider;

    public volatile Provider<ClientMockApi> clientMockApiProvider;

    public volatile Provider<EventsMockApi> eventsMockApiProvider;

    public volatile Provider<ClientRepoImpl> clientRepoImplProvider;

    public volatile Provider<PaymentsMockApi> paymentsMockApiProvider;

    public volatile Provider<SpotlightInteractorImpl> spotlightInteractorImplProvider;

    public volatile Provider<RemoteConfig> bindRemoteConfigProvider;

    public volatile Provider<PromoMockApi> promoMockApiProvider;

    public volatile Provider<WatchlistInteractorImpl> watchlistInteractorImplProvider;

    public volatile Provider<OpenedPositionModelsMapper> openedPositionModelsMapperProvider;

    public volatile Provider<WatchlistSymbolModelMapper> watchlistSymbolModelMapperProvider;

    public volatile Provider<EventModelMapper> eventModelMapperProvider;

    public volatile Provider<HistoryOhlcModelMapper> historyOhlcModelMapperProvider;

    public volatile Provider<SymbolPLModelMapper> symbolPLModelMapperProvider;

    public volatile Provider<SymbolDealsModelMapper> symbolDealsModelMapperProvider;

    public volatile Provider<WatchlistSymbolToSymbolTradingModelMapper> watchlistSymbolToSymbolTradingModelMapperProvider;

    public volatile Provider<OpenAccountMockApi> openAccountMockApiProvider;

    public volatile Provider<OpenTradingPositionInteractorImpl> openTradingPositionInteractorImplProvider;

    /**
     * Holds a MemoizedSentinel until getMockManager replaces it, once, with the real instance.
     * Reads and writes must go through that method.
     */
    public volatile Object mockManager = new MemoizedSentinel();

    /**
     * Same sentinel scheme as mockManager, filled only by getPromoManager.
     */
    public volatile Object promoManager = new MemoizedSentinel();

    // Each accessor below lazily creates and caches the provider for its binding id.
    public static Provider _access$5300(ActivityRetainedCImpl impl) {
      // The null check is not locked, so concurrent first calls may each build a SwitchingProvider
      // with the same id. Only the last write to the volatile field is kept.
      Provider<ClientRepoImpl> provider = impl.clientRepoImplProvider;
      if (provider == null) {
        provider = impl.new SwitchingProvider<>(47);
        impl.clientRepoImplProvider = provider;
      }
      return provider;
    }

    public static Provider _access$5500(ActivityRetainedCImpl impl) {
      Provider<OpenTradingPositionInteractorImpl> provider = impl.openTradingPositionInteractorImplProvider;
      if (provider == null) {
        provider = impl.new SwitchingProvider<>(49);
        impl.openTradingPositionInteractorImplProvider = provider;
      }
      return provider;
    }

    public static Provider _access$6200(ActivityRetainedCImpl impl) {
      Provider<WatchlistInteractorImpl> provider = impl.watchlistInteractorImplProvider;
      if (provider == null) {
        provider = impl.new SwitchingProvider<>(56);
        impl.watchlistInteractorImplProvider = provider;
      }
      return provider;
    }

    public static Provider _access$6400(ActivityRetainedCImpl impl) {
      Provider<WatchlistSymbolModelMapper> provider = impl.watchlistSymbolModelMapperProvider;
      if (provider == null) {
        provider = impl.new SwitchingProvider<>(59);
        impl.watchlistSymbolModelMapperProvider = provider;
      }
      return provider;
    }

    public static Provider _access$6600(ActivityRetainedCImpl impl) {
      Provider<WatchlistSymbolToSymbolTradingModelMapper> provider = impl.watchlistSymbolToSymbolTradingModelMapperProvider;
      if (provider == null) {
        provider = impl.new SwitchingProvider<>(61);
        impl.watchlistSymbolToSymbolTradingModelMapperProvider = provider;
      }
      return provider;
    }

    public static Provider _access$7000(ActivityRetainedCImpl impl) {
      Provider<RemoteConfig> provider = impl.bindRemoteConfigProvider;
      if (provider == null) {
        provider = impl.new SwitchingProvider<>(65);
        impl.bindRemoteConfigProvider = provider;
      }
      return provider;
    }

    public static Provider _access$7900(ActivityRetainedCImpl impl) {
      Provider<OpenedPositionModelsMapper> provider = impl.openedPositionModelsMapperProvider;
      if (provider == null) {
        provider = impl.new SwitchingProvider<>(71);
        impl.openedPositionModelsMapperProvider = provider;
      }
      return provider;
    }

    public static Provider _access$8100(ActivityRetainedCImpl impl) {
      Provider<SymbolDealsModelMapper> provider = impl.symbolDealsModelMapperProvider;
      if (provider == null) {
        provider = impl.new SwitchingProvider<>(73);
        impl.symbolDealsModelMapperProvider = provider;
      }
      return provider;
    }

    public static Provider _access$8200(ActivityRetainedCImpl impl) {
      Provider<ChartTimeFrameMapper> provider = impl.chartTimeFrameMapperProvider;
      if (provider == null) {
        provider = impl.new SwitchingProvider<>(74);
        impl.chartTimeFrameMapperProvider = provider;
      }
      return provider;
    }

    public static Provider _access$8300(ActivityRetainedCImpl impl) {
      Provider<HistoryOhlcModelMapper> provider = impl.historyOhlcModelMapperProvider;
      if (provider == null) {
        provider = impl.new SwitchingProvider<>(75);
        impl.historyOhlcModelMapperProvider = provider;
      }
      return provider;
    }

    public static Provider _access$8400(ActivityRetainedCImpl impl) {
      Provider<SymbolPLModelMapper> provider = impl.symbolPLModelMapperProvider;
      if (provider == null) {
        provider = impl.new SwitchingProvider<>(76);
        impl.symbolPLModelMapperProvider = provider;
      }
      return provider;
    }

    public static Provider _access$8500(ActivityRetainedCImpl impl) {
      Provider<EventModelMapper> provider = impl.eventModelMapperProvider;
      if (provider == null) {
        provider = impl.new SwitchingProvider<>(77);
        impl.eventModelMapperProvider = provider;
      }
      return provider;
    }

    public static Provider _access$9800(ActivityRetainedCImpl impl) {
      Provider<SpotlightInteractorImpl> provider = impl.spotlightInteractorImplProvider;
      if (provider == null) {
        provider = impl.new SwitchingProvider<>(90);
        impl.spotlightInteractorImplProvider = provider;
      }
      return provider;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(null);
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
      AuthApiService service = new AuthApiService(retrofit, getMockManager());
      Provider<AuthMockApi> provider = this.authMockApiProvider;
      if (provider == null) {
        provider = new SwitchingProvider<>(0);
        this.authMockApiProvider = provider;
      }
      // DoubleCheck.lazy creates the mock api on the first get() and reuses it after that. Each
      // service built here gets its own Lazy, so mock instances are not shared between calls.
      service.mockApi = DoubleCheck.lazy(provider);
      ServiceInterceptorImpl serviceInterceptorImpl = DaggerBrokStockApp_HiltComponents_SingletonC.this.getServiceInterceptorImpl();
      AuthRepoImpl authRepoImpl = new AuthRepoImpl(context, service, serviceInterceptorImpl, new FirebaseIdProvider());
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
      ClientApiService service = new ClientApiService(retrofit, getMockManager());
      Provider<ClientMockApi> provider = this.clientMockApiProvider;
      if (provider == null) {
        provider = new SwitchingProvider<>(1);
        this.clientMockApiProvider = provider;
      }
      service.mockApi = DoubleCheck.lazy(provider);
      FirebaseIdProvider firebaseIdProvider = new FirebaseIdProvider();
      Context followContext = R$style.provideContext(DaggerBrokStockApp_HiltComponents_SingletonC.this.applicationContextModule);
      FollowApiImpl followApi = new FollowApiImpl(followContext);
      return new ClientRepoImpl(context, service, firebaseIdProvider, followApi);
    }

    public final EventsRepoImpl getEventsRepoImpl() {
      // Unlike the other services, this one gets no Retrofit. Its real api comes from the outer
      // component's EventsApi provider, and its mock api comes from this component.
      EventsApiService service = new EventsApiService(getMockManager());
      Provider<EventsMockApi> provider = this.eventsMockApiProvider;
      if (provider == null) {
        provider = new SwitchingProvider<>(2);
        this.eventsMockApiProvider = provider;
      }
      service.mockApi = DoubleCheck.lazy(provider);
      DaggerBrokStockApp_HiltComponents_SingletonC singletonC = DaggerBrokStockApp_HiltComponents_SingletonC.this;
      Provider<EventsApi> eventsApiProvider = singletonC.provideEventsApiProvider;
      if (eventsApiProvider == null) {
        // This id 0 belongs to the outer component's SwitchingProvider and is a different binding
        // from the inner SwitchingProvider(0) used for AuthMockApi. Ids are only unique within
        // their own class.
        eventsApiProvider = new DaggerBrokStockApp_HiltComponents_SingletonC.SwitchingProvider<>(0);
        singletonC.provideEventsApiProvider = eventsApiProvider;
      }
      service.realApi = DoubleCheck.lazy(eventsApiProvider);
      return new EventsRepoImpl(service);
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
      OpenAccountService service = new OpenAccountService(retrofit, getMockManager());
      Provider<OpenAccountMockApi> provider = this.openAccountMockApiProvider;
      if (provider == null) {
        provider = new SwitchingProvider<>(8);
        this.openAccountMockApiProvider = provider;
      }
      service.mockApi = DoubleCheck.lazy(provider);
      return new OpenAccountInteractorImpl(new OpenAccountRepoImpl(service));
    }

    /**
     * Same shape as getOpenAccountInteractorImpl, but the mock api comes from provider id 3.
     */
    public final PaymentsInteractorImpl getPaymentsInteractorImpl() {
      Retrofit retrofit = DaggerBrokStockApp_HiltComponents_SingletonC.this.getRetrofit();
      PaymentsApiService service = new PaymentsApiService(retrofit, getMockManager());
      Provider<PaymentsMockApi> provider = this.paymentsMockApiProvider;
      if (provider == null) {
        provider = new SwitchingProvider<>(3);
        this.paymentsMockApiProvider = provider;
      }
      service.mockApi = DoubleCheck.lazy(provider);
      return new PaymentsInteractorImpl(new PaymentsRepoImpl(service));
    }

    /**
     * Reached through getPromoManager the first time that manager is built. Direct calls still get
     * a fresh interactor each time.
     */
    public final PromoInteractorImpl getPromoInteractorImpl() {
      Retrofit retrofit = DaggerBrokStockApp_HiltComponents_SingletonC.this.getRetrofit();
      PromoApiService service = new PromoApiService(retrofit, getMockManager());
      Provider<PromoMockApi> provider = this.promoMockApiProvider;
      if (provider == null) {
        provider = new SwitchingProvider<>(4);
        this.promoMockApiProvider = provider;
      }
      service.mockApi = DoubleCheck.lazy(provider);
      return new PromoInteractorImpl(new PromoRepoImpl(service));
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

    public final class SwitchingProvider<T> implements Provider<T> {
      /**
       * The id is the only state this provider holds. Each cached field above always passes the
       * same fixed id.
       */
      public final int id;

      public SwitchingProvider(int id) {
        this.id = id;
      }
    }
  }
}
