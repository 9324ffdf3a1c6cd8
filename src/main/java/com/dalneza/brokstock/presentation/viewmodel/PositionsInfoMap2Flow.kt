/*
 * Turns a flow of positions info models into a flow of their updated position cost lists, and
 * passes null on for any model that carries no updates.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.model.PositionsInfoModel
import com.dalneza.brokstock.presentation.model.PositionsInfoPositionCostModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PositionsInfoMap2Flow(
    @JvmField val upstream: Flow<PositionsInfoModel>
) : Flow<List<PositionsInfoPositionCostModel>?> {
    override suspend fun collect(collector: FlowCollector<List<PositionsInfoPositionCostModel>?>) {
        upstream.collect(
            PositionsInfoMap2Collector(collector)
        )
    }
}
