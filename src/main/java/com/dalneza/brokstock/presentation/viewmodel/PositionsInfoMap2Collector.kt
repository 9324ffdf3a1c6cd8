package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.model.PositionsInfoModel
import com.dalneza.brokstock.presentation.model.PositionsInfoPositionCostModel
import kotlinx.coroutines.flow.FlowCollector

// Extracts the updated position costs, or null when there are no updates.
class PositionsInfoMap2Collector(
    @JvmField val downstream: FlowCollector<List<PositionsInfoPositionCostModel>?>
) : FlowCollector<PositionsInfoModel> {
    override suspend fun emit(value: PositionsInfoModel) {
        // Null goes on both when positionsUpdates is null and when its positions are null, so
        // downstream cannot tell which case it was.
        downstream.emit(value.positionsUpdates?.positions)
    }
}
