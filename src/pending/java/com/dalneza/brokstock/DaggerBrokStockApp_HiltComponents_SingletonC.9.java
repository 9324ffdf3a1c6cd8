package com.dalneza.brokstock;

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

import javax.inject.Provider;

/**
 * The nested classes below are non-static, so every instance of them holds a reference to the
 * enclosing instance that created it and cannot be made without one.
 */
public final class DaggerBrokStockApp_HiltComponents_SingletonC extends BrokStockApp_HiltComponents.SingletonC {

  /**
   * ActivityRetainedCImpl and ActivityCImpl are inner classes, so each retained component is bound
   * to one SingletonC object and each ActivityCImpl to one retained component. A provider cached
   * in an ActivityCImpl is shared only by callers that go through that same ActivityCImpl object.
   */
  public final class ActivityRetainedCImpl extends BrokStockApp_HiltComponents.ActivityRetainedC {

    /*
     * Lazily created providers for the view-model assisted factories; each getter
     * creates its provider on first use through SwitchingProvider.
     */
    public final class ActivityCImpl extends BrokStockApp_HiltComponents.ActivityC {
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
    }
  }
}
