/*
 * Acts as a screen callback that logs two analytics events through the select view model's
 * analytics manager. The first records the names of all steps AccountCreateApiImpl currently
 * holds, joined into one string. The second records which screen was shown.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.model.AccountScreen
import com.dalneza.brokstock.utility.view.AccountCreateApiImpl

class AccountStepsAnalyticsLogger(private val viewModel: AccountSelectViewModel) :
    (AccountScreen) -> Unit {
    override fun invoke(screen: AccountScreen) {
        viewModel.analyticsManager.logEvent(
            AnalyticsManager.EventName.ACCOUNT_STEPS_RECEIVED,
            AnalyticsManager.ParamName.STEPS to AccountCreateApiImpl._steps.map { it.stepName }
                .joinToString()
        )
        viewModel.analyticsManager.logEvent(
            AnalyticsManager.EventName.ACCOUNT_STEP_WAS_SHOWN,
            AnalyticsManager.ParamName.STEP to screen.toString()
        )
    }
}
