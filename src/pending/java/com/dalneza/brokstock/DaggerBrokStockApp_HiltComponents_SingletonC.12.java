package com.dalneza.brokstock;
import com.dalneza.brokstock.data.repository.PincodeAuthRepoImpl;
import com.dalneza.brokstock.domain.MockManager;
import com.dalneza.brokstock.domain.interactor.NewsInteractorImpl;
import com.dalneza.brokstock.domain.interactor.ReferralPromoInteractorImpl;
import com.dalneza.brokstock.presentation.auth.BioAuthImpl;
import com.dalneza.brokstock.presentation.mapper.CollectionItemModelToSymbolTradingModelMapper;
import com.dalneza.brokstock.presentation.mapper.CollectionListModelMapper;
import com.dalneza.brokstock.presentation.mapper.CurrencyMapper;
import com.dalneza.brokstock.presentation.mapper.NewsModelMapper;
import com.dalneza.brokstock.presentation.mapper.OpenTradingPositionModelMapper;
import com.dalneza.brokstock.presentation.mapper.PaymentMethodModelMapper;
import com.dalneza.brokstock.presentation.mapper.PaymentsDataModelMapper;
import com.dalneza.brokstock.presentation.mapper.PositionsInfoModelMapper;
import com.dalneza.brokstock.presentation.mapper.ReferralDataModelMapper;
import com.dalneza.brokstock.presentation.mapper.ReferralPromoModelMapper;
import com.dalneza.brokstock.presentation.mapper.SectionModelMapper;
import com.dalneza.brokstock.presentation.mapper.SmartScoreDescriptionModelMapper;
import com.dalneza.brokstock.presentation.mapper.SmartScoreModelMapper;
import com.dalneza.brokstock.presentation.mapper.SymbolCategoryModelMapper;
import com.dalneza.brokstock.presentation.mapper.SymbolEventModelMapper;
import com.dalneza.brokstock.presentation.mapper.SymbolSearchItemModelMapper;
import com.dalneza.brokstock.presentation.mapper.SymbolTabInfoModelMapper;
import com.dalneza.brokstock.presentation.mapper.SymbolTradingModelMapper;
import com.dalneza.brokstock.presentation.mapper.WithdrawMethodsAndLimitsMapper;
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

import javax.inject.Provider;

/**
 * A Dagger generated component implementation.
 */
public final class DaggerBrokStockApp_HiltComponents_SingletonC extends BrokStockApp_HiltComponents.SingletonC {

  /**
   * Stays null until case 110 first needs it, and from then on holds the singleton
   * SwitchingProvider with id 15. It is volatile so that a provider stored by one thread is seen
   * by others reading the field.
   */
  public volatile Provider<CountryProviderImpl> countryProviderImplProvider;

  public final class ActivityRetainedCImpl extends BrokStockApp_HiltComponents.ActivityRetainedC {

    /**
     * Each retained provider field below stays null until the first factory that needs it is
     * built. After that it holds the retained SwitchingProvider for one fixed id, 93 for this
     * field, and it is volatile so that the stored provider is visible across threads.
     */
    public volatile Provider<NewsModelMapper> newsModelMapperProvider;

    /**
     * Filled with retained id 109.
     */
    public volatile Provider<PincodeAuthRepoImpl> pincodeAuthRepoImplProvider;

    /**
     * Filled with retained id 33.
     */
    public volatile Provider<BioAuthImpl> bioAuthImplProvider;

    /**
     * Filled with retained id 34.
     */
    public volatile Provider<MockManager> mockManagerProvider;

    /**
     * Filled with retained id 108.
     */
    public volatile Provider<CollectionItemModelToSymbolTradingModelMapper> collectionItemModelToSymbolTradingModelMapperProvider;

    /**
     * Filled with retained id 91.
     */
    public volatile Provider<NewsInteractorImpl> newsInteractorImplProvider;

