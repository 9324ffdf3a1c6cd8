package com.dalneza.brokstock;
import com.dalneza.brokstock.data.api.PaymentsMockApi;
import com.dalneza.brokstock.data.api.PortfolioMockApi;
import com.dalneza.brokstock.data.api.PositionsInfoMockApi;
import com.dalneza.brokstock.data.api.PositionsPLMockApi;
import com.dalneza.brokstock.data.api.ProfileMockApi;
import com.dalneza.brokstock.data.api.PromoMockApi;
import com.dalneza.brokstock.data.api.QuotesHistoryMockApi;
import com.dalneza.brokstock.data.api.QuotesMockApi;
import com.dalneza.brokstock.data.api.SymbolsPLMockApi;
import com.dalneza.brokstock.data.api.TradingMockApi;
import com.dalneza.brokstock.data.api.WatchlistMockApi;
import com.dalneza.brokstock.data.repository.PincodeAuthRepoImpl;
import com.dalneza.brokstock.domain.interactor.AccountInteractorImpl;
import com.dalneza.brokstock.domain.interactor.AuthInteractorImpl;
import com.dalneza.brokstock.domain.interactor.ClientInteractorImpl;
import com.dalneza.brokstock.domain.interactor.OpenAccountInteractorImpl;
import com.dalneza.brokstock.domain.interactor.PaymentsInteractorImpl;
import com.dalneza.brokstock.domain.interactor.PortfolioInteractorImpl;
import com.dalneza.brokstock.domain.interactor.ProfileInteractorImpl;
import com.dalneza.brokstock.domain.interactor.PromoInteractorImpl;
import com.dalneza.brokstock.domain.interactor.ReferralPromoInteractorImpl;
import com.dalneza.brokstock.domain.interactor.SpotlightInteractorImpl;
import com.dalneza.brokstock.domain.interactor.TradingInteractorImpl;
import com.dalneza.brokstock.domain.interactor.WatchlistInteractorImpl;
import com.dalneza.brokstock.presentation.ClientManager;
import com.dalneza.brokstock.presentation.RemoteConfig;
import com.dalneza.brokstock.presentation.RemoteConfigImpl;
import com.dalneza.brokstock.presentation.mapper.AccountsListWithMetadataModelMapper;
import com.dalneza.brokstock.presentation.mapper.DetailedPromoTermsMapper;
import com.dalneza.brokstock.presentation.mapper.OperationConditionsModelMapper;
import com.dalneza.brokstock.presentation.mapper.OrderStateChangedEventMapper;
import com.dalneza.brokstock.presentation.mapper.PaymentHistoryItemModelMapper;
import com.dalneza.brokstock.presentation.mapper.PaymentMethodModelMapper;
import com.dalneza.brokstock.presentation.mapper.PaymentsDataModelMapper;
import com.dalneza.brokstock.presentation.mapper.PaymentsOperationsMapper;
import com.dalneza.brokstock.presentation.mapper.PendingOrderModelsMapper;
import com.dalneza.brokstock.presentation.mapper.PortfolioAnalysisMapper;
import com.dalneza.brokstock.presentation.mapper.PositionPLModelMapper;
import com.dalneza.brokstock.presentation.mapper.PositionsInfoModelMapper;
import com.dalneza.brokstock.presentation.mapper.PromoBannerMapper;
import com.dalneza.brokstock.presentation.mapper.PromoBonusStockEventMapper;
import com.dalneza.brokstock.presentation.mapper.QuoteModelMapper;
import com.dalneza.brokstock.presentation.mapper.ReferMapper;
import com.dalneza.brokstock.presentation.mapper.ReferralDataModelMapper;
import com.dalneza.brokstock.presentation.mapper.ReferralPromoModelMapper;
import com.dalneza.brokstock.presentation.mapper.SectionModelMapper;
import com.dalneza.brokstock.presentation.mapper.SmartScoreDescriptionModelMapper;
import com.dalneza.brokstock.presentation.mapper.SmartScoreModelMapper;
import com.dalneza.brokstock.presentation.mapper.SupportContactsModelMapper;
import com.dalneza.brokstock.presentation.mapper.SymbolCategoryModelMapper;
import com.dalneza.brokstock.presentation.mapper.SymbolDealsModelMapper;
import com.dalneza.brokstock.presentation.mapper.SymbolEventModelMapper;
import com.dalneza.brokstock.presentation.mapper.SymbolInfoModelMapper;
import com.dalneza.brokstock.presentation.mapper.SymbolPLModelMapper;
import com.dalneza.brokstock.presentation.mapper.SymbolSearchItemModelMapper;
import com.dalneza.brokstock.presentation.mapper.SymbolTabInfoModelMapper;
import com.dalneza.brokstock.presentation.mapper.SymbolTradingModelMapper;
import com.dalneza.brokstock.presentation.mapper.SymbolsRecentlyViewedModelMapper;
import com.dalneza.brokstock.presentation.mapper.TicketChatMessageMapper;
import com.dalneza.brokstock.presentation.mapper.TicketDetailModelMapper;
import com.dalneza.brokstock.presentation.mapper.TicketModelMapper;
import com.dalneza.brokstock.presentation.mapper.WatchlistSymbolModelMapper;
import com.dalneza.brokstock.presentation.mapper.WatchlistSymbolToSymbolTradingModelMapper;
import com.dalneza.brokstock.presentation.mapper.WithdrawMethodsAndLimitsMapper;
import com.dalneza.brokstock.utility.view.AccountCreateApiImpl;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;

