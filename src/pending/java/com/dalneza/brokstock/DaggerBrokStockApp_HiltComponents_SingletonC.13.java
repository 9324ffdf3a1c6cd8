package com.dalneza.brokstock;

import android.app.Application;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.HiltViewModelFactory;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.dalneza.brokstock.presentation.fragment.AboutFragment;
import com.dalneza.brokstock.presentation.fragment.AboutUsFragment;
import com.dalneza.brokstock.presentation.fragment.AccountAddressEditFragment;
import com.dalneza.brokstock.presentation.fragment.AccountAddressFragment;
import com.dalneza.brokstock.presentation.fragment.AccountAddressSearchFragment;
import com.dalneza.brokstock.presentation.fragment.AccountExecutionTypeDialogFragment;
import com.dalneza.brokstock.presentation.fragment.AccountSelectDialogFragment;
import com.dalneza.brokstock.presentation.fragment.AccountSelectSimpleDialogFragment;
import com.dalneza.brokstock.presentation.fragment.AccountSettingsFragment;
import com.dalneza.brokstock.presentation.fragment.AccountSettingsLeverageDialogFragment;
import com.dalneza.brokstock.presentation.fragment.AddBankAccountFragment;
import com.dalneza.brokstock.presentation.fragment.AddNewCardFragment;
import com.dalneza.brokstock.presentation.fragment.AnalyticProfileAndRecommendationsFragment;
import com.dalneza.brokstock.presentation.fragment.AuthPinFragment;
import com.dalneza.brokstock.presentation.fragment.BankAccountListFragment;
import com.dalneza.brokstock.presentation.fragment.BannerPreviewFragment;
import com.dalneza.brokstock.presentation.fragment.BonusStockDetailedInfoFragment;
import com.dalneza.brokstock.presentation.fragment.BonusStockDetailedTermsDialogFragment;
import com.dalneza.brokstock.presentation.fragment.BonusStockDetailsFragment;
import com.dalneza.brokstock.presentation.fragment.BuySellDialogFragment;
import com.dalneza.brokstock.presentation.fragment.BuySellRequoteDialogFragment;
import com.dalneza.brokstock.presentation.fragment.CardDeleteDialogFragment;
import com.dalneza.brokstock.presentation.fragment.CardListFragment;
import com.dalneza.brokstock.presentation.fragment.ChangeBaseUrlDialogFragment;
import com.dalneza.brokstock.presentation.fragment.ChangeOpenPriceFragmentDialog;
import com.dalneza.brokstock.presentation.fragment.ChartSettingsDialogFragment;
import com.dalneza.brokstock.presentation.fragment.CheckPasswordAttemptsExceedDialogFragment;
import com.dalneza.brokstock.presentation.fragment.CheckPasswordFragment;
import com.dalneza.brokstock.presentation.fragment.CheckSmsCodeFragment;
import com.dalneza.brokstock.presentation.fragment.ClosedDealDialogFragment;
import com.dalneza.brokstock.presentation.fragment.CollectionWatchlistFragment;
import com.dalneza.brokstock.presentation.fragment.CollectionsFragment;
import com.dalneza.brokstock.presentation.fragment.ComplainChatFragment;
import com.dalneza.brokstock.presentation.fragment.ComplainChatSelectFileSourceDialogFragment;
import com.dalneza.brokstock.presentation.fragment.ComplainFilesPreviewFragment;
import com.dalneza.brokstock.presentation.fragment.ComplainsFragment;
import com.dalneza.brokstock.presentation.fragment.ComplainsHistoryFragment;
import com.dalneza.brokstock.presentation.fragment.ComplainsSelectTypeDialogFragment;
import com.dalneza.brokstock.presentation.fragment.ConditionDetailDialogFragment;
import com.dalneza.brokstock.presentation.fragment.ConditionsCardOperationsFragment;
import com.dalneza.brokstock.presentation.fragment.CustomerInfoFragment;
import com.dalneza.brokstock.presentation.fragment.DealPositionDetailDialogFragment;
import com.dalneza.brokstock.presentation.fragment.DealPositionsDialogFragment;
import com.dalneza.brokstock.presentation.mapper.CurrencyMapper;
import com.ixrevan.sns.core.R$style;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import javax.inject.Provider;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Root singleton component. The nested component classes are inner classes, so each one is tied to
 * the instance that created it and reaches the root's fields through the outer reference.
 */
public final class DaggerBrokStockApp_HiltComponents_SingletonC extends BrokStockApp_HiltComponents.SingletonC {
  /**
   * Read by every fragment component when it builds its view model factory, so all fragments under
   * this root get their Application from this one module.
   */
  public final ApplicationContextModule applicationContextModule;