    /**
     * Filled with retained id 51.
     */
    public volatile Provider<OpenTradingPositionModelMapper> openTradingPositionModelMapperProvider;

    /**
     * Filled with retained id 110.
     */
    public volatile Provider<SmartScoreModelMapper> smartScoreModelMapperProvider;

    /**
     * Filled with retained id 111.
     */
    public volatile Provider<SmartScoreDescriptionModelMapper> smartScoreDescriptionModelMapperProvider;

    /**
     * Filled with retained id 113.
     */
    public volatile Provider<SymbolEventModelMapper> symbolEventModelMapperProvider;

    /**
     * Filled with retained id 114.
     */
    public volatile Provider<SectionModelMapper> sectionModelMapperProvider;

    /**
     * Filled with retained id 103, by both case 101 and case 102.
     */
    public volatile Provider<ReferralPromoInteractorImpl> referralPromoInteractorImplProvider;

    /**
     * Filled with retained id 106.
     */
    public volatile Provider<PaymentMethodModelMapper> paymentMethodModelMapperProvider;

    /**
     * Filled with retained id 107.
     */
    public volatile Provider<CollectionListModelMapper> collectionListModelMapperProvider;

    /**
     * Filled with retained id 104.
     */
    public volatile Provider<ReferralDataModelMapper> referralDataModelMapperProvider;

    /**
     * Filled with retained id 105.
     */
    public volatile Provider<ReferralPromoModelMapper> referralPromoModelMapperProvider;

    /**
     * Filled with retained id 99.
     */
    public volatile Provider<PositionsInfoModelMapper> positionsInfoModelMapperProvider;

    /**
     * Filled with retained id 115.
     */
    public volatile Provider<SymbolTradingModelMapper> symbolTradingModelMapperProvider;

    /**
     * Filled with retained id 62.
     */
    public volatile Provider<SymbolCategoryModelMapper> symbolCategoryModelMapperProvider;

    /**
     * Filled with retained id 112.
     */
    public volatile Provider<SymbolTabInfoModelMapper> symbolTabInfoModelMapperProvider;

    /**
     * Filled with retained id 116.
     */
    public volatile Provider<SymbolSearchItemModelMapper> symbolSearchItemModelMapperProvider;

    /**
     * Filled with retained id 117.
     */
    public volatile Provider<WithdrawMethodsAndLimitsMapper> withdrawMethodsAndLimitsMapperProvider;

    /**
     * Filled with retained id 96.
     */
    public volatile Provider<PaymentsDataModelMapper> paymentsDataModelMapperProvider;

    /**
     * Filled with retained id 20.
     */
    public volatile Provider<CurrencyMapper> currencyMapperProvider;

    public final class ActivityCImpl extends BrokStockApp_HiltComponents.ActivityC {

      public final class SwitchingProvider<T> implements Provider<T> {
        /**
         * Chooses which factory get1 builds. It is set once and never changes, so a given instance
         * always yields the same kind of factory.
         */
        public final int id;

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
                  ActivityRetainedCImpl._access$5000(ActivityRetainedCImpl.this));

            // referralPromoInteractorImplProvider is filled here and again in case 102, both times
            // with id 103. Every site that fills the same field must use the same id, or the
            // binding the field holds would depend on which factory happened to be built first.
            case 101: {
              ActivityRetainedCImpl retainedC = ActivityCImpl.this.outer$1$();
              Provider provider = ActivityRetainedCImpl._access$5000(retainedC);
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
              return (T) new ReferralProgramViewModel_AssistedFactory(provider,
                  referralPromoInteractorImplProvider, referralDataModelMapperProvider,
                  DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(retainedC.outer$0$()));
            }

