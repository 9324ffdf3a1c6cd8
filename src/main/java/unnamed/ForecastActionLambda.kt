/*
 * Handles the forecast screen's two actions by id. For id 0, a subscribed user gets one analytics
 * event and a yes/no dialog about unsubscribing, and anyone else gets a different event and a
 * subscribe-click signal. Id 1 only signals that the disclaimer should be shown.
 */
package unnamed

import com.dalneza.brokstock.`NavGraphSymbolTabsDirections$ActionGlobalYesNoDialogFragment` as ActionGlobalYesNoDialogFragment
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.NavGraphSymbolTabsDirections
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.viewmodel.ForecastViewModel

class ForecastActionLambda(
        private val id: Int,
        private val model: ForecastViewModel
) : () -> Unit {

    override fun invoke() {
        when (id) {
            0 -> {
                // Both branches tag their event with this screen parameter set to "forecast".
                val screen = AnalyticsManager.ParamName.SCREEN

                if (model.clientRepo.isForecastSubscribed()) {
                    model.analyticsManager.logEvent(AnalyticsManager.EventName.SUBSCRIBED_BTN_CLICK, screen to "forecast")

                    // The symbol's display title fills the placeholder of the unsubscribe-title
                    // string resource; String.format uses the default locale. The dialog's second
                    // argument is null.
                    model.navigate(
                            ActionGlobalYesNoDialogFragment(
                                    String.format(
                                            model.resourceHelper.getString(R.string.forecast_unsubscribe_title),
                                            model.args.symbol.displayTitle
                                    ),
                                    null
                            )
                    )
                } else {
                    model.analyticsManager.logEvent(AnalyticsManager.EventName.SUBSCRIBE_BTN_CLICK, screen to "forecast")

                    // The Unit value carries no data; observers react to the assignment itself.
                    model._subsClick.value = Unit
                }
            }
            1 -> {
                // As with the subscribe click, only the assignment of Unit matters here.
                model._notifyDisclaimer.value = Unit
            }
            else -> throw NullPointerException()
        }
    }
}
