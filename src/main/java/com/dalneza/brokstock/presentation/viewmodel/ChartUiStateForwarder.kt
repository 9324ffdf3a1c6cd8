package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/** Forwards states emitted by the shared view model into the UI mediator. */
internal class ChartUiStateForwarder<T>(private val target: MediatorLiveData<Any?>) : Observer<T> {
    override fun onChanged(t: T) {
        // Anything that is not a ChartUiState is forwarded as null rather than skipped.
        val state = t as? TradingSharedViewModel.ChartUiState
        target.value = state
    }
}
