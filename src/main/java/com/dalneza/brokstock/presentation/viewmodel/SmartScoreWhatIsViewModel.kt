/*
 * Loads the smart score description from the trading interactor and publishes it as a three-state
 * UiState through LiveData. loadSmartScoreDescription sets Loading first, then handleResponse
 * routes the interactor result to Error or to Data holding the model built by the mapper.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalneza.brokstock.domain.entity.SmartScoreDescriptionEntity
import com.dalneza.brokstock.domain.interactor.TradingInteractor
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.model.SmartScoreDescriptionModel
import com.dalneza.brokstock.utility.Mapper
import kotlinx.coroutines.launch

class SmartScoreWhatIsViewModel(
    private val mapper: Mapper<SmartScoreDescriptionEntity, SmartScoreDescriptionModel>,
    private val tradingInteractor: TradingInteractor,
    internal val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    /**
     * Created on first access and empty until loadSmartScoreDescription runs, so observers get no
     * state before the first load.
     */
    private val _uiState: MutableLiveData<UiState> by lazy { MutableLiveData<UiState>() }
    val uiState: MutableLiveData<UiState> get() = _uiState

    fun loadSmartScoreDescription() {
        viewModelScope.launch {
            // Set before the request so that a repeated load replaces any earlier Data or Error
            // with Loading.
            _uiState.value = UiState.Loading

            handleResponse(tradingInteractor.getSmartScoreDescription(),
                onError = {
                    _uiState.value = UiState.Error
                },
                onSuccess = {
                    _uiState.value = UiState.Data(mapper.map(it))
                }
            )
        }
    }

    /**
     * Error carries no details, so the screen can only show a generic failure; Data always holds
     * the mapped presentation model, never the raw entity.
     */
    sealed class UiState {
        object Loading : UiState()
        object Error : UiState()
        data class Data(val data: SmartScoreDescriptionModel) : UiState()
    }
}
