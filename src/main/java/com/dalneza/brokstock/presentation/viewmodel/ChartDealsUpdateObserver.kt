package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.Observer

/**
 * Observer that emits a deal update event whenever deal events are dispatched.
 */
internal class ChartDealsUpdateObserver<T>(private val owner: ChartUiStateBuilder) : Observer<T> {
    override fun onChanged(t: T) {
        // The payload is ignored; each emission only tells observers that deals changed.
        owner.viewModel._updateDeals.value = Unit
    }
}
