package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.model.InfoButtonListener

/**
 * Click listener для диалога создания
 * подписки на пуши из [InfoButtonListener]
 */
class ShowPushSubsDialogListener(
    private val viewModel: TabSymbolChartViewModel,
    title: String,
    message: String,
) : InfoButtonListener(title, message) {

    /**
     * Logs the analytics event first, then navigates up, then sets priceFollowEvent to null (no
     * symbol/price pair) to notify its observers.
     */
    override fun onClick() {
        viewModel.analyticsManager.logEvent(AnalyticsManager.EventName.SUBSCRIBE_PUSH_NOTIF_ENABLE_BTN)
        viewModel.navigateUp()
        viewModel.priceFollowEvent.value = null
    }
}
