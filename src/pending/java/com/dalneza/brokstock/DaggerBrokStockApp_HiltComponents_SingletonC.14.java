package com.dalneza.brokstock;
import com.dalneza.brokstock.presentation.fragment.DeveloperReportFragment;
import com.dalneza.brokstock.presentation.fragment.ForecastFragment;
import com.dalneza.brokstock.presentation.fragment.FullscreenChartFragment;
import com.dalneza.brokstock.presentation.fragment.GiftStockTradingSessionClosedFragmentDialog;
import com.dalneza.brokstock.presentation.fragment.HelpFragment;
import com.dalneza.brokstock.presentation.fragment.HistoryOperationsFragment;
import com.dalneza.brokstock.presentation.fragment.HomeFragment;
import com.dalneza.brokstock.presentation.fragment.IdentityVerificationFragment;
import com.dalneza.brokstock.presentation.fragment.IdentityVerifyAttemptsExceedDialogFragment;
import com.dalneza.brokstock.presentation.fragment.InfoWithSubmitButtonDialogFragment;
import com.dalneza.brokstock.presentation.fragment.LeverageChangeWarningDialogFragment;
import com.dalneza.brokstock.presentation.fragment.LiveTexChatFragment;
import com.dalneza.brokstock.presentation.fragment.LogFragment;
import com.dalneza.brokstock.presentation.fragment.MarginTradingWarningDialog;
import com.dalneza.brokstock.presentation.fragment.NewsDetailFragment;
import com.dalneza.brokstock.presentation.fragment.NewsFragment;
import com.dalneza.brokstock.presentation.fragment.OpenAccountApplicantFormFragment;
import com.dalneza.brokstock.presentation.fragment.OpenAccountDocsFragment;
import com.dalneza.brokstock.presentation.fragment.OpenAccountEmploymentSelectDialogFragment;
import com.dalneza.brokstock.presentation.fragment.OpenAccountInfoFragment;
import com.dalneza.brokstock.presentation.fragment.OpenAccountInitFragment;
import com.dalneza.brokstock.presentation.fragment.OpenAccountStatusFragment;
import com.dalneza.brokstock.presentation.fragment.OpenAccountTermsDetailFragment;
import com.dalneza.brokstock.presentation.fragment.OpenAccountTermsListDialogFragment;
import com.dalneza.brokstock.presentation.fragment.OpenedPositionCloseDialogFragment;
import com.dalneza.brokstock.presentation.fragment.OpenedPositionCloseHomeDialogFragment;
import com.dalneza.brokstock.presentation.fragment.OpenedPositionDetailedFragmentDialog;
import com.dalneza.brokstock.presentation.fragment.OperationsInfoDialogFragment;
import com.dalneza.brokstock.presentation.fragment.OrderStateChangedFragment;
import com.dalneza.brokstock.presentation.fragment.OrderTypeSelectDialogFragment;
import com.dalneza.brokstock.presentation.fragment.PaymentsFragment;
import com.dalneza.brokstock.presentation.fragment.PaymentsHistoryFragment;
import com.dalneza.brokstock.presentation.fragment.PaymentsHistoryItemDetailDialogFragment;
import com.dalneza.brokstock.presentation.fragment.PendingOrderCloseDialogFragment;
import com.dalneza.brokstock.presentation.fragment.PendingOrderDetailedFragmentDialog;
import com.dalneza.brokstock.presentation.fragment.PendingOrdersFragment;
import com.dalneza.brokstock.presentation.fragment.PortfolioAnalysisFragment;
import com.dalneza.brokstock.presentation.fragment.PortfolioFragment;
import com.dalneza.brokstock.presentation.fragment.PortfolioGiftStockDetailedFragmentDialog;
import com.dalneza.brokstock.presentation.fragment.PortfolioGiftStockSellFragmentDialog;
import com.dalneza.brokstock.presentation.fragment.ProfileAccountsFragment;
import com.dalneza.brokstock.presentation.fragment.ProfileFragment;
import com.dalneza.brokstock.presentation.fragment.PromoListFragment;
import com.dalneza.brokstock.presentation.fragment.QuoteLatencyTooltipDialogFragment;
import com.dalneza.brokstock.presentation.fragment.ReceivedBonusStockCongratsFragment;
import com.dalneza.brokstock.presentation.fragment.ReceivedBonusStockOpenedFragment;
import com.dalneza.brokstock.presentation.fragment.ReferralOpenAccountDialogFragment;

