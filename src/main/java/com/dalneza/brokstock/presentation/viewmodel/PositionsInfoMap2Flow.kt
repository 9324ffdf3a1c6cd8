package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.model.PositionsInfoModel
import com.dalneza.brokstock.presentation.model.PositionsInfoPositionCostModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Unlike the first map, this one holds no reference to the view model, because the projection
 * reads only fields of the emitted model.
 */
class `TabSymbolChartViewModel$_positionsInfo$2$1$1$$special$$inlined$map$2`(
    @JvmField val upstream: Flow<PositionsInfoModel>
) : Flow<List<PositionsInfoPositionCostModel>?> {
    override suspend fun collect(collector: FlowCollector<List<PositionsInfoPositionCostModel>?>) {
        upstream.collect(
            `TabSymbolChartViewModel$_positionsInfo$2$1$1$$special$$inlined$map$2$2`(collector)
        )
    }
}
