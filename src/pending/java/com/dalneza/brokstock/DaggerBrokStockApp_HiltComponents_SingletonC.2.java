package com.dalneza.brokstock;

import android.app.Service;

import com.dalneza.brokstock.data.DeviceIsSlowProviderImpl;
import com.dalneza.brokstock.data.api.AccountInfoMockApi;
import com.dalneza.brokstock.data.api.AccountMockApi;
import com.dalneza.brokstock.data.api.AuthMockApi;
import com.dalneza.brokstock.data.api.ClientMockApi;
import com.dalneza.brokstock.data.api.EventsMockApi;
import com.dalneza.brokstock.data.api.MarginCoefMockApi;
import com.dalneza.brokstock.data.api.NewsMockApi;
import com.dalneza.brokstock.data.api.OpenAccountMockApi;
import com.dalneza.brokstock.data.api.OpenTradingPositionMockApi;
import com.dalneza.brokstock.data.repository.ClientRepoImpl;
import com.dalneza.brokstock.data.repository.DebugRepoImpl;
import com.dalneza.brokstock.domain.MockManager;
import com.dalneza.brokstock.domain.interactor.AccountInteractorImpl;
import com.dalneza.brokstock.domain.interactor.AuthInteractorImpl;
import com.dalneza.brokstock.domain.interactor.ClientInteractorImpl;
import com.dalneza.brokstock.domain.interactor.DebugInteractorImpl;
import com.dalneza.brokstock.domain.interactor.HomeInteractorImpl;
import com.dalneza.brokstock.domain.interactor.NewsInteractorImpl;
import com.dalneza.brokstock.domain.interactor.OpenAccountInteractorImpl;
import com.dalneza.brokstock.domain.interactor.OpenTradingPositionInteractorImpl;
import com.dalneza.brokstock.presentation.AdjustManagerImpl;
import com.dalneza.brokstock.presentation.ClientManager;
import com.dalneza.brokstock.presentation.PortfolioEventsManager;
import com.dalneza.brokstock.presentation.PromoManager;
import com.dalneza.brokstock.presentation.RemoteConfig;
import com.dalneza.brokstock.presentation.auth.BioAuthImpl;
import com.dalneza.brokstock.presentation.mapper.AccountCreationPromoMapper;
import com.dalneza.brokstock.presentation.mapper.AccountModelMapper;
import com.dalneza.brokstock.presentation.mapper.AccountSettingsMapper;
import com.dalneza.brokstock.presentation.mapper.AccountsListWithMetadataModelMapper;
import com.dalneza.brokstock.presentation.mapper.ActiveDealsMapper;
import com.dalneza.brokstock.presentation.mapper.AddressFormFieldsMapper;
import com.dalneza.brokstock.presentation.mapper.AddressMapper;
import com.dalneza.brokstock.presentation.mapper.AuthModelMapper;
import com.dalneza.brokstock.presentation.mapper.BankAccountModelMapper;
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
import com.dalneza.brokstock.presentation.mapper.CommissionMapper;
import com.dalneza.brokstock.presentation.mapper.ConfirmOpenPositionEntityMapper;
import com.dalneza.brokstock.presentation.mapper.ContactsModelMapper;
import com.dalneza.brokstock.presentation.mapper.CurrencyMapper;
import com.dalneza.brokstock.presentation.mapper.CustomerInfoModelMapper;
import com.dalneza.brokstock.presentation.mapper.DealMapper;
import com.dalneza.brokstock.presentation.mapper.DetailedPromoTermsMapper;
import com.dalneza.brokstock.presentation.mapper.DividendsMapper;
import com.dalneza.brokstock.presentation.mapper.EventModelMapper;
import com.dalneza.brokstock.presentation.mapper.ForecastAnalystProfileMapper;
import com.dalneza.brokstock.presentation.mapper.ForecastInstrumentToSymbolTradingMapper;
import com.dalneza.brokstock.presentation.mapper.ForecastModelMapper;
import com.dalneza.brokstock.presentation.mapper.GiftMapper;
import com.dalneza.brokstock.presentation.mapper.HistoryOhlcModelMapper;
import com.dalneza.brokstock.presentation.mapper.NewBankAccountBankFieldModelMapper;
import com.dalneza.brokstock.presentation.mapper.NewsModelMapper;
import com.dalneza.brokstock.presentation.mapper.OpenTradingPositionModelMapper;
import com.dalneza.brokstock.presentation.mapper.OpenedPositionModelsMapper;
import com.dalneza.brokstock.presentation.mapper.PushPayloadMapper;
import com.dalneza.brokstock.presentation.mapper.forecast_recommendation.ForecastRecommendationMapper;
import com.dalneza.brokstock.utility.view.AccountCreateApiImpl;
import com.ixrevan.sns.core.R$style;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;