/**
 * Outermost component. Every nested implementation below reaches it through
 * DaggerBrokStockApp_HiltComponents_SingletonC.this, so one instance of this class is the source
 * for every fragment field set further down.
 */
public final class DaggerBrokStockApp_HiltComponents_SingletonC extends BrokStockApp_HiltComponents.SingletonC {
  /**
   * Declared as an inner, not static, class. An ActivityRetainedCImpl can only be created through
   * an existing instance of the outer component, and it keeps a reference to that instance.
   */
  public final class ActivityRetainedCImpl extends BrokStockApp_HiltComponents.ActivityRetainedC {
    /**
     * Also an inner class, so each ActivityCImpl is bound to one ActivityRetainedCImpl and,
     * through it, to the outer component.
     */
    public final class ActivityCImpl extends BrokStockApp_HiltComponents.ActivityC {
      /**
       * Every inject method here sets exactly one field, analyticsManager, and touches nothing
       * else on the fragment. The value is never taken from this class, ActivityCImpl or
       * ActivityRetainedCImpl. It always comes from the outermost instance, so fragments hosted in
       * different activities are fed by the same component object. Whether they also share one
       * analyticsManager object is decided by _access$800. Each fragment type has its own method.
       * A fragment type with no method here receives no value from this class.
       */
      public final class FragmentCImpl extends BrokStockApp_HiltComponents.FragmentC   {
        /**
         * The fragment classes are in the presentation.fragment package, and this class does not
         * extend them. So analyticsManager must stay public on each of them. Narrowing its
         * visibility or renaming it breaks the matching assignment in this class.
         */
        @Override
        public void injectDeveloperReportFragment(DeveloperReportFragment developerReportFragment) {
          // The argument is always the outermost instance, never the fragment, so the value does
          // not depend on which fragment is being injected. A null fragment makes this assignment
          // throw NullPointerException. Injecting the same fragment a second time overwrites
          // whatever the field already held.
          developerReportFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectForecastFragment(ForecastFragment forecastFragment) {
          forecastFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectFullscreenChartFragment(FullscreenChartFragment fullscreenChartFragment) {
          fullscreenChartFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectGiftStockTradingSessionClosedFragmentDialog(
            GiftStockTradingSessionClosedFragmentDialog giftStockTradingSessionClosedFragmentDialog) {
          giftStockTradingSessionClosedFragmentDialog.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectHelpFragment(HelpFragment helpFragment) {
          helpFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectHistoryOperationsFragment(
            HistoryOperationsFragment historyOperationsFragment) {
          historyOperationsFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectHomeFragment(HomeFragment homeFragment) {
          homeFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectIdentityVerificationFragment(
            IdentityVerificationFragment identityVerificationFragment) {
          identityVerificationFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectIdentityVerifyAttemptsExceedDialogFragment(
            IdentityVerifyAttemptsExceedDialogFragment identityVerifyAttemptsExceedDialogFragment) {
          identityVerifyAttemptsExceedDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectInfoWithSubmitButtonDialogFragment(
            InfoWithSubmitButtonDialogFragment infoWithSubmitButtonDialogFragment) {
          infoWithSubmitButtonDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectLeverageChangeWarningDialogFragment(
            LeverageChangeWarningDialogFragment leverageChangeWarningDialogFragment) {
          leverageChangeWarningDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectLiveTexChatFragment(LiveTexChatFragment liveTexChatFragment) {
          liveTexChatFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectLogFragment(LogFragment logFragment) {
          logFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectMarginTradingWarningDialog(
            MarginTradingWarningDialog marginTradingWarningDialog) {
          marginTradingWarningDialog.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectNewsDetailFragment(NewsDetailFragment newsDetailFragment) {
          newsDetailFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectNewsFragment(NewsFragment newsFragment) {
          newsFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectOpenAccountApplicantFormFragment(
            OpenAccountApplicantFormFragment openAccountApplicantFormFragment) {
          openAccountApplicantFormFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectOpenAccountDocsFragment(OpenAccountDocsFragment openAccountDocsFragment) {
          openAccountDocsFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectOpenAccountEmploymentSelectDialogFragment(
            OpenAccountEmploymentSelectDialogFragment openAccountEmploymentSelectDialogFragment) {
          openAccountEmploymentSelectDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectOpenAccountInfoFragment(OpenAccountInfoFragment openAccountInfoFragment) {
          openAccountInfoFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectOpenAccountInitFragment(OpenAccountInitFragment openAccountInitFragment) {
          openAccountInitFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectOpenAccountStatusFragment(
            OpenAccountStatusFragment openAccountStatusFragment) {
          openAccountStatusFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectOpenAccountTermsDetailFragment(
            OpenAccountTermsDetailFragment openAccountTermsDetailFragment) {
          openAccountTermsDetailFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectOpenAccountTermsListDialogFragment(
            OpenAccountTermsListDialogFragment openAccountTermsListDialogFragment) {
          openAccountTermsListDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectOpenedPositionCloseDialogFragment(
            OpenedPositionCloseDialogFragment openedPositionCloseDialogFragment) {
          openedPositionCloseDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectOpenedPositionCloseHomeDialogFragment(
            OpenedPositionCloseHomeDialogFragment openedPositionCloseHomeDialogFragment) {
          openedPositionCloseHomeDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectOpenedPositionDetailedFragmentDialog(
            OpenedPositionDetailedFragmentDialog openedPositionDetailedFragmentDialog) {
          openedPositionDetailedFragmentDialog.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectOperationsInfoDialogFragment(
            OperationsInfoDialogFragment operationsInfoDialogFragment) {
          operationsInfoDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectOrderStateChangedFragment(
            OrderStateChangedFragment orderStateChangedFragment) {
          orderStateChangedFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectOrderTypeSelectDialogFragment(
            OrderTypeSelectDialogFragment orderTypeSelectDialogFragment) {
          orderTypeSelectDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectPaymentsFragment(PaymentsFragment paymentsFragment) {
          paymentsFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectPaymentsHistoryFragment(PaymentsHistoryFragment paymentsHistoryFragment) {
          paymentsHistoryFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectPaymentsHistoryItemDetailDialogFragment(
            PaymentsHistoryItemDetailDialogFragment paymentsHistoryItemDetailDialogFragment) {
          paymentsHistoryItemDetailDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectPendingOrderCloseDialogFragment(
            PendingOrderCloseDialogFragment pendingOrderCloseDialogFragment) {
          pendingOrderCloseDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectPendingOrderDetailedFragmentDialog(
            PendingOrderDetailedFragmentDialog pendingOrderDetailedFragmentDialog) {
          pendingOrderDetailedFragmentDialog.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectPendingOrdersFragment(PendingOrdersFragment pendingOrdersFragment) {
          pendingOrdersFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectPortfolioAnalysisFragment(
            PortfolioAnalysisFragment portfolioAnalysisFragment) {
          portfolioAnalysisFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectPortfolioFragment(PortfolioFragment portfolioFragment) {
          portfolioFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectPortfolioGiftStockDetailedFragmentDialog(
            PortfolioGiftStockDetailedFragmentDialog portfolioGiftStockDetailedFragmentDialog) {
          portfolioGiftStockDetailedFragmentDialog.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectPortfolioGiftStockSellFragmentDialog(
            PortfolioGiftStockSellFragmentDialog portfolioGiftStockSellFragmentDialog) {
          portfolioGiftStockSellFragmentDialog.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectProfileAccountsFragment(ProfileAccountsFragment profileAccountsFragment) {
          profileAccountsFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectProfileFragment(ProfileFragment profileFragment) {
          profileFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectPromoListFragment(PromoListFragment promoListFragment) {
          promoListFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectQuoteLatencyTooltipDialogFragment(
            QuoteLatencyTooltipDialogFragment quoteLatencyTooltipDialogFragment) {
          quoteLatencyTooltipDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectReceivedBonusStockCongratsFragment(
            ReceivedBonusStockCongratsFragment receivedBonusStockCongratsFragment) {
          receivedBonusStockCongratsFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectReceivedBonusStockOpenedFragment(
            ReceivedBonusStockOpenedFragment receivedBonusStockOpenedFragment) {
          receivedBonusStockOpenedFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

        @Override
        public void injectReferralOpenAccountDialogFragment(
            ReferralOpenAccountDialogFragment referralOpenAccountDialogFragment) {
          referralOpenAccountDialogFragment.analyticsManager = DaggerBrokStockApp_HiltComponents_SingletonC._access$800(DaggerBrokStockApp_HiltComponents_SingletonC.this);
        }

      }
    }
  }

}
