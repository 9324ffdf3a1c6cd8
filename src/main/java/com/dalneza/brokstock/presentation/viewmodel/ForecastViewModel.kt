/*
 * Drives the forecast screen for one symbol: loadTradingSymbols fetches the forecast through the
 * trading interactor, maps it and builds a list of adapter rows, which it publishes as a UiState
 * that goes from Loading to either Error or Data. args must be assigned before that call, because
 * the symbol name and the standalone flag are read from it. The subscription flag lives in
 * clientRepo. subscribeSwitch flips that flag and mirrors the new value into a LiveData, and a
 * positive click in the yes/no dialog leads there. Row clicks and dialog buttons only set LiveData
 * or event values, and the observing screen acts on them.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.entity.SymbolForecastEntity
import com.dalneza.brokstock.domain.interactor.TradingInteractor
import com.dalneza.brokstock.domain.repository.ClientRepo
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.fragment.ForecastFragmentArgs
import com.dalneza.brokstock.presentation.model.DisclaimerModel
import com.dalneza.brokstock.presentation.model.InfoButtonListener
import com.dalneza.brokstock.`ForYouDirections$ActionGlobalInfoWithSubmitButtonDialogFragment`
import com.dalneza.brokstock.presentation.model.ForecastDataModel
import com.dalneza.brokstock.presentation.model.SubscribeModel
import com.dalneza.brokstock.presentation.res.ResourceHelper
import com.dalneza.brokstock.presentation.universalitems.AnalyticAdapterItem
import com.dalneza.brokstock.presentation.universalitems.GraphAdapterItem
import com.dalneza.brokstock.presentation.universalitems.PieAdapterItem
import com.dalneza.brokstock.presentation.universalitems.SpaceAdapterItem
import com.dalneza.brokstock.presentation.universalitems.TitleAdapterItem
import com.dalneza.brokstock.utility.Mapper
import com.dalneza.brokstock.utility.SingleLiveEvent
import com.dalneza.brokstock.utility.toPx
import com.dalneza.brokstock.utility.view.Paddings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ForecastViewModel(
    val forecastMapper: Mapper<SymbolForecastEntity, ForecastDataModel>,
    val tradingInteractor: TradingInteractor,
    val analyticsManager: AnalyticsManager,
    val resourceHelper: ResourceHelper,
    val clientRepo: ClientRepo
) : BaseViewModel(), IYesNoDialogConnectable {
    /**
     * Holds the screen's current UiState. loadTradingSymbols sets it to Loading and then replaces
     * it with Error or Data.
     */
    val symbolForecastModel by lazy { MutableLiveData<UiState>() }

    /**
     * Starts as false. The only write shown here also sets false, once a response has been
     * handled.
     */
    val _isInfoLoading by lazy { MutableLiveData(false) }

    /**
     * Has no value until subscribeSwitch runs. After that it carries the subscription flag as read
     * back from clientRepo.
     */
    val _isSubscribedToPush by lazy { MutableLiveData<Boolean>() }
    /**
     * Receives Unit when the notifications dialog button is tapped, as a signal for the observer.
     */
    val _settings by lazy { MutableLiveData<Unit>() }
    /**
     * Set to Unit by the subscribe row's callback. What follows is left to whoever observes it.
     */
    val _subsClick by lazy { MutableLiveData<Any>() }

    /**
     * Set to Unit when the disclaimer row's callback fires.
     */
    val _notifyDisclaimer by lazy { MutableLiveData<Any>() }

    /**
     * Must be assigned before loadTradingSymbols runs, since that method reads symbol and
     * isStandalone from it. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var args: ForecastFragmentArgs

    /**
     * Carries the id of the analyst whose row was clicked.
     */
    val openAnalyticProfileEvent: SingleLiveEvent<Long> by lazy { SingleLiveEvent<Long>() }
    /**
     * Null means no dialog event is pending. A positive click posts Close, and dialogEventHandled
     * clears it again.
     */
    private val _dialogEvent = MutableStateFlow<YesNoDialogViewModel.IncomingEvent?>(null)
    override val dialogEvent: StateFlow<YesNoDialogViewModel.IncomingEvent?> = _dialogEvent.asStateFlow()

    /**
     * A StateFlow does not re-emit a value equal to its current one. Resetting to null after each
     * event lets a later Close be delivered again.
     */
    override fun dialogEventHandled() {
        _dialogEvent.value = null
    }

    /**
     * Only logs the cancel. The subscription flag is left as it was.
     */
    override fun onNegativeDialogClick() {
        analyticsManager.logEvent(
            AnalyticsManager.EventName.SUBSCRIBE_CANCEL_BTN_CLICK,
            AnalyticsManager.ParamName.SCREEN to "forecast"
        )
    }

    override fun onPositiveDialogClick() {
        analyticsManager.logEvent(
            AnalyticsManager.EventName.SUBSCRIBE_YES_BTN_CLICK,
            AnalyticsManager.ParamName.SCREEN to "forecast"
        )

        // subscribeSwitch inverts whatever is stored, so the outcome depends on the flag at click
        // time. The dialog is asked to close only after the flag is toggled.
        subscribeSwitch()
        _dialogEvent.value = YesNoDialogViewModel.IncomingEvent.Close
    }

    /** Asks, in the info dialog, to turn notifications on; its button opens the settings. */
    fun showPushSubsDialog() = navigate(
        `ForYouDirections$ActionGlobalInfoWithSubmitButtonDialogFragment`(
            object : InfoButtonListener(
                resourceHelper.getString(R.string.forecast_enable_notifications_dialog_title),
                resourceHelper.getString(R.string.forecast_enable_notifications_dialog)
            ) {
                // Logs the tap, signals _settings, and then navigates up to leave the dialog.
                override fun onClick() {
                    analyticsManager.logEvent(
                        AnalyticsManager.EventName.SUBSCRIBE_PUSH_NOTIF_ENABLE_BTN,
                        AnalyticsManager.ParamName.SCREEN to "forecast"
                    )
                    _settings.value = Unit
                    navigateUp()
                }
            },
            null
        )
    )

    /**
     * Inverts the stored flag, then reads it back from clientRepo rather than reusing the inverted
     * value, so the LiveData shows what the repository reports. Example: a stored false is written
     * as true, and _isSubscribedToPush becomes true.
     */
    fun subscribeSwitch() {
        clientRepo.setForecastSubscribe(!clientRepo.isForecastSubscribed())
        _isSubscribedToPush.value = clientRepo.isForecastSubscribed()
    }

    /**
     * Runs in viewModelScope, so the request is cancelled along with the view model. On success
     * the rows come in this order: a heading or a spacer, the pie, the chart, the detailed title,
     * the subscribe row, one row per analyst, and finally the disclaimer.
     */
    fun loadTradingSymbols() {
        viewModelScope.launch {
            // Loading is posted before the suspending request, so the screen shows progress while
            // the request runs.
            symbolForecastModel.value = UiState.Loading
            val result = tradingInteractor.getSymbolForecast(args.symbol.name)


            // handleResponse decides which lambda runs: the unnamed one posts Error, and onSuccess
            // builds the rows. Inside onSuccess the local symbolForecastModel shadows the LiveData
            // of the same name, which is why the final write is qualified with
            // this@ForecastViewModel. The pie's total is analytics.size, the number of analyst
            // entries.
            handleResponse(
                result, {
                    symbolForecastModel.value = UiState.Error
                },
                onSuccess = { symbolForecast: SymbolForecastEntity ->

                    val symbolForecastModel = forecastMapper.map(symbolForecast)

                    val list = arrayListOf<UniversalListAdapter.ListAdapterClass>()

                    if (args.isStandalone) {
                        // In standalone mode the list opens with a heading made of the symbol
                        // name, a space and the analysts string.
                        val titleItem = TitleAdapterItem(
                            args.symbol.name + " " + resourceHelper.getString(R.string.smart_score_wall_street_analysts),
                            R.style.TextApp_H4,
                            Paddings(bottom = 16.toPx())
                        )
                        list.add(
                            UniversalListAdapter.ListAdapterClass(
                                titleItem,
                                R.layout.layout_forecast_rv_title
                            )
                        )
                    } else {
                        // When the screen is embedded, a blank spacer of the same bottom size
                        // takes the heading's place.
                        val spaceItem = SpaceAdapterItem(
                            16.toPx()
                        )
                        list.add(
                            UniversalListAdapter.ListAdapterClass(
                                spaceItem,
                                R.layout.layout_item_rv_space
                            )
                        )
                    }

                    val pieItem = PieAdapterItem(
                        currency = symbolForecastModel.currency,
                        total = symbolForecastModel.analytics.size,
                        buy = symbolForecastModel.buy,
                        hold = symbolForecastModel.hold,
                        sell = symbolForecastModel.sell,
                        avgPriceForecast = symbolForecastModel.avgPriceForecast,
                        potentialForecast = symbolForecastModel.potentialForecast,
                        consensusForecast = symbolForecastModel.consensusForecast,
                    )
                    list.add(
                        UniversalListAdapter.ListAdapterClass(
                            pieItem,
                            R.layout.layout_forecast_rv_pie
                        )
                    )

                    val graphItem = GraphAdapterItem(
                        symbolForecastModel.currency,
                        symbolForecastModel.dots,
                        symbolForecastModel.minPriceForecast,
                        symbolForecastModel.avgPriceForecast,
                        symbolForecastModel.maxPriceForecast
                    )
                    list.add(
                        UniversalListAdapter.ListAdapterClass(
                            graphItem,
                            R.layout.layout_forecast_rv_chart
                        )
                    )

                    val detailedTitleItem = TitleAdapterItem(
                        resourceHelper.getString(R.string.forecast_detailed),
                        R.style.TextApp_Body_Medium,
                        Paddings(top = 24.toPx(), bottom = 8.toPx())
                    )
                    list.add(
                        UniversalListAdapter.ListAdapterClass(
                            detailedTitleItem,
                            R.layout.layout_forecast_rv_title
                        )
                    )

                    list.add(
                        UniversalListAdapter.ListAdapterClass(
                            SubscribeModel(clientRepo.isForecastSubscribed()) { _subsClick.value = Unit },
                            R.layout.layout_forecast_rv_suscribe
                        )
                    )

                    symbolForecastModel.analytics.forEach {
                        // One row is added per analytics entry, in mapped order. An empty list
                        // adds none, which leaves the subscribe row directly before the
                        // disclaimer.
                        list.add(
                            UniversalListAdapter.ListAdapterClass(
                                AnalyticAdapterItem(
                                    it,
                                    symbolForecastModel.currency
                                ) { analyticModel ->
                                    analyticsManager.logEvent(
                                        AnalyticsManager.EventName.FORECAST_ITEM_CLICK,
                                        AnalyticsManager.ParamName.ANALYST_ID to analyticModel.id.toString(),
                                        AnalyticsManager.ParamName.ANALYST_NAME to analyticModel.name,
                                        AnalyticsManager.ParamName.ANALYST_RATING to analyticModel.rating.toString()
                                    )

                                    // After the id, name and rating are logged, the id is emitted
                                    // once so the screen can open that analyst's profile.
                                    openAnalyticProfileEvent.value = analyticModel.id
                                },
                                R.layout.layout_forecast_rv_analytic
                            )
                        )
                    }
                    list.add(
                        UniversalListAdapter.ListAdapterClass(
                            DisclaimerModel { _notifyDisclaimer.value = Unit },
                            R.layout.layout_forecast_rv_disclamer
                        )
                    )

                    this@ForecastViewModel.symbolForecastModel.value = UiState.Data(list)
                },
            )
            // Runs after handleResponse returns, whichever branch ran, so the flag is reset after
            // both success and failure.
            _isInfoLoading.value = false
        }
    }

    /**
     * Data holds the finished rows, each pairing an item with its layout resource. Loading and
     * Error carry no payload.
     */
    sealed class UiState {
        object Loading : UiState()
        object Error : UiState()
        data class Data(
            val data: List<UniversalListAdapter.ListAdapterClass>
        ) : UiState()
    }
}
