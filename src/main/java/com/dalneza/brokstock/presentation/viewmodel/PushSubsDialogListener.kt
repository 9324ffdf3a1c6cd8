/*
 * An info-dialog button listener that repeats the forecast screen's enable-notifications action
 * from outside the view model. It logs the tap, signals the view model's _settings LiveData and
 * then navigates up.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.model.InfoButtonListener

class PushSubsDialogListener(
    private val forecastViewModel: ForecastViewModel, confirmButtonText: String,
    cancelButtonText: String
) : InfoButtonListener(confirmButtonText, cancelButtonText) {
    override fun onClick() {
        forecastViewModel.analyticsManager.logEvent(
            AnalyticsManager.EventName.SUBSCRIBE_PUSH_NOTIF_ENABLE_BTN,
            AnalyticsManager.ParamName.SCREEN to "forecast"
        )
        forecastViewModel._settings.value = Unit
        forecastViewModel.navigateUp()
    }
}
