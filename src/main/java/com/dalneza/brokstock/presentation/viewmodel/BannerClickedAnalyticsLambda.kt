/*
 * Reports a banner click on an account screen as two analytics events: first the names of all
 * steps currently held by AccountCreateApiImpl, joined into one string, then the clicked screen,
 * sent in its toString form.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.AnalyticsManager.EventName
import com.dalneza.brokstock.presentation.AnalyticsManager.ParamName
import com.dalneza.brokstock.presentation.model.AccountScreen
import com.dalneza.brokstock.utility.view.AccountCreateApiImpl

class BannerClickedAnalyticsLambda(private val model: CollectionsViewModel) :
    (AccountScreen) -> Unit {

    override fun invoke(screen: AccountScreen) {
        // The step list is read at click time, so the event carries whatever steps are present
        // when the banner is clicked.
        model.analyticsManager.logEvent(
            EventName.ACCOUNT_STEPS_RECEIVED,
            ParamName.STEPS to AccountCreateApiImpl._steps.map { it.stepName }.joinToString()
        )
        model.analyticsManager.logEvent(
            EventName.ACCOUNT_STEP_WAS_SHOWN,
            ParamName.STEP to screen.toString()
        )
    }
}