  /**
   * Inner class: every activity-retained component belongs to exactly one root instance.
   */
  public final class ActivityRetainedCImpl extends BrokStockApp_HiltComponents.ActivityRetainedC {

    /**
     * Inner class of the activity-retained component. Fragment components reach the view model
     * factory map through this class.
     */
    public final class ActivityCImpl extends BrokStockApp_HiltComponents.ActivityC {

      /**
       * The constructor assigns nothing, so fragment stays null until a caller sets it.
       */
      public final class FragmentCBuilder implements FragmentComponentBuilder {
        public Fragment fragment;

        public FragmentCBuilder(DaggerBrokStockApp_HiltComponents_SingletonC$1 marker) {
        }
      }

      /**
       * One instance per fragment. The fragment passed in is kept for its lifetime and is the only
       * fragment its view model factory serves.
       */
      public final class FragmentCImpl extends BrokStockApp_HiltComponents.FragmentC {
        public final Fragment fragment;

        public FragmentCImpl(Fragment fragment, DaggerBrokStockApp_HiltComponents_SingletonC$1 marker) {
          this.fragment = fragment;
        }

        // Wraps the saved-state factory so that assisted view models are created from the activity's factory map.
        @Override
        public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
          // Stored in a local so the same fragment reference is given to both factories.
          Fragment fragment = this.fragment;
          // Comes from the root component's module, not from the fragment, so it does not depend
          // on the fragment being attached.
          Application application = R$style.provideApplication(DaggerBrokStockApp_HiltComponents_SingletonC.this.applicationContextModule);
          // The key-to-provider map comes from the enclosing activity component. Every fragment in
          // the same activity therefore resolves assisted view models from one shared map.
          Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories =
              ActivityCImpl.this.getMapOfStringAndProviderOfViewModelAssistedFactoryOf();
          // May be null when the fragment was created without arguments. The same Bundle, null or
          // not, is given to both factories so their default state agrees.
          Bundle arguments = fragment.getArguments();
          // The fragment is the owner of the saved state, so view model state is saved and
          // restored under this fragment rather than the activity.
          SavedStateViewModelFactory factory = new SavedStateViewModelFactory(application, fragment, arguments);
          // Collections.singleton gives an immutable one-element set. Callers cannot add or remove
          // factories, and this wrapper is the only factory offered.
          return Collections.singleton(new HiltViewModelFactory(fragment, arguments, factory, viewModelFactories));
        }

