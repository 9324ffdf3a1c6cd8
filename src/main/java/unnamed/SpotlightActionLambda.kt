/*
 * Logs one of two tutorial analytics events by id through the activity's main view model. Id 0
 * marks a skip and id 1 marks that everything was viewed, and both events carry the flow's
 * preferences key as the flow name.
 */
package unnamed

import com.dalneza.brokstock.MainActivity
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.spotlight.SpotlightFlow

class SpotlightActionLambda(
        private val id: Int,
        private val activity: MainActivity,
        private val flow: SpotlightFlow
) : () -> Unit {

    override fun invoke() {
        // Any other id throws NullPointerException.
        when (id) {
            0 -> {
                activity.mainActionsViewModel.analyticsManager.logEvent(AnalyticsManager.EventName.TUTORIALS_SKIP_BTN_CLICK, AnalyticsManager.ParamName.FLOW_NAME to flow.key.prefsKey)
            }
            1 -> {
                activity.mainActionsViewModel.analyticsManager.logEvent(AnalyticsManager.EventName.TUTORIALS_ALL_VIEWED, AnalyticsManager.ParamName.FLOW_NAME to flow.key.prefsKey)
            }
            else -> throw NullPointerException()
        }
    }
}
