/*
 * Wraps an upstream collection flow so that each collect call routes its items through a
 * LoadCollectionsFilterCollector, which receives the same two mutable maps.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.model.CollectionModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadCollectionsFilterFlow(
    private val upstream: Flow<CollectionModel>,
    private val filters: MutableMap<Long, Int>,
    private val prevFilters: MutableMap<Long, Int>
) : Flow<CollectionModel> {
    /**
     * The maps are passed by reference and read at emission time, so changes made to them while
     * the flow runs affect which items pass.
     */
    override suspend fun collect(collector: FlowCollector<CollectionModel>) {
        upstream.collect(LoadCollectionsFilterCollector(collector, filters, prevFilters))
    }
}
