/*
 * Adapts a flow of optional position cost lists into a flow of optional tab position lists by
 * collecting the upstream through a PositionsInfoMap3Collector, which merges each update into the
 * current tab info.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.model.PositionsInfoPositionCostModel
import com.dalneza.brokstock.presentation.model.SymbolPositionWithCurrencyModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PositionsInfoMap3Flow(
    @JvmField val upstream: Flow<List<PositionsInfoPositionCostModel>?>,
    @JvmField val `this$0`: `TabSymbolChartViewModel$_positionsInfo$2$1$1`
) : Flow<List<SymbolPositionWithCurrencyModel>?> {
    override suspend fun collect(collector: FlowCollector<List<SymbolPositionWithCurrencyModel>?>) {
        upstream.collect(
            PositionsInfoMap3Collector(collector, `this$0`)
        )
    }
}