import javax.inject.Provider;

/**
 * Generated singleton component. The activity-retained scope holds lazily
 * created providers and memoized singletons.
 */
public final class DaggerBrokStockApp_HiltComponents_SingletonC extends BrokStockApp_HiltComponents.SingletonC {
  public final class ActivityRetainedCImpl extends BrokStockApp_HiltComponents.ActivityRetainedC {
    /**
     * The MemoizedSentinel marks "not created yet" for each scoped singleton. The getters test for
     * it with instanceof and lock on it. Never assign null or share one sentinel between two
     * fields: null fails the instanceof test and would be returned as the instance, and sharing
     * would make unrelated creations contend for the same lock.
     */
    public volatile Object remoteConfig = new MemoizedSentinel();

    public volatile Object mockManager = new MemoizedSentinel();

    public volatile Object promoManager = new MemoizedSentinel();

    public volatile Object clientManager = new MemoizedSentinel();

    public volatile Object portfolioEventsManager = new MemoizedSentinel();

    /**
     * Provider fields start as null and are filled on first request by the static getters below.
     * They are volatile so a provider stored by one thread is visible to others.
     */
    public volatile Provider<AccountCreateApiImpl> accountCreateApiImplProvider;

    public volatile Provider<AccountInteractorImpl> accountInteractorImplProvider;

    public volatile Provider<AccountsListWithMetadataModelMapper> accountsListWithMetadataModelMapperProvider;

    public volatile Provider<AuthInteractorImpl> authInteractorImplProvider;

    public volatile Provider<ClientManager> bindClientManagerProvider;

    public volatile Provider<ClientInteractorImpl> clientInteractorImplProvider;

    public volatile Provider<DetailedPromoTermsMapper> detailedPromoTermsMapperProvider;

    public volatile Provider<OpenAccountInteractorImpl> openAccountInteractorImplProvider;

    public volatile Provider<OperationConditionsModelMapper> operationConditionsModelMapperProvider;

    public volatile Provider<OrderStateChangedEventMapper> orderStateChangedEventMapperProvider;

    public volatile Provider<PaymentHistoryItemModelMapper> paymentHistoryItemModelMapperProvider;

    public volatile Provider<PaymentMethodModelMapper> paymentMethodModelMapperProvider;

    public volatile Provider<PaymentsDataModelMapper> paymentsDataModelMapperProvider;

    public volatile Provider<PaymentsInteractorImpl> paymentsInteractorImplProvider;

    public volatile Provider<PaymentsMockApi> paymentsMockApiProvider;

    public volatile Provider<PaymentsOperationsMapper> paymentsOperationsMapperProvider;

    public volatile Provider<PendingOrderModelsMapper> pendingOrderModelsMapperProvider;

    public volatile Provider<PincodeAuthRepoImpl> pincodeAuthRepoImplProvider;

    public volatile Provider<PortfolioAnalysisMapper> portfolioAnalysisMapperProvider;

    public volatile Provider<PortfolioInteractorImpl> portfolioInteractorImplProvider;

    public volatile Provider<PortfolioMockApi> portfolioMockApiProvider;

    public volatile Provider<PositionPLModelMapper> positionPLModelMapperProvider;

    public volatile Provider<PositionsInfoMockApi> positionsInfoMockApiProvider;

    public volatile Provider<PositionsInfoModelMapper> positionsInfoModelMapperProvider;

    public volatile Provider<PositionsPLMockApi> positionsPLMockApiProvider;

    public volatile Provider<ProfileInteractorImpl> profileInteractorImplProvider;

    public volatile Provider<ProfileMockApi> profileMockApiProvider;

    public volatile Provider<PromoBannerMapper> promoBannerMapperProvider;

    public volatile Provider<PromoBonusStockEventMapper> promoBonusStockEventMapperProvider;

    public volatile Provider<PromoInteractorImpl> promoInteractorImplProvider;

    public volatile Provider<PromoMockApi> promoMockApiProvider;

    public volatile Provider<QuoteModelMapper> quoteModelMapperProvider;

    public volatile Provider<QuotesHistoryMockApi> quotesHistoryMockApiProvider;

    public volatile Provider<QuotesMockApi> quotesMockApiProvider;

    public volatile Provider<ReferMapper> referMapperProvider;

    public volatile Provider<ReferralDataModelMapper> referralDataModelMapperProvider;

    public volatile Provider<ReferralPromoInteractorImpl> referralPromoInteractorImplProvider;

    public volatile Provider<ReferralPromoModelMapper> referralPromoModelMapperProvider;

