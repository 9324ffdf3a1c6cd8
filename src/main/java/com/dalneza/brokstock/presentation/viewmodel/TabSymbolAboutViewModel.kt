/*
 * Fetches a symbol's description each time a new symbol is posted to _symbol and publishes the
 * latest result as description.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.dalneza.brokstock.domain.entity.SymbolDescriptionEntity
import com.dalneza.brokstock.domain.interactor.TradingInteractor
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.model.SymbolTradingModel

/**
 * View model of the symbol about tab.
 */
class TabSymbolAboutViewModel(
    private val tradingInteractor: TradingInteractor
) : BaseViewModel() {

    internal val _symbol: MutableLiveData<SymbolTradingModel> by lazy { MutableLiveData<SymbolTradingModel>() }

    // Reloads the description each time a new symbol is set.
    val description: LiveData<SymbolDescriptionEntity> by lazy {
        _symbol.switchMap {
            // The builder runs only while description is observed. Once a newer symbol arrives,
            // switchMap drops the old source, so a request for an earlier symbol no longer reaches
            // description.
            liveData {
                // When handleResponse yields null, nothing is emitted, so description keeps the
                // value it last held, possibly for the previous symbol.
                val data = tradingInteractor.getSymbolDescription(it.name).handleResponse()
                data?.let { emit(it) }
            }
        }
    }
}
