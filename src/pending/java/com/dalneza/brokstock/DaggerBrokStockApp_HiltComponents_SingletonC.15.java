package com.dalneza.brokstock;
import com.dalneza.brokstock.presentation.fragment.ReferralProgramDetailsDialogFragment;
import com.dalneza.brokstock.presentation.fragment.ReferralProgramFragment;
import com.dalneza.brokstock.presentation.fragment.ReferralPromoDialogFragment;
import com.dalneza.brokstock.presentation.fragment.ReplenishmentExternalFragment;
import com.dalneza.brokstock.presentation.fragment.ReplenishmentFragment;
import com.dalneza.brokstock.presentation.fragment.SelectionOfBannersFragment;
import com.dalneza.brokstock.presentation.fragment.SetFingerprintFragment;
import com.dalneza.brokstock.presentation.fragment.SetPasswordFragment;
import com.dalneza.brokstock.presentation.fragment.SetPinFragment;
import com.dalneza.brokstock.presentation.fragment.SignOutConfirmDialogFragment;
import com.dalneza.brokstock.presentation.fragment.SignupFragment;
import com.dalneza.brokstock.presentation.fragment.SlTpSelectDialogFragment;
import com.dalneza.brokstock.presentation.fragment.SlTpSetDialogFragment;
import com.dalneza.brokstock.presentation.fragment.SmartScoreFragment;
import com.dalneza.brokstock.presentation.fragment.SmartScoreWhatIsFragment;
import com.dalneza.brokstock.presentation.fragment.SymbolReachPriceDialogFragment;
import com.dalneza.brokstock.presentation.fragment.SymbolSearchFeedbackDialogFragment;
import com.dalneza.brokstock.presentation.fragment.SymbolSelectDialogFragment;
import com.dalneza.brokstock.presentation.fragment.SymbolSortingDialogFragment;
import com.dalneza.brokstock.presentation.fragment.TabSymbolAboutFragment;
import com.dalneza.brokstock.presentation.fragment.TabSymbolChartFragment;
import com.dalneza.brokstock.presentation.fragment.TabSymbolEventDescriptionDialog;
import com.dalneza.brokstock.presentation.fragment.TabSymbolEventsFilterSelectorDialog;
import com.dalneza.brokstock.presentation.fragment.TabSymbolEventsFragment;
import com.dalneza.brokstock.presentation.fragment.TabSymbolFragment;
import com.dalneza.brokstock.presentation.fragment.TabSymbolIndicatorsFragment;
import com.dalneza.brokstock.presentation.fragment.TabSymbolNewsDetailDialog;
import com.dalneza.brokstock.presentation.fragment.TabSymbolNewsFragment;
import com.dalneza.brokstock.presentation.fragment.TabSymbolSpecsFragment;
import com.dalneza.brokstock.presentation.fragment.TitleTextDialogFragment;
import com.dalneza.brokstock.presentation.fragment.TitleTextLoadingDescriptionDialog;
import com.dalneza.brokstock.presentation.fragment.ToolTipDialogFragment;
import com.dalneza.brokstock.presentation.fragment.TradingFragment;
import com.dalneza.brokstock.presentation.fragment.UserDeletedFragment;
import com.dalneza.brokstock.presentation.fragment.UserSuspendedDialogFragment;
import com.dalneza.brokstock.presentation.fragment.WatchlistFragment;
import com.dalneza.brokstock.presentation.fragment.WatchlistSearchFragment;
import com.dalneza.brokstock.presentation.fragment.WelcomeFragment;
import com.dalneza.brokstock.presentation.fragment.WithdrawBankAccountSelectDialogFragment;
import com.dalneza.brokstock.presentation.fragment.WithdrawCardSelectDialogFragment;
import com.dalneza.brokstock.presentation.fragment.WithdrawFragment;
import com.dalneza.brokstock.presentation.fragment.WithdrawMethodSelectDialogFragment;
import com.dalneza.brokstock.presentation.fragment.WithdrawalDetailsFragment;
import com.dalneza.brokstock.presentation.fragment.YesNoDialogFragment;