import javax.inject.Provider;

/**
 * The root component. It owns the cached API instances, and the service and activity-retained
 * components created from it resolve through its accessors.
 */
@SuppressWarnings("unchecked")
public final class DaggerBrokStockApp_HiltComponents_SingletonC extends BrokStockApp_HiltComponents.SingletonC {
  /**
   * Must stay volatile. The unlocked read in SwitchingProvider relies on it to see a fully built
   * API written by another thread. It holds a MemoizedSentinel until the first get() for id 0
   * replaces it.
   */
  public volatile Object realApiEventsApi = new MemoizedSentinel();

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

  /**
   * Supplies the Context and the application for the bindings above. It is final and is read on
   * every uncached get().
   */
  public final ApplicationContextModule applicationContextModule;

  /**
   * One Provider class serves many bindings, chosen by the int id given at construction. Valid ids
   * are 0 to 15; any other id fails only when get() is called, not when the provider is created.
   */
  public final class SwitchingProvider<T> implements Provider<T> {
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
        return (T) DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);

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
        return (T) DaggerBrokStockApp_HiltComponents_SingletonC._access$900(DaggerBrokStockApp_HiltComponents_SingletonC.this);

        case 7: {
          DaggerBrokStockApp_HiltComponents_SingletonC c = DaggerBrokStockApp_HiltComponents_SingletonC.this;
          // Each call also creates a fresh DebugRepoImpl, so the interactors returned here share
          // no repository.
          return (T) new DebugInteractorImpl(new DebugRepoImpl(R$style.provideContext(c.applicationContextModule)));
        }

        case 8:
        return (T) DaggerBrokStockApp_HiltComponents_SingletonC._access$32400(DaggerBrokStockApp_HiltComponents_SingletonC.this);

        case 9:
        return (T) DaggerBrokStockApp_HiltComponents_SingletonC._access$32500(DaggerBrokStockApp_HiltComponents_SingletonC.this);

