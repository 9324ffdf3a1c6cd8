/*
 * Converts a single position's cost entry, copying its id and cost and passing the nested profit
 * entity to the injected profit mapper.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.PositionsInfoPositionCostEntity
import com.dalneza.brokstock.domain.entity.PositionsInfoProfitEntity
import com.dalneza.brokstock.presentation.model.PositionsInfoPositionCostModel
import com.dalneza.brokstock.presentation.model.PositionsInfoProfitModel
import com.dalneza.brokstock.utility.Mapper

class PositionsInfoPositionCostModelMapper(
    private val profitModelMapper: Mapper<PositionsInfoProfitEntity, PositionsInfoProfitModel>
) : Mapper<PositionsInfoPositionCostEntity, PositionsInfoPositionCostModel> {

    override fun map(subject: PositionsInfoPositionCostEntity): PositionsInfoPositionCostModel = subject
        .let {
            // The model holds whatever the profit mapper produces, so any change to how profit is
            // presented belongs in that mapper, not here.
            PositionsInfoPositionCostModel(
                positionId = it.positionId,
                profit = profitModelMapper.map(it.profit),
                cost = it.cost
            )
        }
}
