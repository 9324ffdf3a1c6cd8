package com.dalneza.brokstock;
import android.content.Context;

import com.dalneza.brokstock.data.DeviceIsSlowProviderImpl;
import com.dalneza.brokstock.data.FirebaseIdProvider;
import com.dalneza.brokstock.data.api.AccountInfoApi;
import com.dalneza.brokstock.data.api.EventsApi;
import com.dalneza.brokstock.data.api.MarginCoefApi;
import com.dalneza.brokstock.data.api.PositionsInfoApi;
import com.dalneza.brokstock.data.api.PositionsPLApi;
import com.dalneza.brokstock.data.api.QuotesApi;
import com.dalneza.brokstock.data.api.SymbolsPLApi;
import com.dalneza.brokstock.data.network.HttpLoggingInterceptor;
import com.dalneza.brokstock.data.network.ServiceInterceptorImpl;
import com.dalneza.brokstock.data.repository.DebugRepoImpl;
import com.dalneza.brokstock.data.repository.PushRepoImpl;
import com.dalneza.brokstock.data.service.PushApiService;
import com.dalneza.brokstock.domain.interactor.DebugInteractorImpl;
import com.dalneza.brokstock.domain.interactor.PushInteractorImpl;
import com.dalneza.brokstock.presentation.AdjustManagerImpl;
import com.dalneza.brokstock.presentation.AnalyticsManagerImpl;
import com.dalneza.brokstock.presentation.PushManagerImpl;
import com.dalneza.brokstock.presentation.res.ResourceHelperImpl;
import com.google.gson.Gson;
import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory;
import com.ixrevan.sns.core.R$style;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

// Hilt singleton component: provider fields, lazily created singletons, the OkHttp and Retrofit
// setup, and the component's injection and builder entry points.
public final class DaggerBrokStockApp_HiltComponents_SingletonC extends BrokStockApp_HiltComponents.SingletonC {
  public final ApplicationContextModule applicationContextModule;

  public volatile Provider<AdjustManagerImpl> adjustManagerImplProvider;

  public volatile Provider<AnalyticsManagerImpl> analyticsManagerImplProvider;

  public volatile Provider<CountryProviderImpl> countryProviderImplProvider;

  public volatile Provider<DeviceIsSlowProviderImpl> deviceIsSlowProviderImplProvider;

  public volatile Provider<OkHttpClient> provideClientProvider;

  public volatile Provider<Context> provideContextProvider;

  public volatile Provider<AccountInfoApi> provideAccountInfoApiProvider;

  public volatile Provider<EventsApi> provideEventsApiProvider;

  public volatile Provider<MarginCoefApi> provideMarginCoefApiProvider;

  public volatile Provider<PositionsInfoApi> providePositionInfoApiProvider;

  public volatile Provider<PositionsPLApi> providePositionsPLApiProvider;

  public volatile Provider<QuotesApi> provideQuotesApiProvider;

  public volatile Provider<SymbolsPLApi> provideSymbolsPLApiProvider;

  public volatile Provider<ResourceHelperImpl> resourceHelperImplProvider;

  public volatile Provider<ServiceInterceptorImpl> serviceInterceptorImplProvider;

  public volatile Object serviceInterceptorImpl = new MemoizedSentinel();

  public volatile Object realApiEventsApi = new MemoizedSentinel();

  public volatile Provider<DebugInteractorImpl> debugInteractorImplProvider;

  public volatile Object realApiAccountInfoApi = new MemoizedSentinel();

  public volatile Object realApiQuotesApi = new MemoizedSentinel();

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
  public static PushManagerImpl _access$12900(DaggerBrokStockApp_HiltComponents_SingletonC c) {
    return new PushManagerImpl(new PushInteractorImpl(new PushRepoImpl(new PushApiService(c.getRetrofit()),
        new FirebaseIdProvider())));
  }

  public static Provider _access$2200(DaggerBrokStockApp_HiltComponents_SingletonC c) {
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

  public static PositionsPLApi _access$32400(DaggerBrokStockApp_HiltComponents_SingletonC c) {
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

  public static SymbolsPLApi _access$32500(DaggerBrokStockApp_HiltComponents_SingletonC c) {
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

  public static PositionsInfoApi _access$32600(DaggerBrokStockApp_HiltComponents_SingletonC c) {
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

  public static Provider _access$3400(DaggerBrokStockApp_HiltComponents_SingletonC c) {
    Provider<AdjustManagerImpl> provider = c.adjustManagerImplProvider;
    if (provider == null) {
      provider = c.new SwitchingProvider<>(3);
      c.adjustManagerImplProvider = provider;
    }
    return provider;
  }

  public static Provider _access$3600(DaggerBrokStockApp_HiltComponents_SingletonC c) {
    Provider<ResourceHelperImpl> provider = c.resourceHelperImplProvider;
    if (provider == null) {
      provider = c.new SwitchingProvider<>(6);
      c.resourceHelperImplProvider = provider;
    }
    return provider;
  }

  public static Provider _access$4500(DaggerBrokStockApp_HiltComponents_SingletonC c) {
    Provider<DebugInteractorImpl> provider = c.debugInteractorImplProvider;
    if (provider == null) {
      provider = c.new SwitchingProvider<>(7);
      c.debugInteractorImplProvider = provider;
    }
    return provider;
  }

  public static Provider _access$6000(DaggerBrokStockApp_HiltComponents_SingletonC c) {
    Provider<Context> provider = c.provideContextProvider;
    if (provider == null) {
      provider = c.new SwitchingProvider<>(11);
      c.provideContextProvider = provider;
    }
    return provider;
  }

  public static Provider _access$7400(DaggerBrokStockApp_HiltComponents_SingletonC c) {
    Provider<DeviceIsSlowProviderImpl> provider = c.deviceIsSlowProviderImplProvider;
    if (provider == null) {
      provider = c.new SwitchingProvider<>(12);
      c.deviceIsSlowProviderImplProvider = provider;
    }
    return provider;
  }

  public static Provider _access$7500(DaggerBrokStockApp_HiltComponents_SingletonC c) {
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
  public static AnalyticsManagerImpl _access$800(DaggerBrokStockApp_HiltComponents_SingletonC c) {
    return new AnalyticsManagerImpl(R$style.provideContext(c.applicationContextModule),
        new CountryProviderImpl(R$style.provideContext(c.applicationContextModule)));
  }

  public static ResourceHelperImpl _access$900(DaggerBrokStockApp_HiltComponents_SingletonC c) {
    return new ResourceHelperImpl(R$style.provideContext(c.applicationContextModule));
  }

  @Override
  public void injectBrokStockApp(BrokStockApp brokStockApp) {
    // The app gets its own client instance, separate from the ones held by the API singletons and
    // by Retrofit.
    brokStockApp.client = getOkHttpClient();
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
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(null, 1);
    loggingInterceptor.level = 2;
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

  public final class SwitchingProvider<T> implements Provider<T> {
    /**
     * Selects which binding this provider serves. Each accessor passes its own fixed id: 1
     * analytics, 3 adjust, 6 resources, 7 debug, 11 context, 12 device speed, 13 interceptor.
     */
    public final int id;

    public SwitchingProvider(int id) {
      this.id = id;
    }
  }
}
