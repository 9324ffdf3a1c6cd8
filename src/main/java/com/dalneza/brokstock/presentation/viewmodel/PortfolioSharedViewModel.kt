/*
 * Passes a one-shot position-refresh signal between portfolio screens; callers trigger it and
 * observers of refreshPositions receive Unit.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.LiveData
import com.dalneza.brokstock.presentation.base.SharedDataViewModel
import com.dalneza.brokstock.utility.SingleLiveEvent

class PortfolioSharedViewModel : SharedDataViewModel() {

    private val _refreshPositions by lazy { SingleLiveEvent<Unit>() }
    internal val _refreshOrders by lazy { SingleLiveEvent<Unit>() }
    /**
     * The cast exposes the event as read-only, so only setRefreshPositionsRequired can fire it.
     */
    val refreshPositions get() = _refreshPositions as LiveData<Unit>
    fun setRefreshPositionsRequired() {
        _refreshPositions.value = Unit
    }
}
