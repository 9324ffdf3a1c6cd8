/*
 * Converts one order entry from position info into its presentation cost model, keeping the order
 * id and the cost exactly as they are in the entity.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.PositionsInfoOrderEntity
import com.dalneza.brokstock.presentation.model.PositionsInfoOrderCostModel
import com.dalneza.brokstock.utility.Mapper

class PositionsInfoOrderCostModelMapper : Mapper<PositionsInfoOrderEntity, PositionsInfoOrderCostModel> {

    override fun map(subject: PositionsInfoOrderEntity): PositionsInfoOrderCostModel =
        subject.let { positionsInfoOrder ->
            PositionsInfoOrderCostModel(
                orderId = positionsInfoOrder.orderId,
                cost = positionsInfoOrder.cost
            )
        }
}