            // This case needs two lazily filled retained fields, 103 and 105, plus three providers
            // reached through accessors. Only the interactor field is shared with case 101.
            case 102: {
              ActivityRetainedCImpl retainedC = ActivityCImpl.this.outer$1$();
              Provider referralPromoInteractorImplProvider = retainedC.referralPromoInteractorImplProvider;
              if (referralPromoInteractorImplProvider == null) {
                referralPromoInteractorImplProvider = retainedC.new SwitchingProvider<>(103);
                retainedC.referralPromoInteractorImplProvider = referralPromoInteractorImplProvider;
              }
              // The lookups run in the same order as the constructor's parameters, which keeps the
              // positional call below easy to check against the factory's signature.
              Provider accessProvider = ActivityRetainedCImpl._access$5000(retainedC);
              Provider singletonProvider = DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(retainedC.outer$0$());
              Provider retainedProvider = ActivityRetainedCImpl._access$5200(retainedC);
              Provider referralPromoModelMapperProvider = retainedC.referralPromoModelMapperProvider;
              if (referralPromoModelMapperProvider == null) {
                referralPromoModelMapperProvider = retainedC.new SwitchingProvider<>(105);
                retainedC.referralPromoModelMapperProvider = referralPromoModelMapperProvider;
              }
              return (T) new ReferralPromoViewModel_AssistedFactory(referralPromoInteractorImplProvider,
                  accessProvider, singletonProvider, retainedProvider, referralPromoModelMapperProvider);
            }

            // The singleton is reached through DaggerBrokStockApp_HiltComponents_SingletonC.this
            // here, not through retainedC.outer$0$() as in the cases with several arguments.
            case 103:
              return (T) new ReplenishmentExternalViewModel_AssistedFactory(
                  DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(DaggerBrokStockApp_HiltComponents_SingletonC.this));

            // Two of the arguments come from the singleton through retainedC.outer$0$(). The other
            // four come from the retained component, and only the payment mapper among them is
            // filled lazily, with id 106.
            case 104: {
              ActivityRetainedCImpl retainedC = ActivityCImpl.this.outer$1$();
              Provider provider2500 = ActivityRetainedCImpl._access$2500(retainedC);
              Provider provider2800 = ActivityRetainedCImpl._access$2800(retainedC);
              Provider provider3000 = ActivityRetainedCImpl._access$3000(retainedC);
              Provider paymentMethodModelMapperProvider = retainedC.paymentMethodModelMapperProvider;
              if (paymentMethodModelMapperProvider == null) {
                paymentMethodModelMapperProvider = retainedC.new SwitchingProvider<>(106);
                retainedC.paymentMethodModelMapperProvider = paymentMethodModelMapperProvider;
              }
              return (T) new ReplenishmentViewModel_AssistedFactory(provider2500, provider2800, provider3000,
                  paymentMethodModelMapperProvider,
                  DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(retainedC.outer$0$()),
                  DaggerBrokStockApp_HiltComponents_SingletonC._access$3400(retainedC.outer$0$()));
            }

            // Two lazily filled fields are needed here, 107 and 108. Each is checked and filled
            // right before its position in the constructor call.
            case 105: {
              ActivityRetainedCImpl retainedC = ActivityCImpl.this.outer$1$();
              Provider provider6200 = ActivityRetainedCImpl._access$6200(retainedC);
              Provider collectionListModelMapperProvider = retainedC.collectionListModelMapperProvider;
              if (collectionListModelMapperProvider == null) {
                collectionListModelMapperProvider = retainedC.new SwitchingProvider<>(107);
                retainedC.collectionListModelMapperProvider = collectionListModelMapperProvider;
              }
              Provider provider2200 = DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(retainedC.outer$0$());
              Provider provider2500 = ActivityRetainedCImpl._access$2500(retainedC);
              Provider collectionItemModelToSymbolTradingModelMapperProvider = retainedC.collectionItemModelToSymbolTradingModelMapperProvider;
              if (collectionItemModelToSymbolTradingModelMapperProvider == null) {
                collectionItemModelToSymbolTradingModelMapperProvider = retainedC.new SwitchingProvider<>(108);
                retainedC.collectionItemModelToSymbolTradingModelMapperProvider = collectionItemModelToSymbolTradingModelMapperProvider;
              }
              return (T) new SelectionOfBannersViewModel_AssistedFactory(provider6200,
                  collectionListModelMapperProvider, provider2200, provider2500,
                  collectionItemModelToSymbolTradingModelMapperProvider);
            }

