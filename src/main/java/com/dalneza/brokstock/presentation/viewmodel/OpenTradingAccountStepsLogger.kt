/*
 * Function object that logs two analytics events for an account-creation screen through the view
 * model's analytics manager: first the full list of step names, then the screen being shown.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.AnalyticsManager.EventName.ACCOUNT_STEPS_RECEIVED
import com.dalneza.brokstock.presentation.AnalyticsManager.EventName.ACCOUNT_STEP_WAS_SHOWN
import com.dalneza.brokstock.presentation.AnalyticsManager.ParamName.STEP
import com.dalneza.brokstock.presentation.AnalyticsManager.ParamName.STEPS
import com.dalneza.brokstock.presentation.model.AccountScreen
import com.dalneza.brokstock.utility.view.AccountCreateApiImpl

class OpenTradingAccountStepsLogger(private val viewModel: ProfileAccountsViewModel)
    : (AccountScreen) -> Unit {

    override fun invoke(screen: AccountScreen) {
        viewModel.analyticsManager.logEvent(ACCOUNT_STEPS_RECEIVED, STEPS to accountStepNames)

        viewModel.analyticsManager.logEvent(ACCOUNT_STEP_WAS_SHOWN, STEP to screen.toString())
    }

    /**
     * A getter, so the step list is read again on every invoke; names are joined with the default
     * ", " separator.
     */
    private val accountStepNames get() = AccountCreateApiImpl._steps.map { it.stepName }.joinToString()
}