    public volatile Provider<SectionModelMapper> sectionModelMapperProvider;

    public volatile Provider<SmartScoreDescriptionModelMapper> smartScoreDescriptionModelMapperProvider;

    public volatile Provider<SmartScoreModelMapper> smartScoreModelMapperProvider;

    public volatile Provider<SpotlightInteractorImpl> spotlightInteractorImplProvider;

    public volatile Provider<SupportContactsModelMapper> supportContactsModelMapperProvider;

    public volatile Provider<SymbolCategoryModelMapper> symbolCategoryModelMapperProvider;

    public volatile Provider<SymbolDealsModelMapper> symbolDealsModelMapperProvider;

    public volatile Provider<SymbolEventModelMapper> symbolEventModelMapperProvider;

    public volatile Provider<SymbolInfoModelMapper> symbolInfoModelMapperProvider;

    public volatile Provider<SymbolPLModelMapper> symbolPLModelMapperProvider;

    public volatile Provider<SymbolSearchItemModelMapper> symbolSearchItemModelMapperProvider;

    public volatile Provider<SymbolTabInfoModelMapper> symbolTabInfoModelMapperProvider;

    public volatile Provider<SymbolTradingModelMapper> symbolTradingModelMapperProvider;

    public volatile Provider<SymbolsPLMockApi> symbolsPLMockApiProvider;

    public volatile Provider<SymbolsRecentlyViewedModelMapper> symbolsRecentlyViewedModelMapperProvider;

    public volatile Provider<TicketChatMessageMapper> ticketChatMessageMapperProvider;

    public volatile Provider<TicketDetailModelMapper> ticketDetailModelMapperProvider;

    public volatile Provider<TicketModelMapper> ticketModelMapperProvider;

    public volatile Provider<TradingInteractorImpl> tradingInteractorImplProvider;

    public volatile Provider<TradingMockApi> tradingMockApiProvider;

    public volatile Provider<WatchlistInteractorImpl> watchlistInteractorImplProvider;

    public volatile Provider<WatchlistMockApi> watchlistMockApiProvider;

    public volatile Provider<WatchlistSymbolModelMapper> watchlistSymbolModelMapperProvider;

    public volatile Provider<WatchlistSymbolToSymbolTradingModelMapper> watchlistSymbolToSymbolTradingModelMapperProvider;

    public volatile Provider<WithdrawMethodsAndLimitsMapper> withdrawMethodsAndLimitsMapperProvider;

    /**
     * Nothing is built here. Every singleton and provider is created lazily by the getters, so an
     * unused binding costs only its field.
     */
    public ActivityRetainedCImpl() {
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

    public static Provider<ProfileInteractorImpl> getProfileInteractorImplProvider(ActivityRetainedCImpl impl) {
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
    public static Provider<OpenAccountInteractorImpl> getOpenAccountInteractorImplProvider(ActivityRetainedCImpl impl) {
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
    public static Provider<AccountCreateApiImpl> getAccountCreateApiImplProvider(ActivityRetainedCImpl impl) {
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
    public static Provider<ClientManager> getBindClientManagerProvider(ActivityRetainedCImpl impl) {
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
    public static Provider<ClientInteractorImpl> getClientInteractorImplProvider(ActivityRetainedCImpl impl) {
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
    public static Provider<AccountsListWithMetadataModelMapper> getAccountsListWithMetadataModelMapperProvider(ActivityRetainedCImpl impl) {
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
    public static Provider<AccountInteractorImpl> getAccountInteractorImplProvider(ActivityRetainedCImpl impl) {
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
    public static Provider<PaymentsInteractorImpl> getPaymentsInteractorImplProvider(ActivityRetainedCImpl impl) {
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
    public static Provider<TradingInteractorImpl> getTradingInteractorImplProvider(ActivityRetainedCImpl impl) {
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
    public static Provider<QuoteModelMapper> getQuoteModelMapperProvider(ActivityRetainedCImpl impl) {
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
    public static Provider<AuthInteractorImpl> getAuthInteractorImplProvider(ActivityRetainedCImpl impl) {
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
    public static Provider<PortfolioInteractorImpl> getPortfolioInteractorImplProvider(ActivityRetainedCImpl impl) {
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
    public static Provider<PositionPLModelMapper> getPositionPLModelMapperProvider(ActivityRetainedCImpl impl) {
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
    public static Provider<SymbolInfoModelMapper> getSymbolInfoModelMapperProvider(ActivityRetainedCImpl impl) {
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
    public static Provider<PromoInteractorImpl> getPromoInteractorImplProvider(ActivityRetainedCImpl impl) {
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
    public static Provider<DetailedPromoTermsMapper> getDetailedPromoTermsMapperProvider(ActivityRetainedCImpl impl) {
      Provider<DetailedPromoTermsMapper> provider = impl.detailedPromoTermsMapperProvider;
      if (provider == null) {
        provider = impl.new SwitchingProvider<>(46);
        impl.detailedPromoTermsMapperProvider = provider;
      }
      return provider;
    }
  }
}