            // Both dependencies are lazily filled fields, 109 and 33, so building this factory
            // also creates those retained providers if they are not present yet.
            case 106: {
              ActivityRetainedCImpl retainedC = ActivityCImpl.this.outer$1$();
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
                  ActivityRetainedCImpl._access$1900(ActivityRetainedCImpl.this));

            // No lazy fields are touched here. All three providers come through accessors, the
            // first of them from the singleton.
            case 108: {
              ActivityRetainedCImpl retainedC = ActivityCImpl.this.outer$1$();
              Provider provider6000 = DaggerBrokStockApp_HiltComponents_SingletonC._access$6000(retainedC.outer$0$());
              Provider provider1900 = ActivityRetainedCImpl._access$1900(retainedC);
              Provider provider2500 = ActivityRetainedCImpl._access$2500(retainedC);
              return (T) new SetPinViewModel_AssistedFactory(provider6000, provider1900, provider2500);
            }

            case 109:
              return (T) new SignOutConfirmViewModel_AssistedFactory(
                  ActivityRetainedCImpl._access$2500(ActivityRetainedCImpl.this));

            // Six providers are passed: three from the retained component and three from the
            // singleton, one of which is the lazily filled country provider.
            case 110: {
              ActivityRetainedCImpl retainedC = ActivityCImpl.this.outer$1$();
              Provider provider4100 = ActivityRetainedCImpl._access$4100(retainedC);
              Provider mockManagerProvider = retainedC.mockManagerProvider;
              if (mockManagerProvider == null) {
                mockManagerProvider = retainedC.new SwitchingProvider<>(34);
                retainedC.mockManagerProvider = mockManagerProvider;
              }
              Provider provider2200 = DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(retainedC.outer$0$());
              Provider provider6000 = DaggerBrokStockApp_HiltComponents_SingletonC._access$6000(retainedC.outer$0$());
              Provider provider4500 = DaggerBrokStockApp_HiltComponents_SingletonC._access$4500(retainedC.outer$0$());
              DaggerBrokStockApp_HiltComponents_SingletonC singletonC = retainedC.outer$0$();
              Provider countryProviderImplProvider = singletonC.countryProviderImplProvider;
              if (countryProviderImplProvider == null) {
                // Unlike the other lazy fields in this switch, this one lives on the singleton
                // component and uses the singleton's SwitchingProvider, whose ids are separate
                // from the retained ones. Once filled, it is reused through the singleton rather
                // than through this activity.
                countryProviderImplProvider = singletonC.new SwitchingProvider<>(15);
                singletonC.countryProviderImplProvider = countryProviderImplProvider;
              }
              return (T) new SignupViewModel_AssistedFactory(provider4100, mockManagerProvider, provider2200,
                  provider6000, provider4500, countryProviderImplProvider);
            }

            case 111:
              return (T) new SlTpSelectViewModel_AssistedFactory(
                  ActivityRetainedCImpl._access$2500(ActivityRetainedCImpl.this));

            case 112: {
              ActivityRetainedCImpl retainedC = ActivityCImpl.this.outer$1$();
              Provider provider5500 = ActivityRetainedCImpl._access$5500(retainedC);
              Provider openTradingPositionModelMapperProvider = retainedC.openTradingPositionModelMapperProvider;
              if (openTradingPositionModelMapperProvider == null) {
                openTradingPositionModelMapperProvider = retainedC.new SwitchingProvider<>(51);
                retainedC.openTradingPositionModelMapperProvider = openTradingPositionModelMapperProvider;
              }
              return (T) new SlTpSetViewModel_AssistedFactory(provider5500,
                  openTradingPositionModelMapperProvider, ActivityRetainedCImpl._access$2500(retainedC));
            }

