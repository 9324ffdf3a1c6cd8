/*
 * Maps each positions info entity to a presentation model with the positionInfoMapper reached
 * through four `this$0` links, and emits the results downstream in the order they arrive.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.domain.entity.PositionsInfoEntity
import com.dalneza.brokstock.presentation.model.PositionsInfoModel
import kotlinx.coroutines.flow.FlowCollector

// Maps every raw positions info entity to its presentation model.
class PositionsInfoMap1Collector(
    @JvmField val downstream: FlowCollector<PositionsInfoModel>,
    @JvmField val `this$0`: `TabSymbolChartViewModel$_positionsInfo$2$1$1`
) : FlowCollector<PositionsInfoEntity> {
    override suspend fun emit(value: PositionsInfoEntity) {
        // An exception from map escapes emit and ends the collection.
        downstream.emit(
            `this$0`.`this$0`.`this$0`.`this$0`.positionInfoMapper.map(value)
        )
    }
}
