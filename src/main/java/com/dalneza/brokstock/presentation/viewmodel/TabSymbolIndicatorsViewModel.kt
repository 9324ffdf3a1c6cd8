/*
 * Loads indicator sections for the symbol held in _symbol and exposes them as one screen state.
 * Changing _symbol starts a fresh load through switchMap, which sets the loading flag around the
 * fetch, and the fetch clears and may raise the error flag. Three observers feed the two flags and
 * the sections into a mediator that recompiles the state on each change.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.updateValue

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.dalneza.brokstock.domain.entity.SectionEntity
import com.dalneza.brokstock.domain.entity.SectionsEntity
import com.dalneza.brokstock.domain.interactor.TradingInteractor
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.model.SectionModel
import com.dalneza.brokstock.utility.Mapper

class TabSymbolIndicatorsViewModel(
    val tradingInteractor: TradingInteractor,
    private val sectionModelMapper: Mapper<SectionEntity, SectionModel>
) : BaseViewModel() {

    /**
     * Starts as an empty string, so once the sections are observed a load runs for "" before any
     * real symbol is set.
     */
    val _symbol by lazy { MutableLiveData("") }

    internal val _indicatorsLoading by lazy { MutableLiveData<Boolean>() }
    val _indicatorsError by lazy { MutableLiveData<Boolean>() }

    /**
     * switchMap detaches the previous symbol's liveData block, so only the latest symbol's
     * sections reach observers.
     */
    internal val _sections: LiveData<List<SectionModel>> = Transformations.switchMap(_symbol) { symbol: String ->
        liveData {
            _indicatorsLoading.value = true
            val data = loadSymbolIndicators(symbol)
            emit(data)
            // Cleared after emit, so the sections observer still sees loading true and compiles
            // Loading; this change then republishes the state as Data.
            _indicatorsLoading.value = false
        }
    }

    /** The screen state, rebuilt whenever loading, the error flag or the sections change. */
    private val indicatorsUIState by lazy {
        MediatorLiveData<SectionsUIState>().apply {
            addSource(_indicatorsLoading, TabSymbolIndicatorsLoadingObserver(this, this@TabSymbolIndicatorsViewModel))
            addSource(_indicatorsError, TabSymbolIndicatorsErrorObserver(this, this@TabSymbolIndicatorsViewModel))
            addSource(_sections, TabSymbolIndicatorsSectionsObserver(this, this@TabSymbolIndicatorsViewModel))
        }
    }

    fun getIndicatorsUIState(): LiveData<SectionsUIState> = indicatorsUIState

    // An error takes priority over loading; otherwise the sections are shown.
    internal fun compileIndicatorsUIState(
        loading: Boolean?,
        error: Boolean?,
        sections: List<SectionModel>?
    ): SectionsUIState = when {
        error == true -> SectionsUIState.Error
        loading == true -> SectionsUIState.Loading
        else -> SectionsUIState.Data(sections ?: emptyList())
    }

    /**
     * Clears the error flag, fetches and maps the sections; a failed or empty response yields an
     * empty list, and sections without indicators are dropped.
     */
    suspend fun loadSymbolIndicators(symbol: String) = run {
        _indicatorsError.updateValue(false)

        val response = tradingInteractor.getSymbolIndicators(symbol)

        val data: SectionsEntity? =
            handleResponse(response, onError = { _indicatorsError.value = true })

        data
            ?.sections.orEmpty()
            .map { sectionModelMapper.map(it) }
            .filter { it.indicators.isNotEmpty() }
    }

    sealed class SectionsUIState {
        object Loading : SectionsUIState()
        object Error : SectionsUIState()
        data class Data(val sectionModels: List<SectionModel>) : SectionsUIState()
    }
}