            // The score mapper field, id 110, is filled before the accessor lookups, matching its
            // first position in the constructor.
            case 113: {
              ActivityRetainedCImpl retainedC = ActivityCImpl.this.outer$1$();
              Provider smartScoreModelMapperProvider = retainedC.smartScoreModelMapperProvider;
              if (smartScoreModelMapperProvider == null) {
                smartScoreModelMapperProvider = retainedC.new SwitchingProvider<>(110);
                retainedC.smartScoreModelMapperProvider = smartScoreModelMapperProvider;
              }
              Provider provider3700 = ActivityRetainedCImpl._access$3700(retainedC);
              Provider provider3500 = ActivityRetainedCImpl._access$3500(retainedC);
              Provider provider2200 = DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(retainedC.outer$0$());
              return (T) new SmartScoreViewModel_AssistedFactory(smartScoreModelMapperProvider,
                  provider3700, provider3500, provider2200);
            }

            case 114: {
              ActivityRetainedCImpl retainedC = ActivityCImpl.this.outer$1$();
              Provider smartScoreDescriptionModelMapperProvider = retainedC.smartScoreDescriptionModelMapperProvider;
              if (smartScoreDescriptionModelMapperProvider == null) {
                smartScoreDescriptionModelMapperProvider = retainedC.new SwitchingProvider<>(111);
                retainedC.smartScoreDescriptionModelMapperProvider = smartScoreDescriptionModelMapperProvider;
              }
              Provider provider3500 = ActivityRetainedCImpl._access$3500(retainedC);
              Provider provider2200 = DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(retainedC.outer$0$());
              return (T) new SmartScoreWhatIsViewModel_AssistedFactory(smartScoreDescriptionModelMapperProvider,
                  provider3500, provider2200);
            }

            // No lazy fields are touched here. The four providers are passed in the order the
            // constructor declares them.
            case 115: {
              ActivityRetainedCImpl retainedC = ActivityCImpl.this.outer$1$();
              Provider provider3500 = ActivityRetainedCImpl._access$3500(retainedC);
              Provider provider2600 = ActivityRetainedCImpl._access$2600(retainedC);
              Provider provider2200 = DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(retainedC.outer$0$());
              Provider provider3700 = ActivityRetainedCImpl._access$3700(retainedC);
              return (T) new SymbolReachPriceViewModel_AssistedFactory(provider3500, provider2600, provider2200,
                  provider3700);
            }

            case 116:
              return (T) new SymbolSearchFeedbackViewModel_AssistedFactory(
                  ActivityRetainedCImpl._access$2600(ActivityRetainedCImpl.this));

            case 117:
              // These factories take no providers, so building them never fills any lazy field.
              return (T) new SymbolSelectViewModel_AssistedFactory();

            case 118:
              return (T) new TabSymbolAboutViewModel_AssistedFactory(
                  ActivityRetainedCImpl._access$3500(ActivityRetainedCImpl.this));

