package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.model.SymbolTabInfoModel
import kotlinx.coroutines.launch
import java.util.Currency
import java.util.Date

class TabSymbolChartViewModel : BaseViewModel() {

    private val _uiState = MutableLiveData<UiState>()

    val uiState by lazy {
        Transformations.switchMap((sharedDataViewModel as TradingSharedViewModel).get_activeSymbol()) { symbol ->
            _uiState.value = UiState.Loading
            if (symbol != null) {
                viewModelScope.launch {
                    val response = tradingInteractor.getSymbolTabChart(symbol.name)
                    handleResponse(response)?.also {
                        _tabData.value = it
                        _tabData.value?.also {
                            val data = it.long
                            val currency = currencyMapper.map(it.currency)
                            // tradeStart is read from the active symbol as it is when the response
                            // arrives, not from the captured one.
                            val tradeStart = (sharedDataViewModel as TradingSharedViewModel).get_activeSymbol().value?.tradeStart
                            _uiState.value = UiState.Data(data, currency, tradeStart)
                        }
                    }
                }
            }
            // The same LiveData is returned for every symbol, so observers keep one source while
            // the fetch fills it.
            _uiState
        }
    }

    val tabInfo by lazy {
        // Reloads the tab info whenever either trigger fires
        val holder = MediatorLiveData<Unit>()
        holder.addSource(updateTabInfo) { holder.value = Unit }
        holder.addSource(get_updateDeals()) { holder.value = Unit }
        // Either trigger, or a symbol change, rebuilds the inner liveData block and fetches again.
        Transformations.switchMap(holder) {
            Transformations.switchMap((sharedDataViewModel as TradingSharedViewModel).get_activeSymbol()) { symbol ->
                liveData {
                    // Tab info progress goes into the same state stream as the chart, so these
                    // states interleave with Loading and Data.
                    _uiState.value = UiState.TabInfoIsLoading
                    val model: SymbolTabInfoModel? = if (symbol != null) {
                        val response = tradingInteractor.getSymbolTabInfo(symbol.name)
                        var resModel: SymbolTabInfoModel? = null
                        handleResponse(response) {
                            _uiState.value = UiState.TabInfoError
                        }?.also { entity ->
                            _uiState.value = UiState.TabInfoIsLoaded(
                                !entity.positions.isNullOrEmpty(),
                                !entity.orders.isNullOrEmpty()
                            )
                            resModel = symbolTabInfoModelMapper.map(entity)
                        }
                        resModel
                    } else {
                        null
                    }
                    // A missing symbol or a failed request clears tradeMode and emits null.
                    tradeMode = model?.tradeModel
                    emit(model)
                }
            }
        }
    }

    sealed class UiState {
        object Loading : UiState()
        data class Data(val long: Int, val currency: Currency?, val tradeStart: Date?) : UiState()

        object TabInfoError : UiState()
        object TabInfoIsLoading : UiState()
        data class TabInfoIsLoaded(val hasPosition: Boolean, val hasOrder: Boolean) : UiState()
    }
}