/**
 * Root of the component tree. The nested components below hold no reference of their own to the
 * application-level source of analyticsManager. They reach it through
 * DaggerBrokStockApp_HiltComponents_SingletonC.this, so any value they read here comes from this
 * one outer instance.
 */
public final class DaggerBrokStockApp_HiltComponents_SingletonC extends BrokStockApp_HiltComponents.SingletonC {

  /**
   * Inner, non-static class, so every instance is bound to the singleton component that created it
   * and cannot be built without one.
   */
  public final class ActivityRetainedCImpl extends BrokStockApp_HiltComponents.ActivityRetainedC {

    /**
     * Nested inside ActivityRetainedCImpl for the same reason, giving the chain singleton,
     * activity-retained, activity, fragment that the Hilt scope hierarchy follows. Moving any
     * class out of this nesting breaks the qualified this references further down.
     */
    public final class ActivityCImpl extends BrokStockApp_HiltComponents.ActivityC {

      /**
       * Fragment-level component. Every inject method here assigns exactly one field,
       * analyticsManager, and always takes it from the singleton component, never from an
       * activity- or fragment-level source. A fragment that needs more injected fields gets
       * nothing extra from these methods.
       */
      public final class FragmentCImpl extends BrokStockApp_HiltComponents.FragmentC {