            case 119: {
              ActivityRetainedCImpl retainedC = ActivityCImpl.this.outer$1$();
              Provider provider3500 = ActivityRetainedCImpl._access$3500(retainedC);
              Provider provider3700 = ActivityRetainedCImpl._access$3700(retainedC);
              Provider provider2500 = ActivityRetainedCImpl._access$2500(retainedC);
              Provider provider2600 = ActivityRetainedCImpl._access$2600(retainedC);
              Provider provider3600 = DaggerBrokStockApp_HiltComponents_SingletonC._access$3600(retainedC.outer$0$());
              Provider symbolTabInfoModelMapperProvider = retainedC.symbolTabInfoModelMapperProvider;
              if (symbolTabInfoModelMapperProvider == null) {
                symbolTabInfoModelMapperProvider = retainedC.new SwitchingProvider<>(112);
                retainedC.symbolTabInfoModelMapperProvider = symbolTabInfoModelMapperProvider;
              }
              Provider provider2200 = DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(retainedC.outer$0$());
              Provider provider4700 = ActivityRetainedCImpl._access$4700(retainedC);
              Provider provider7900 = ActivityRetainedCImpl._access$7900(retainedC);
              Provider provider8200 = ActivityRetainedCImpl._access$8200(retainedC);
              Provider provider8300 = ActivityRetainedCImpl._access$8300(retainedC);
              Provider provider8400 = ActivityRetainedCImpl._access$8400(retainedC);
              Provider provider8500 = ActivityRetainedCImpl._access$8500(retainedC);
              Provider provider8100 = ActivityRetainedCImpl._access$8100(retainedC);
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
              return (T) new TabSymbolChartViewModel_AssistedFactory(provider3500, provider3700, provider2500,
                  provider2600, provider3600, symbolTabInfoModelMapperProvider, provider2200, provider4700,
                  provider7900, provider8200, provider8300, provider8400, provider8500, provider8100,
                  currencyMapperProvider, positionsInfoModelMapperProvider);
            }

            case 120:
              return (T) new TabSymbolEventDescriptionViewModel_AssistedFactory();

            case 121:
              return (T) new TabSymbolEventsFilterSelectorViewModel_AssistedFactory();

            // Only the event mapper is filled lazily, with id 113. The singleton provider is
            // passed last, as the constructor expects.
            case 122: {
              ActivityRetainedCImpl retainedC = ActivityCImpl.this.outer$1$();
              Provider provider3500 = ActivityRetainedCImpl._access$3500(retainedC);
              Provider symbolEventModelMapperProvider = retainedC.symbolEventModelMapperProvider;
              if (symbolEventModelMapperProvider == null) {
                symbolEventModelMapperProvider = retainedC.new SwitchingProvider<>(113);
                retainedC.symbolEventModelMapperProvider = symbolEventModelMapperProvider;
              }
              return (T) new TabSymbolEventsViewModel_AssistedFactory(provider3500,
                  symbolEventModelMapperProvider,
                  DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(retainedC.outer$0$()));
            }

            case 123: {
              ActivityRetainedCImpl retainedC = ActivityCImpl.this.outer$1$();
              Provider provider3500 = ActivityRetainedCImpl._access$3500(retainedC);
              Provider sectionModelMapperProvider = retainedC.sectionModelMapperProvider;
              if (sectionModelMapperProvider == null) {
                sectionModelMapperProvider = retainedC.new SwitchingProvider<>(114);
                retainedC.sectionModelMapperProvider = sectionModelMapperProvider;
              }
              return (T) new TabSymbolIndicatorsViewModel_AssistedFactory(provider3500,
                  sectionModelMapperProvider);
            }

            // The news interactor and the news mapper use retained ids 91 and 93. The singleton
            // provider is fetched inline as the final argument.
            case 124: {
              ActivityRetainedCImpl retainedC = ActivityCImpl.this.outer$1$();
              Provider provider3600 = DaggerBrokStockApp_HiltComponents_SingletonC._access$3600(retainedC.outer$0$());
              Provider provider5300 = ActivityRetainedCImpl._access$5300(retainedC);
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
              return (T) new TabSymbolNewsViewModel_AssistedFactory(provider3600, provider5300,
                  newsInteractorImplProvider, newsModelMapperProvider,
                  DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(retainedC.outer$0$()));
            }

            case 125: {
              ActivityRetainedCImpl retainedC = ActivityCImpl.this.outer$1$();
              Provider provider3500 = ActivityRetainedCImpl._access$3500(retainedC);
              Provider provider4900 = ActivityRetainedCImpl._access$4900(retainedC);
              return (T) new TabSymbolSpecsViewModel_AssistedFactory(provider3500, provider4900);
            }