        @Override
        public void injectAboutFragment(AboutFragment aboutFragment) {
          // Assigned directly because the fragment classes are in another package.
          // analyticsManager must stay public on each of them or this assignment no longer
          // compiles. Every inject method below takes the value from the same root-level accessor,
          // and calling one again overwrites the field.
          aboutFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectAboutUsFragment(AboutUsFragment aboutUsFragment) {
          // Same root-level source as the other inject methods.
          aboutUsFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectAccountAddressEditFragment(
            AccountAddressEditFragment accountAddressEditFragment) {
          accountAddressEditFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectAccountAddressFragment(AccountAddressFragment accountAddressFragment) {
          accountAddressFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectAccountAddressSearchFragment(
            AccountAddressSearchFragment accountAddressSearchFragment) {
          accountAddressSearchFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectAccountExecutionTypeDialogFragment(
            AccountExecutionTypeDialogFragment accountExecutionTypeDialogFragment) {
          accountExecutionTypeDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectAccountSelectDialogFragment(
            AccountSelectDialogFragment accountSelectDialogFragment) {
          accountSelectDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectAccountSelectSimpleDialogFragment(
            AccountSelectSimpleDialogFragment accountSelectSimpleDialogFragment) {
          accountSelectSimpleDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectAccountSettingsFragment(
            AccountSettingsFragment accountSettingsFragment) {
          accountSettingsFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectAccountSettingsLeverageDialogFragment(
            AccountSettingsLeverageDialogFragment accountSettingsLeverageDialogFragment) {
          accountSettingsLeverageDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectAddBankAccountFragment(AddBankAccountFragment addBankAccountFragment) {
          // Each inject method sets only the fields listed in it. A field added to a fragment
          // stays unset until a matching assignment is added here.
          addBankAccountFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectAddNewCardFragment(AddNewCardFragment addNewCardFragment) {
          addNewCardFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectAnalyticProfileAndRecommendationsFragment(
            AnalyticProfileAndRecommendationsFragment analyticProfileAndRecommendationsFragment) {
          analyticProfileAndRecommendationsFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectAuthPinFragment(AuthPinFragment authPinFragment) {
          authPinFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectBankAccountListFragment(BankAccountListFragment bankAccountListFragment) {
          bankAccountListFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectBannerPreviewFragment(BannerPreviewFragment bannerPreviewFragment) {
          bannerPreviewFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectBonusStockDetailedInfoFragment(
            BonusStockDetailedInfoFragment bonusStockDetailedInfoFragment) {
          bonusStockDetailedInfoFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectBonusStockDetailedTermsDialogFragment(
            BonusStockDetailedTermsDialogFragment bonusStockDetailedTermsDialogFragment) {
          bonusStockDetailedTermsDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectBonusStockDetailsFragment(
            BonusStockDetailsFragment bonusStockDetailsFragment) {
          bonusStockDetailsFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectBuySellDialogFragment(BuySellDialogFragment buySellDialogFragment) {
          // Injection happens only when this method is called for the fragment. Before that,
          // analyticsManager holds its default value.
          buySellDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectBuySellRequoteDialogFragment(
            BuySellRequoteDialogFragment buySellRequoteDialogFragment) {
          buySellRequoteDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectCardDeleteDialogFragment(
            CardDeleteDialogFragment cardDeleteDialogFragment) {
          cardDeleteDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectCardListFragment(CardListFragment cardListFragment) {
          cardListFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectChangeBaseUrlDialogFragment(
            ChangeBaseUrlDialogFragment changeBaseUrlDialogFragment) {
          changeBaseUrlDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectChangeOpenPriceFragmentDialog(
            ChangeOpenPriceFragmentDialog changeOpenPriceFragmentDialog) {
          changeOpenPriceFragmentDialog.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectChartSettingsDialogFragment(
            ChartSettingsDialogFragment chartSettingsDialogFragment) {
          chartSettingsDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectCheckPasswordAttemptsExceedDialogFragment(
            CheckPasswordAttemptsExceedDialogFragment checkPasswordAttemptsExceedDialogFragment) {
          checkPasswordAttemptsExceedDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectCheckPasswordFragment(CheckPasswordFragment checkPasswordFragment) {
          checkPasswordFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectCheckSmsCodeFragment(CheckSmsCodeFragment checkSmsCodeFragment) {
          checkSmsCodeFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectClosedDealDialogFragment(
            ClosedDealDialogFragment closedDealDialogFragment) {
          closedDealDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectCollectionWatchlistFragment(
            CollectionWatchlistFragment collectionWatchlistFragment) {
          collectionWatchlistFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectCollectionsFragment(CollectionsFragment collectionsFragment) {
          collectionsFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectComplainChatFragment(ComplainChatFragment complainChatFragment) {
          complainChatFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectComplainChatSelectFileSourceDialogFragment(
            ComplainChatSelectFileSourceDialogFragment complainChatSelectFileSourceDialogFragment) {
          complainChatSelectFileSourceDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectComplainFilesPreviewFragment(
            ComplainFilesPreviewFragment complainFilesPreviewFragment) {
          complainFilesPreviewFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectComplainsFragment(ComplainsFragment complainsFragment) {
          complainsFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectComplainsHistoryFragment(
            ComplainsHistoryFragment complainsHistoryFragment) {
          complainsHistoryFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectComplainsSelectTypeDialogFragment(
            ComplainsSelectTypeDialogFragment complainsSelectTypeDialogFragment) {
          complainsSelectTypeDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectConditionDetailDialogFragment(
            ConditionDetailDialogFragment conditionDetailDialogFragment) {
          conditionDetailDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectConditionsCardOperationsFragment(
            ConditionsCardOperationsFragment conditionsCardOperationsFragment) {
          conditionsCardOperationsFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectCustomerInfoFragment(CustomerInfoFragment customerInfoFragment) {
          customerInfoFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectDealPositionDetailDialogFragment(
            DealPositionDetailDialogFragment dealPositionDetailDialogFragment) {
          dealPositionDetailDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectDealPositionsDialogFragment(
            DealPositionsDialogFragment dealPositionsDialogFragment) {
          // The only inject method that sets more than one field. Both assignments must stay in
          // place for the dialog to have both dependencies.
          dealPositionsDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
          // A new CurrencyMapper is constructed on every call rather than taken from the root
          // component, so each injected dialog gets its own instance. currencyMapper must also be
          // public for this cross-package assignment.
          dealPositionsDialogFragment.currencyMapper = new CurrencyMapper();
        }
      }
    }
  }
}
