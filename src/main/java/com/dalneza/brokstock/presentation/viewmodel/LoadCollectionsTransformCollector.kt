/*
 * Sends each collection model downstream paired with its stored filter id. A model whose id has no
 * entry in the filters map is dropped, and a null value throws.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.model.CollectionModel
import kotlinx.coroutines.flow.FlowCollector

internal class LoadCollectionsTransformCollector(
    private val collector: FlowCollector<Pair<CollectionModel, Int>>,
    private val filters: Map<Long, Int>,
) : FlowCollector<CollectionModel?> {
    override suspend fun emit(value: CollectionModel?) {
        val uiModel = value
        filters[uiModel!!.id]?.let { collector.emit(Pair(uiModel, it)) }
    }
}