            case 126: {
              ActivityRetainedCImpl retainedC = ActivityCImpl.this.outer$1$();
              Provider provider3500 = ActivityRetainedCImpl._access$3500(retainedC);
              Provider provider6200 = ActivityRetainedCImpl._access$6200(retainedC);
              Provider provider6400 = ActivityRetainedCImpl._access$6400(retainedC);
              Provider provider3700 = ActivityRetainedCImpl._access$3700(retainedC);
              Provider provider2200 = DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(retainedC.outer$0$());
              return (T) new TabSymbolViewModel_AssistedFactory(provider3500, provider6200, provider6400,
                  provider3700, provider2200);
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
                  ActivityRetainedCImpl._access$8300(ActivityRetainedCImpl.this));

            case 132: {
              ActivityRetainedCImpl retainedC = ActivityCImpl.this.outer$1$();
              Provider provider3500 = ActivityRetainedCImpl._access$3500(retainedC);
              Provider provider6200 = ActivityRetainedCImpl._access$6200(retainedC);
              Provider symbolTradingModelMapperProvider = retainedC.symbolTradingModelMapperProvider;
              if (symbolTradingModelMapperProvider == null) {
                symbolTradingModelMapperProvider = retainedC.new SwitchingProvider<>(115);
                retainedC.symbolTradingModelMapperProvider = symbolTradingModelMapperProvider;
              }
              Provider provider2500 = ActivityRetainedCImpl._access$2500(retainedC);
              Provider provider2200 = DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(retainedC.outer$0$());
              Provider provider9800 = ActivityRetainedCImpl._access$9800(retainedC);
              Provider provider3700 = ActivityRetainedCImpl._access$3700(retainedC);
              Provider provider8300 = ActivityRetainedCImpl._access$8300(retainedC);
              Provider provider8200 = ActivityRetainedCImpl._access$8200(retainedC);
              Provider provider8100 = ActivityRetainedCImpl._access$8100(retainedC);
              Provider provider4700 = ActivityRetainedCImpl._access$4700(retainedC);
              Provider provider7900 = ActivityRetainedCImpl._access$7900(retainedC);
              Provider provider8400 = ActivityRetainedCImpl._access$8400(retainedC);
              Provider provider8500 = ActivityRetainedCImpl._access$8500(retainedC);
              // As in case 119, these fourteen raw providers are matched only by position. The
              // order differs from the chart factory's order: here provider8300 comes before
              // provider8200 and provider8100, so the two lists must not be copied between cases.
              return (T) new TradingViewModel_AssistedFactory(provider3500, provider6200,
                  symbolTradingModelMapperProvider, provider2500, provider2200, provider9800, provider3700,
                  provider8300, provider8200, provider8100, provider4700, provider7900, provider8400,
                  provider8500);
            }

            case 133:
              return (T) new UserDeletedViewModel_AssistedFactory(
                  ActivityRetainedCImpl._access$2500(ActivityRetainedCImpl.this));

            case 134:
              return (T) new UserSuspendedViewModel_AssistedFactory();

            case 135: {
              ActivityRetainedCImpl retainedC = ActivityCImpl.this.outer$1$();
              Provider provider6200 = ActivityRetainedCImpl._access$6200(retainedC);
              Provider symbolSearchItemModelMapperProvider = retainedC.symbolSearchItemModelMapperProvider;
              if (symbolSearchItemModelMapperProvider == null) {
                symbolSearchItemModelMapperProvider = retainedC.new SwitchingProvider<>(116);
                retainedC.symbolSearchItemModelMapperProvider = symbolSearchItemModelMapperProvider;
              }
              Provider provider6400 = ActivityRetainedCImpl._access$6400(retainedC);
              Provider provider2200 = DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(retainedC.outer$0$());
              Provider provider2500 = ActivityRetainedCImpl._access$2500(retainedC);
              return (T) new WatchlistSearchViewModel_AssistedFactory(provider6200,
                  symbolSearchItemModelMapperProvider, provider6400, provider2200, provider2500);
            }

