/*
 * Drives a smart-score screen for one symbol. loadSmartScore fetches the score, maps it together
 * with the symbol's currency and title, and publishes Loading, then Data or Error, through
 * uiState. Live quotes come from a lazily built LiveData over the interactor's quote flow. symbol
 * must be assigned before loadSmartScore runs or quotes is first read, since both use it.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.dalneza.brokstock.domain.entity.QuoteEntity
import com.dalneza.brokstock.domain.interactor.TradingInteractor
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.mapper.SmartScoreModelMapper
import com.dalneza.brokstock.presentation.model.QuoteModel
import com.dalneza.brokstock.presentation.model.SmartScoreDriverModel
import com.dalneza.brokstock.presentation.model.SmartScoreModel
import com.dalneza.brokstock.presentation.model.SymbolTradingModel
import com.dalneza.brokstock.utility.Mapper
import com.dalneza.brokstock.utility.SingleLiveEvent
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class SmartScoreViewModel(
    val mapper: Mapper<SmartScoreModelMapper.InputWrapper, SmartScoreModel>,
    val quoteModelMapper: Mapper<QuoteEntity, QuoteModel>,
    val tradingInteractor: TradingInteractor,
    val analyticsManager: AnalyticsManager,
) : BaseViewModel() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var symbol: SymbolTradingModel
    /**
     * Replaced by the drivers of each successful load; stays empty until then and is not cleared
     * on error.
     */
    var cardList: List<SmartScoreDriverModel> = emptyList()
    var lastVisibleCards: List<SmartScoreDriverModel> = emptyList()

    private val _uiState: MutableLiveData<UiState> by lazy { MutableLiveData<UiState>() }
    internal val _navigationEvent: SingleLiveEvent<Event> by lazy { SingleLiveEvent() }

    /**
     * Built on first access, so it stays bound to the symbol name current at that moment;
     * assigning a new symbol later does not switch the stream.
     */
    val quotes: LiveData<QuoteModel> by lazy {
        tradingInteractor.quotesFlow(symbol.name).map {
            quoteModelMapper.map(it)
        }.asLiveData()
    }

    val uiState: LiveData<UiState>
        get() = _uiState

    val navigationEvent: LiveData<Event>
        get() = _navigationEvent

    fun loadSmartScore() {
        viewModelScope.launch {
            // Set before the suspending request so observers see Loading for the whole fetch.
            _uiState.value = UiState.Loading

            val response = tradingInteractor.getSymbolSmartScore(symbol.name)
            handleResponse(response,
                onError = { _uiState.value = UiState.Error },
                onSuccess = { data ->
                    val smartScoreModel = mapper.map(
                        SmartScoreModelMapper.InputWrapper(
                            priceCurrency = symbol.currency,
                            displayTitle = symbol.displayTitle.orEmpty(),
                            data,
                        )
                    )
                    cardList = smartScoreModel.drivers
                    _uiState.value = UiState.Data(smartScoreModel)
                }
            )
        }
    }

    sealed class UiState {
        data class Data(val data: SmartScoreModel) : UiState()
        object Error : UiState()
        object Loading : UiState()
    }

    sealed class Event {
        class OpenForecastFragment(val symbol: SymbolTradingModel) : Event()
        object OpenSmartScoreWhatIsFragment : Event()
    }
}
