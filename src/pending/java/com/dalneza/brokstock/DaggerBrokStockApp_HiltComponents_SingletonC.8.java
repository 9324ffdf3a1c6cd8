package com.dalneza.brokstock;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;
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
import com.dalneza.brokstock.presentation.viewmodel.LogViewModel_AssistedFactory;
import com.dalneza.brokstock.presentation.viewmodel.SetFingerprintViewModel_AssistedFactory;
import dagger.internal.MapBuilder;
import java.util.Map;

import javax.inject.Provider;

/**
 * The singleton-level component. The activity-retained and activity components are nested inside
 * it as inner classes.
 */
public final class DaggerBrokStockApp_HiltComponents_SingletonC extends BrokStockApp_HiltComponents.SingletonC {

  /**
   * An inner class of the singleton component, so each instance is bound to one enclosing
   * singleton component object.
   */
  public final class ActivityRetainedCImpl extends BrokStockApp_HiltComponents.ActivityRetainedC {

    /**
     * An inner class of ActivityRetainedCImpl. Each instance has its own set of cached provider
     * fields, so two ActivityCImpl instances never share a provider through these fields.
     */
    public final class ActivityCImpl extends BrokStockApp_HiltComponents.ActivityC {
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

      /**
       * Cached under switch index 63. This is filled in the same pass as the other inline fields,
       * so it is still null before the first map call.
       */
      public volatile Provider<LogViewModel_AssistedFactory> logViewModel_AssistedFactoryProvider;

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
    }
  }
}
