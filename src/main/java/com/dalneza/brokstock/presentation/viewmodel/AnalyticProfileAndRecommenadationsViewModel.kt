/*
 * Drives an analyst screen from one analyst id held in _analyticId. Two mediators copy that id:
 * one switches to a paged list of the analyst's forecasts, and the other switches to a profile
 * load and a follow-state lookup. Each mediator can also be re-fired by its own Boolean updater.
 * The profile load toggles the loading and error LiveData around a suspend call, and
 * getIndicatorsUIState folds loading, error and profile into one Loading, Error or Data state. The
 * yes/no dialog's positive click toggles following, and separate streams serve quotes for the
 * visible symbols and navigation.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.triggerObserver
import com.dalneza.brokstock.utility.updateValue

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.map

import com.dalneza.brokstock.domain.entity.ForecastAnalystProfileEntity
import com.dalneza.brokstock.domain.entity.QuoteEntity
import com.dalneza.brokstock.domain.entity.forecast_recommendation.ForecastRecommendationEntity
import com.dalneza.brokstock.domain.interactor.ClientInteractor
import com.dalneza.brokstock.domain.interactor.TradingInteractor
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.ForYouDirections
import com.dalneza.brokstock.`ForYouDirections$ActionGlobalInfoWithSubmitButtonDialogFragment`
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.model.InfoButtonListener
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.model.ForecastAnalystProfileModel
import com.dalneza.brokstock.presentation.model.QuoteModel
import com.dalneza.brokstock.presentation.model.SymbolTradingModel
import com.dalneza.brokstock.presentation.model.forecat_recommendation.ForecastRecommendationInstrumentModel
import com.dalneza.brokstock.presentation.model.forecat_recommendation.ForecastRecommendationModel
import com.dalneza.brokstock.presentation.res.ResourceHelper
import com.dalneza.brokstock.presentation.viewmodel.YesNoDialogViewModel.IncomingEvent
import com.dalneza.brokstock.utility.Mapper
import com.dalneza.brokstock.utility.SingleLiveEvent

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

class AnalyticProfileAndRecommenadationsViewModel(
    private val tradingInteractor: TradingInteractor,
    internal val resourceHelper: ResourceHelper,
    private val clientInteractor: ClientInteractor,
    private val quoteModelMapper: Mapper<QuoteEntity, QuoteModel>,
    private val forecastInstrumentToSymbolTradingMapper: Mapper<ForecastRecommendationInstrumentModel, SymbolTradingModel>,
    private val analystProfileMapper: Mapper<ForecastAnalystProfileEntity, ForecastAnalystProfileModel>,
    private val analystForecastMapper: Mapper<ForecastRecommendationEntity, ForecastRecommendationModel>,
    private val analyticsManager: AnalyticsManager,
): BaseViewModel(), IYesNoDialogConnectable {

    /**
     * Set from outside; each new id flows into both mediators below, so forecasts, profile and
     * follow state all reload for it.
     */
    internal val _analyticId: MutableLiveData<Long> by lazy { MutableLiveData() }
    internal val _analystForecastsUpdater: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    /**
     * Passes on every id from _analyticId; a true from _analystForecastsUpdater calls
     * triggerObserver on this mediator, while a false is ignored.
     */
    private val _analystIdLoadForecast: MediatorLiveData<Long> by lazy {
        MediatorLiveData<Long>().apply {
            addSource(_analyticId) {
                value = it
            }
            addSource(_analystForecastsUpdater) {
                if (it) {
                    this.triggerObserver()
                }
            }
        }
    }

    /**
     * Each id replaces the previous paging stream; every entity is mapped to a model, and cachedIn
     * keeps loaded pages in viewModelScope so later collectors reuse them.
     */
    val _forecast =
        _analystIdLoadForecast.switchMap {
            tradingInteractor
                .getForecastAnalystRecommendations(it)
                .map { pagingData ->
                    pagingData.map { analystForecastMapper.map(it) }
                }
                .cachedIn(viewModelScope)
                .asLiveData(viewModelScope.coroutineContext)
        }

    ////Profile
    private val _indicatorsLoading: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    private val _indicatorsError: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    internal val _analystProfileUpdater: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    /**
     * Each new list replaces the previous quote subscription through switchMap; an empty list
     * calls quotesFlow with no symbols.
     */
    internal val _visibleSymbols: MutableLiveData<List<String>> by lazy { MutableLiveData() }
    val quotes: LiveData<QuoteModel> by lazy {
        _visibleSymbols.switchMap { symbols ->
            tradingInteractor.quotesFlow(*symbols.toTypedArray())
                .map { quoteModelMapper.map(it) }.asLiveData()
        }
    }

    /**
     * Null means no pending dialog event; dialogEventHandled puts it back to null after the dialog
     * consumes one.
     */
    private val _dialogEvent = MutableStateFlow<IncomingEvent?>(null)
    override val dialogEvent = _dialogEvent.asStateFlow()

    /**
     * Same wiring as the forecast mediator, re-fired by _analystProfileUpdater; it also drives the
     * follow-state mediator.
     */
    private val _analystIdLoadProfile: MediatorLiveData<Long> by lazy {
        MediatorLiveData<Long>().apply {
            addSource(_analyticId) {
                value = it
            }
            addSource(_analystProfileUpdater) {
                if (it) {
                    this.triggerObserver()
                }
            }
        }
    }

    /**
     * Loading goes true before the suspend load and false only after emit, so observers see
     * Loading and then the result, which is null on failure.
     */
    private val _analystProfile = _analystIdLoadProfile.switchMap { forecastId ->
        liveData {
            _indicatorsLoading.value = true
            val value = loadAnalyticProfile(forecastId)
            emit(value)
            _indicatorsLoading.value = false
        }
    }

    // Combines loading, error and profile data into a single UI state
    fun getIndicatorsUIState(): LiveData<AnalyticProfileUIState> =
        MediatorLiveData<AnalyticProfileUIState>().apply {
            // Each call builds a new mediator; each source rebuilds the state from its own new
            // value plus the other two sources' current values.
            addSource(_indicatorsLoading) {
                val selectedTab = compileProfileUIState(it, _indicatorsError.value, _analystProfile.value)
                updateValue(selectedTab)
            }
            addSource(_indicatorsError) {
                val selectedTab = compileProfileUIState(_indicatorsLoading.value, it, _analystProfile.value)
                updateValue(selectedTab)
            }
            addSource(_analystProfile) {
                val selectedTab = compileProfileUIState(_indicatorsLoading.value, _indicatorsError.value, it)
                updateValue(selectedTab)
            }
        }

    private val _analystSubscribeUpdater: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent<Boolean>() }
    val analystFollowEvent: SingleLiveEvent<AnalyticProfileFollowStateEvent> by lazy { SingleLiveEvent<AnalyticProfileFollowStateEvent>() }
    var analyticName = ""
        private set

    /**
     * Clears the error flag first so an earlier failure does not stick. No data sets the flag, but
     * an error result only logs its code, so the profile is null with error false and
     * compileProfileUIState falls through to Error.
     */
    suspend fun loadAnalyticProfile(forecastId: Long): ForecastAnalystProfileModel? {
        _indicatorsError.updateValue(false)
        val value = handleResponse(tradingInteractor.getForecastAnalystProfile(forecastId),
            onNoDataResult = { _indicatorsError.value = true },
            onErrorResult = {
                setErrorEvent(it.code.toString())
                false
            })

        return value?.let { analystProfileMapper.map(it) }
    }

    fun setErrorEvent(error: String) {
        analyticsManager.logEvent(
            AnalyticsManager.EventName.ANALYST_PROFILE_ERROR,
            AnalyticsManager.ParamName.ANALYST_ERROR_MESSAGE to error
        )
    }

    /**
     * Re-read from ClientInteractor for every profile id, and again after switchSubscribe fires
     * the updater; only that second path emits AcceptFollow on true, so opening an
     * already-followed analyst emits nothing.
     */
    private val _isSubscribeForAnalyst: MediatorLiveData<Boolean> by lazy {
        MediatorLiveData<Boolean>().apply {
            addSource(_analystIdLoadProfile) {
                value = clientInteractor.isSubscribedForAnalyst(it)
            }
            addSource(_analystSubscribeUpdater) {
                value = _analystIdLoadProfile.value?.let { clientInteractor.isSubscribedForAnalyst(it) }
                if (value == true) {
                    analystFollowEvent.value = AnalyticProfileFollowStateEvent.AcceptFollow
                }
            }
        }
    }

    val isSubscribeForAnalyst: LiveData<Boolean>
        get() = _isSubscribeForAnalyst

    /**
     * Does nothing without both an id and a known follow state, because the return leaves the
     * whole function. Example: current state true calls setSubscribeForAnalyst(id, false), and the
     * mediator then reads false and emits no event.
     */
    fun switchSubscribe() {
        _analystIdLoadProfile.value?.let { id ->
            val isSubs = isSubscribeForAnalyst.value?.let { !it } ?: return
            clientInteractor.setSubscribeForAnalyst(id, isSubs)
            _analystSubscribeUpdater.value = true
        }
    }

    /** Opens the symbol of a recommendation. */
    fun onSymbolClick(instrument: ForecastRecommendationInstrumentModel) =
        navigate(ForYouDirections.actionGlobalToTabSymbolFragment(forecastInstrumentToSymbolTradingMapper.map(instrument)))

    /** Asks, in the info dialog, to turn notifications on; its button sends the screen to the settings. */
    fun showPushSubsDialog() = navigate(
        `ForYouDirections$ActionGlobalInfoWithSubmitButtonDialogFragment`(
            object : InfoButtonListener(
                resourceHelper.getString(R.string.analyst_enable_notifications_dialog_title),
                resourceHelper.getString(R.string.analyst_enable_notifications_dialog)
            ) {
                // Posts EnableNotification before closing the dialog.
                override fun onClick() {
                    analystFollowEvent.value = AnalyticProfileFollowStateEvent.EnableNotification
                    navigateUp()
                }
            },
            null
        )
    )

    override fun dialogEventHandled() { _dialogEvent.value = null }

    /**
     * Toggles following, then asks the dialog to close through dialogEvent.
     */
    override fun onPositiveDialogClick() {
        switchSubscribe()
        _dialogEvent.value = IncomingEvent.Close
    }

    override fun onNegativeDialogClick() {}


    sealed class AnalyticProfileFollowStateEvent {
        object AcceptFollow : AnalyticProfileFollowStateEvent()
        object EnableNotification : AnalyticProfileFollowStateEvent()
    }

    /**
     * Error wins over loading, and loading wins over data, so a stale profile still shows Loading
     * while a reload runs. With no flags set and no profile the result is Error. Only the Data
     * branch stores the profile name in analyticName.
     */
    private fun compileProfileUIState(
        indicatorsLoading: Boolean?,
        indicatorsError: Boolean?,
        analystProfile: ForecastAnalystProfileModel?
    ): AnalyticProfileUIState = when {
            indicatorsError == true -> AnalyticProfileUIState.Error
            indicatorsLoading == true -> AnalyticProfileUIState.Loading
            analystProfile != null -> {
                analyticName = analystProfile.name
                AnalyticProfileUIState.Data(analystProfile)
            }
            else -> AnalyticProfileUIState.Error
        }

    sealed class AnalyticProfileUIState {
        data class Data(val analyticProfile: ForecastAnalystProfileModel): AnalyticProfileUIState()
        object Loading : AnalyticProfileUIState()
        object Error : AnalyticProfileUIState()
    }
}
