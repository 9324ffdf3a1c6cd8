/*
 * The account is read anew for each event, so a change of primary account takes effect with the
 * next event, and events that come while no account is known are dropped rather than kept.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.model.EventModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only events that belong to the primary account.
 */
class BaseChartViewModelRefreshOrdersEvents2FilterCollector(
    private val viewModel: BaseChartViewModel,
    private val collector: FlowCollector<EventModel>,
) : FlowCollector<EventModel> {
    override suspend fun emit(event: EventModel) {
        val account = viewModel.clientManager.primaryAccount.value
        val accountId = event.accountId
        // All three conditions are needed: an event with a null accountId is dropped even when a
        // primary account is set.
        return if (account != null && accountId != null && account.id == accountId) {
            collector.emit(event)
        } else {
            Unit
        }
    }
}
