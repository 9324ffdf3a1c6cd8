/*
 * Posts ChartUiState.Loading whenever the observed flag becomes true and ignores false. A null or
 * non-Boolean value throws.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class LoadingObserver(
    private val liveData: MediatorLiveData<Any?>,
) : Observer<Any?> {

    override fun onChanged(isLoading: Any?) {
        if (isLoading as Boolean) {
            liveData.postValue(TradingSharedViewModel.ChartUiState.Loading)
        }
    }
}
