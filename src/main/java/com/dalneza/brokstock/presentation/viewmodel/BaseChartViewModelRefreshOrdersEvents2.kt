/*
 * Wires the order-event chain. The interactor's ordersChangedEvents entities first pass through
 * the map stage into EventModel, then through the filter stage that keeps only events of the
 * primary account. The result becomes LiveData, and the view model's scope decides how long it
 * lives.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.dalneza.brokstock.domain.entity.EventEntity
import com.dalneza.brokstock.presentation.model.EventModel
import kotlinx.coroutines.flow.Flow

/**
 * Order change events of the primary account, mapped to models.
 */
class BaseChartViewModelRefreshOrdersEvents2(
    private val viewModel: BaseChartViewModel,
) : Function0<LiveData<EventModel>> {
    override fun invoke(): LiveData<EventModel> {
        val flow: Flow<EventEntity> = viewModel.portfolioInteractor.ordersChangedEvents()
        // Map wraps the raw flow and filter wraps map, so events are converted before the account
        // check; asLiveData gets viewModelScope's context, so collection ends when that scope is
        // cancelled.
        return BaseChartViewModelRefreshOrdersEvents2Filter1(
                BaseChartViewModelRefreshOrdersEvents2Map1(flow, viewModel), viewModel)
                .asLiveData(viewModel.viewModelScope.coroutineContext)
    }
}