            case 136: {
              ActivityRetainedCImpl retainedC = ActivityCImpl.this.outer$1$();
              Provider provider6200 = ActivityRetainedCImpl._access$6200(retainedC);
              Provider provider3500 = ActivityRetainedCImpl._access$3500(retainedC);
              Provider symbolCategoryModelMapperProvider = retainedC.symbolCategoryModelMapperProvider;
              if (symbolCategoryModelMapperProvider == null) {
                symbolCategoryModelMapperProvider = retainedC.new SwitchingProvider<>(62);
                retainedC.symbolCategoryModelMapperProvider = symbolCategoryModelMapperProvider;
              }
              Provider provider6400 = ActivityRetainedCImpl._access$6400(retainedC);
              Provider provider3700 = ActivityRetainedCImpl._access$3700(retainedC);
              Provider provider6600 = ActivityRetainedCImpl._access$6600(retainedC);
              Provider provider2200 = DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(retainedC.outer$0$());
              Provider provider2500 = ActivityRetainedCImpl._access$2500(retainedC);
              return (T) new WatchlistViewModel_AssistedFactory(provider6200, provider3500,
                  symbolCategoryModelMapperProvider, provider6400, provider3700, provider6600, provider2200,
                  provider2500);
            }

            case 137:
              return (T) new WelcomeViewModel_AssistedFactory(
                  DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(DaggerBrokStockApp_HiltComponents_SingletonC.this));

            case 138:
              return (T) new WithdrawBankAccountSelectViewModel_AssistedFactory();

            case 139:
              return (T) new WithdrawCardSelectViewModel_AssistedFactory();

            case 140:
              return (T) new WithdrawMethodSelectViewModel_AssistedFactory();

            case 141: {
              ActivityRetainedCImpl retainedC = ActivityCImpl.this.outer$1$();
              Provider provider2500 = ActivityRetainedCImpl._access$2500(retainedC);
              Provider provider3000 = ActivityRetainedCImpl._access$3000(retainedC);
              Provider withdrawMethodsAndLimitsMapperProvider = retainedC.withdrawMethodsAndLimitsMapperProvider;
              if (withdrawMethodsAndLimitsMapperProvider == null) {
                withdrawMethodsAndLimitsMapperProvider = retainedC.new SwitchingProvider<>(117);
                retainedC.withdrawMethodsAndLimitsMapperProvider = withdrawMethodsAndLimitsMapperProvider;
              }
              Provider provider2200 = DaggerBrokStockApp_HiltComponents_SingletonC._access$2200(retainedC.outer$0$());
              Provider provider3400 = DaggerBrokStockApp_HiltComponents_SingletonC._access$3400(retainedC.outer$0$());
              Provider paymentsDataModelMapperProvider = retainedC.paymentsDataModelMapperProvider;
              if (paymentsDataModelMapperProvider == null) {
                paymentsDataModelMapperProvider = retainedC.new SwitchingProvider<>(96);
                retainedC.paymentsDataModelMapperProvider = paymentsDataModelMapperProvider;
              }
              Provider provider2800 = ActivityRetainedCImpl._access$2800(retainedC);
              return (T) new WithdrawViewModel_AssistedFactory(provider2500, provider3000,
                  withdrawMethodsAndLimitsMapperProvider, provider2200, provider3400,
                  paymentsDataModelMapperProvider, provider2800);
            }

            case 142:
              return (T) new WithdrawalDetailsViewModel_AssistedFactory(
                  ActivityRetainedCImpl._access$3000(ActivityRetainedCImpl.this));

            case 143:
              return (T) new YesNoDialogViewModel_AssistedFactory();

            default: throw new AssertionError(id);
          }
        }
      }
    }
  }
}
