package com.dalneza.brokstock;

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
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.MemoizedSentinel;

import javax.inject.Provider;

/**
 * Root component. It keeps the ApplicationContextModule so that nested components can reach the
 * application context through the outer instance, as injectMainActivity does.
 */
public final class DaggerBrokStockApp_HiltComponents_SingletonC extends BrokStockApp_HiltComponents.SingletonC {
  public final ApplicationContextModule applicationContextModule;

  /**
   * This is an inner class, not a static one. Every instance is tied to one SingletonC and reaches
   * its members through DaggerBrokStockApp_HiltComponents_SingletonC.this, so it cannot exist
   * apart from that root.
   */
  public final class ActivityRetainedCImpl extends BrokStockApp_HiltComponents.ActivityRetainedC {
    /**
     * The field starts as a MemoizedSentinel rather than null, so the first read can tell that no
     * value has been stored yet. It is volatile so that a value written by one thread is visible
     * to the others.
     */
    public volatile Object remoteConfig = new MemoizedSentinel();

    public volatile Object clientManager = new MemoizedSentinel();

    /**
     * This activity-level component is nested inside the retained component. Its injectors read
     * remoteConfig and clientManager from the enclosing ActivityRetainedCImpl, not from fields of
     * their own.
     */
    public final class ActivityCImpl extends BrokStockApp_HiltComponents.ActivityC {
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
        fullscreenChartActivity.remoteConfig = ActivityRetainedCImpl._access$12800(ActivityRetainedCImpl.this);
        // The push manager is resolved but not stored on this activity.
        DaggerBrokStockApp_HiltComponents_SingletonC._access$12900(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        fullscreenChartActivity.clientManager = ActivityRetainedCImpl._access$13000(ActivityRetainedCImpl.this);
      }

      @Override
      public void injectMainActivity(MainActivity mainActivity) {
        // remoteConfig and clientManager come from the enclosing retained component. Every
        // activity component under the same ActivityRetainedCImpl reads them through the same
        // accessors.
        mainActivity.remoteConfig = ActivityRetainedCImpl._access$12800(ActivityRetainedCImpl.this);
        // This is the same accessor that injectFullscreenChartActivity calls. Here its result is
        // kept on the activity.
        mainActivity.pushManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$12900(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        mainActivity.clientManager = ActivityRetainedCImpl._access$13000(ActivityRetainedCImpl.this);
        // This value is not memoized. Each call to injectMainActivity builds a new
        // CountryProviderImpl from the context that R$style.provideContext returns for
        // applicationContextModule.
        mainActivity.countryProvider = new CountryProviderImpl(R$style.provideContext(DaggerBrokStockApp_HiltComponents_SingletonC.this.applicationContextModule));
      }

      /**
       * This provider is created with an int id that it stores in a final field. T is fixed only
       * by the getter that creates it, and nothing here ties the id to T. Pairing the right id
       * with the right type is left to the getters above.
       */
      public final class SwitchingProvider<T> implements Provider<T> {
        public final int id;

        public SwitchingProvider(int id) {
          this.id = id;
        }
      }
    }
  }
}