        /**
         * Overrides a declaration on FragmentC, so the method name and parameter type must match
         * it exactly. Renaming or moving a fragment class means changing both sides together.
         */
        @Override
        public void injectReferralProgramDetailsDialogFragment(ReferralProgramDetailsDialogFragment referralProgramDetailsDialogFragment) {
          // The fragments live in another package, so this direct assignment compiles only while
          // analyticsManager stays public and non-final on each fragment. A null argument fails
          // here with a NullPointerException. Until this line runs the field holds its default
          // null, so the fragment must not read it before injection.
          referralProgramDetailsDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectReferralProgramFragment(ReferralProgramFragment referralProgramFragment) {
          // Calling this again on the same fragment just overwrites the field. Whether the new
          // value is the same object as before depends on _access$800, not on this method.
          referralProgramFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectReferralPromoDialogFragment(ReferralPromoDialogFragment referralPromoDialogFragment) {
          referralPromoDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectReplenishmentExternalFragment(ReplenishmentExternalFragment replenishmentExternalFragment) {
          replenishmentExternalFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectReplenishmentFragment(ReplenishmentFragment replenishmentFragment) {
          replenishmentFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectSelectionOfBannersFragment(SelectionOfBannersFragment selectionOfBannersFragment) {
          selectionOfBannersFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectSetFingerprintFragment(SetFingerprintFragment setFingerprintFragment) {
          setFingerprintFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectSetPasswordFragment(SetPasswordFragment setPasswordFragment) {
          setPasswordFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectSetPinFragment(SetPinFragment setPinFragment) {
          setPinFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectSignOutConfirmDialogFragment(SignOutConfirmDialogFragment signOutConfirmDialogFragment) {
          signOutConfirmDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectSignupFragment(SignupFragment signupFragment) {
          signupFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectSlTpSelectDialogFragment(SlTpSelectDialogFragment slTpSelectDialogFragment) {
          slTpSelectDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectSlTpSetDialogFragment(SlTpSetDialogFragment slTpSetDialogFragment) {
          slTpSetDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectSmartScoreFragment(SmartScoreFragment smartScoreFragment) {
          smartScoreFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectSmartScoreWhatIsFragment(SmartScoreWhatIsFragment smartScoreWhatIsFragment) {
          smartScoreWhatIsFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectSymbolReachPriceDialogFragment(SymbolReachPriceDialogFragment symbolReachPriceDialogFragment) {
          symbolReachPriceDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectSymbolSearchFeedbackDialogFragment(SymbolSearchFeedbackDialogFragment symbolSearchFeedbackDialogFragment) {
          symbolSearchFeedbackDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectSymbolSelectDialogFragment(SymbolSelectDialogFragment symbolSelectDialogFragment) {
          symbolSelectDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectSymbolSortingDialogFragment(SymbolSortingDialogFragment symbolSortingDialogFragment) {
          symbolSortingDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectTabSymbolAboutFragment(TabSymbolAboutFragment tabSymbolAboutFragment) {
          tabSymbolAboutFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectTabSymbolChartFragment(TabSymbolChartFragment tabSymbolChartFragment) {
          tabSymbolChartFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectTabSymbolEventDescriptionDialog(TabSymbolEventDescriptionDialog tabSymbolEventDescriptionDialog) {
          tabSymbolEventDescriptionDialog.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectTabSymbolEventsFilterSelectorDialog(TabSymbolEventsFilterSelectorDialog tabSymbolEventsFilterSelectorDialog) {
          tabSymbolEventsFilterSelectorDialog.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectTabSymbolEventsFragment(TabSymbolEventsFragment tabSymbolEventsFragment) {
          tabSymbolEventsFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectTabSymbolFragment(TabSymbolFragment tabSymbolFragment) {
          tabSymbolFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectTabSymbolIndicatorsFragment(TabSymbolIndicatorsFragment tabSymbolIndicatorsFragment) {
          tabSymbolIndicatorsFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectTabSymbolNewsDetailDialog(TabSymbolNewsDetailDialog tabSymbolNewsDetailDialog) {
          tabSymbolNewsDetailDialog.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectTabSymbolNewsFragment(TabSymbolNewsFragment tabSymbolNewsFragment) {
          tabSymbolNewsFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectTabSymbolSpecsFragment(TabSymbolSpecsFragment tabSymbolSpecsFragment) {
          tabSymbolSpecsFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectTitleTextDialogFragment(TitleTextDialogFragment titleTextDialogFragment) {
          titleTextDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectTitleTextLoadingDescriptionDialog(TitleTextLoadingDescriptionDialog titleTextLoadingDescriptionDialog) {
          titleTextLoadingDescriptionDialog.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectToolTipDialogFragment(ToolTipDialogFragment toolTipDialogFragment) {
          toolTipDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectTradingFragment(TradingFragment tradingFragment) {
          tradingFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectUserDeletedFragment(UserDeletedFragment userDeletedFragment) {
          userDeletedFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectUserSuspendedDialogFragment(UserSuspendedDialogFragment userSuspendedDialogFragment) {
          userSuspendedDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectWatchlistFragment(WatchlistFragment watchlistFragment) {
          watchlistFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectWatchlistSearchFragment(WatchlistSearchFragment watchlistSearchFragment) {
          watchlistSearchFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectWelcomeFragment(WelcomeFragment welcomeFragment) {
          welcomeFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectWithdrawBankAccountSelectDialogFragment(WithdrawBankAccountSelectDialogFragment withdrawBankAccountSelectDialogFragment) {
          withdrawBankAccountSelectDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectWithdrawCardSelectDialogFragment(WithdrawCardSelectDialogFragment withdrawCardSelectDialogFragment) {
          withdrawCardSelectDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectWithdrawFragment(WithdrawFragment withdrawFragment) {
          withdrawFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectWithdrawMethodSelectDialogFragment(WithdrawMethodSelectDialogFragment withdrawMethodSelectDialogFragment) {
          withdrawMethodSelectDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        /**
         * The method name says Withdrawal while the neighbouring withdraw methods say Withdraw. It
         * follows the fragment class name as it stands, so a search by the other spelling will
         * miss it.
         */
        @Override
        public void injectWithdrawalDetailsFragment(WithdrawalDetailsFragment withdrawalDetailsFragment) {
          withdrawalDetailsFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectYesNoDialogFragment(YesNoDialogFragment yesNoDialogFragment) {
          yesNoDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }
      }
    }
  }
}
