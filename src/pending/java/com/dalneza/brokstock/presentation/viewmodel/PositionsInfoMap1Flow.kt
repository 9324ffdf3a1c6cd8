/*
 * Adapts a flow of positions info entities into a flow of presentation models, and each collect
 * call starts its own upstream collection.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.domain.entity.PositionsInfoEntity
import com.dalneza.brokstock.presentation.model.PositionsInfoModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PositionsInfoMap1Flow(
    @JvmField val upstream: Flow<PositionsInfoEntity>,
    @JvmField val `this$0`: `TabSymbolChartViewModel$_positionsInfo$2$1$1`
) : Flow<PositionsInfoModel> {
    override suspend fun collect(collector: FlowCollector<PositionsInfoModel>) {
        // `this$0` is passed along so the collector can reach the mapper through it.
        upstream.collect(
            PositionsInfoMap1Collector(collector, `this$0`)
        )
    }
}
