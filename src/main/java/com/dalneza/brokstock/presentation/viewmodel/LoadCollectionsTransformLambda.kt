/*
 * Runs a flow transform: it collects the source flow through a LoadCollectionsTransformCollector,
 * which emits (model, filter id) pairs into the given collector.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.model.CollectionModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LoadCollectionsTransformLambda(
    private val flow: Flow<CollectionModel?>,
    private val filters: Map<Long, Int>,
) {
    suspend operator fun invoke(collector: FlowCollector<Pair<CollectionModel, Int>>) {
        flow.collect(LoadCollectionsTransformCollector(collector, filters))
    }
}
