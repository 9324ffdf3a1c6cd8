/*
 * Merges each incoming list of position cost updates into the positions held by the current tab
 * info value and emits the merged list downstream.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.model.PositionsInfoPositionCostModel
import com.dalneza.brokstock.presentation.model.SymbolPositionWithCurrencyModel
import com.dalneza.brokstock.presentation.model.SymbolTabInfoModel
import kotlinx.coroutines.flow.FlowCollector

class PositionsInfoMap3Collector(
    @JvmField val downstream: FlowCollector<List<SymbolPositionWithCurrencyModel>?>,
    @JvmField val `this$0`: `TabSymbolChartViewModel$_positionsInfo$2$1$1`
) : FlowCollector<List<PositionsInfoPositionCostModel>?> {
    override suspend fun emit(value: List<PositionsInfoPositionCostModel>?) {
        // Tab info is read fresh on every emission, and when it or its positions list is null,
        // null is emitted instead of a list.
        val tabInfo = `this$0`.`this$0`.`this$0`.`this$0`.tabInfo.value as SymbolTabInfoModel?
        // Puts the latest cost and profit into every tab position that has an update.
        val positions = tabInfo?.positions?.map { model ->
            val cost = value?.firstOrNull {
                // Only the first update with a matching positionId counts, and a null update list
                // leaves every position unchanged.
                it.positionId == model.symbolPositionModel.positionId
            }
            val position = if (cost != null) {
                model.symbolPositionModel.copy(cost = cost.cost, profit = cost.profit)
            } else {
                model.symbolPositionModel
            }
            model.copy(symbolPositionModel = position)
        }
        downstream.emit(positions)
    }
}