        case 10:
        return (T) DaggerBrokStockApp_HiltComponents_SingletonC._access$32600(DaggerBrokStockApp_HiltComponents_SingletonC.this);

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
  }

  public final class ServiceCBuilder implements ServiceComponentBuilder {
    public Service service;

    public ServiceCBuilder(DaggerBrokStockApp_HiltComponents_SingletonC$1 o) {
    }
  }

  public final class ServiceCImpl extends BrokStockApp_HiltComponents.ServiceC {
    public ServiceCImpl(Service service) {
    }

    /**
     * Assigns straight to the service's field, so analyticsManager must stay visible to this
     * class.
     */
    @Override
    public void injectFirebasePushEventService(FirebasePushEventService firebasePushEventService) {
      firebasePushEventService.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
    }

    @Override
    public void injectFirebasePushService(FirebasePushService firebasePushService) {
      // The four fields are set in this order, and none of them reads another. A new
      // PushPayloadMapper is created for every injected service.
      firebasePushService.pushManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$12900(DaggerBrokStockApp_HiltComponents_SingletonC.this);
      firebasePushService.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
      firebasePushService.gson = ReferralDirections.provideGson();
      firebasePushService.payloadMapper = new PushPayloadMapper();
    }
  }

  /**
   * Each provider field is volatile, so a value stored by one thread is seen by other threads.
   * Until a field is assigned, it holds null.
   */
  public final class ActivityRetainedCImpl extends BrokStockApp_HiltComponents.ActivityRetainedC {
    public volatile Provider<AccountCreateApiImpl> accountCreateApiImplProvider;

    public volatile Provider<AccountCreationPromoMapper> accountCreationPromoMapperProvider;

    public volatile Provider<AccountInfoMockApi> accountInfoMockApiProvider;

    public volatile Provider<AccountInteractorImpl> accountInteractorImplProvider;

    public volatile Provider<AccountMockApi> accountMockApiProvider;

    public volatile Provider<AccountModelMapper> accountModelMapperProvider;

    public volatile Provider<AccountSettingsMapper> accountSettingsMapperProvider;

    public volatile Provider<AccountsListWithMetadataModelMapper> accountsListWithMetadataModelMapperProvider;

    public volatile Provider<ActiveDealsMapper> activeDealsMapperProvider;

    public volatile Provider<AddressFormFieldsMapper> addressFormFieldsMapperProvider;

    public volatile Provider<AddressMapper> addressMapperProvider;

    public volatile Provider<AuthInteractorImpl> authInteractorImplProvider;

    public volatile Provider<AuthMockApi> authMockApiProvider;

    public volatile Provider<AuthModelMapper> authModelMapperProvider;

    public volatile Provider<BankAccountModelMapper> bankAccountModelMapperProvider;

    public volatile Provider<ClientManager> bindClientManagerProvider;

    public volatile Provider<PortfolioEventsManager> bindPortfolioEventsManagerProvider;

    public volatile Provider<PromoManager> bindPromoManagerProvider;

    public volatile Provider<RemoteConfig> bindRemoteConfigProvider;

    public volatile Provider<BioAuthImpl> bioAuthImplProvider;

    public volatile Provider<BonusStockPromoModelMapper> bonusStockPromoModelMapperProvider;

    public volatile Provider<CardModelMapper> cardModelMapperProvider;

    public volatile Provider<ChartTimeFrameMapper> chartTimeFrameMapperProvider;

    public volatile Provider<CheckDocumentModelMapper> checkDocumentModelMapperProvider;

    public volatile Provider<CheckPasswordModelMapper> checkPasswordModelMapperProvider;

    public volatile Provider<CheckSmsCodeAuthModelMapper> checkSmsCodeAuthModelMapperProvider;

    public volatile Provider<ClientInteractorImpl> clientInteractorImplProvider;

    public volatile Provider<ClientMockApi> clientMockApiProvider;

    public volatile Provider<ClientRepoImpl> clientRepoImplProvider;

    public volatile Provider<CollectionItemModelMapper> collectionItemModelMapperProvider;

    public volatile Provider<CollectionItemModelToSymbolTradingModelMapper> collectionItemModelToSymbolTradingModelMapperProvider;

    public volatile Provider<CollectionListModelMapper> collectionListModelMapperProvider;

    public volatile Provider<CollectionModelMapper> collectionModelMapperProvider;

    public volatile Provider<CollectionWatchlistSymbolModelMapper> collectionWatchlistSymbolModelMapperProvider;

    public volatile Provider<CommissionMapper> commissionMapperProvider;

    public volatile Provider<ConfirmOpenPositionEntityMapper> confirmOpenPositionEntityMapperProvider;

    public volatile Provider<ContactsModelMapper> contactsModelMapperProvider;

    public volatile Provider<CurrencyMapper> currencyMapperProvider;

    public volatile Provider<CustomerInfoModelMapper> customerInfoModelMapperProvider;

    public volatile Provider<DealMapper> dealMapperProvider;

    public volatile Provider<DetailedPromoTermsMapper> detailedPromoTermsMapperProvider;

    public volatile Provider<DividendsMapper> dividendsMapperProvider;

    public volatile Provider<EventModelMapper> eventModelMapperProvider;

    public volatile Provider<EventsMockApi> eventsMockApiProvider;

    public volatile Provider<ForecastAnalystProfileMapper> forecastAnalystProfileMapperProvider;

    public volatile Provider<ForecastInstrumentToSymbolTradingMapper> forecastInstrumentToSymbolTradingMapperProvider;

    public volatile Provider<ForecastModelMapper> forecastModelMapperProvider;

    public volatile Provider<ForecastRecommendationMapper> forecastRecommendationMapperProvider;

    public volatile Provider<GiftMapper> giftMapperProvider;

    public volatile Provider<HistoryOhlcModelMapper> historyOhlcModelMapperProvider;

    public volatile Provider<HomeInteractorImpl> homeInteractorImplProvider;

    public volatile Provider<MarginCoefMockApi> marginCoefMockApiProvider;

    public volatile Provider<MockManager> mockManagerProvider;

    public volatile Provider<NewBankAccountBankFieldModelMapper> newBankAccountBankFieldModelMapperProvider;

    public volatile Provider<NewsInteractorImpl> newsInteractorImplProvider;

    public volatile Provider<NewsMockApi> newsMockApiProvider;

    public volatile Provider<NewsModelMapper> newsModelMapperProvider;

    public volatile Provider<OpenAccountInteractorImpl> openAccountInteractorImplProvider;

    public volatile Provider<OpenAccountMockApi> openAccountMockApiProvider;

    public volatile Provider<OpenTradingPositionInteractorImpl> openTradingPositionInteractorImplProvider;

    public volatile Provider<OpenTradingPositionMockApi> openTradingPositionMockApiProvider;

    public volatile Provider<OpenTradingPositionModelMapper> openTradingPositionModelMapperProvider;

    public volatile Provider<OpenedPositionModelsMapper> openedPositionModelsMapperProvider;
  }
}
