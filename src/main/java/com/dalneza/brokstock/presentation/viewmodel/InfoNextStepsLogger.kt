/*
 * Logs the received step names and the shown screen as two analytics events whenever the
 * account-creation API reports a screen after the info step.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.model.AccountScreen
import com.dalneza.brokstock.utility.view.AccountCreateApiImpl

class InfoNextStepsLogger(private val viewModel: OpenAccountInfoViewModel): (AccountScreen) -> Unit{
    override fun invoke(screen: AccountScreen) {
        // The static AccountCreateApiImpl._steps list is mapped to names and joined with ", ", so
        // steps a and b give "a, b".
        viewModel.analyticsManager.logEvent(AnalyticsManager.EventName.ACCOUNT_STEPS_RECEIVED,
            AnalyticsManager.ParamName.STEPS to AccountCreateApiImpl._steps.map { it.stepName }.joinToString())
        viewModel.analyticsManager.logEvent(AnalyticsManager.EventName.ACCOUNT_STEP_WAS_SHOWN,
            AnalyticsManager.ParamName.STEP to screen.toString())
    }
}
