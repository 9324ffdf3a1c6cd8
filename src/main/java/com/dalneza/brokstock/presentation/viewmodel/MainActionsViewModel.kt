/*
 * Decides whether to show a spotlight tutorial flow and emits it to observers through a
 * single-fire LiveData. showSpotlight asks SpotlightInteractor whether the flow's prefs key should
 * be shown. If so, it logs an analytics event, posts the flow and then marks the key as shown. It
 * also exposes a LiveData for resetting to the auth screen.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalneza.brokstock.domain.interactor.SpotlightInteractor
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.spotlight.SpotlightFlow
import com.dalneza.brokstock.presentation.spotlight.SpotlightFlowKey
import com.dalneza.brokstock.presentation.spotlight.SpotlightScreen
import com.dalneza.brokstock.utility.SingleLiveEvent
import kotlinx.coroutines.launch
import timber.log.Timber

class MainActionsViewModel(
    private val interactor: SpotlightInteractor,
    internal val analyticsManager: AnalyticsManager,
) : ViewModel() {

    private val _spotlights by lazy { SingleLiveEvent<SpotlightFlow>() }
    /**
     * Reading _spotlights here resolves its lazy delegate as soon as the view model is
     * constructed.
     */
    val spotlights: LiveData<SpotlightFlow> = _spotlights

    fun showSpotlight(
        key: SpotlightFlowKey,
        flow: List<SpotlightScreen>,
    ) {
        Timber.d("showSpotlight - $key; $flow")
        viewModelScope.launch {
            if (interactor.shouldShowSpotlight(key.prefsKey)) {
                Timber.d("spotlight started - $key")
                analyticsManager.logEvent(
                    AnalyticsManager.EventName.TUTORIALS_FIRST_SCREEN,
                    AnalyticsManager.ParamName.FLOW_NAME to key.prefsKey
                )
                // postValue lets the value be emitted from whichever thread the coroutine resumes
                // on.
                _spotlights.postValue(SpotlightFlow(key, flow))
                // The key is marked shown only after the flow is posted. When shouldShowSpotlight
                // returns false, nothing is logged or emitted.
                interactor.setSpotlightShown(key.prefsKey, true)
            }
        }
    }

    val _actionResetToAuth by lazy { SingleLiveEvent<Unit>() }
    val actionResetToAuth: LiveData<Unit> = _actionResetToAuth

}
