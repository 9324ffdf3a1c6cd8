/*
 * Forwards a collection downstream only when its entry in filters differs from its entry in
 * prevFilters; both maps are shared with the flow that creates this collector.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.model.CollectionModel
import kotlinx.coroutines.flow.FlowCollector

class LoadCollectionsFilterCollector(
    private val collector: FlowCollector<CollectionModel>,
    private val filters: MutableMap<Long, Int>,
    private val prevFilters: MutableMap<Long, Int>
) : FlowCollector<CollectionModel> {

    override suspend fun emit(value: CollectionModel) {
        // An id missing from both maps reads null on both sides and is dropped, while an id
        // present in only one map is emitted.
        if (filters[value.id] != prevFilters[value.id]) collector.emit(value)
    }
}
