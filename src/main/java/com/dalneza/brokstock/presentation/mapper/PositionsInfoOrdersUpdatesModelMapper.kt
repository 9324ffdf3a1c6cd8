/*
 * Converts the orders-update section of position info. The total cost is copied, and each order in
 * the list is converted by the injected order cost mapper.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.PositionsInfoOrderEntity
import com.dalneza.brokstock.domain.entity.PositionsInfoOrdersUpdatesEntity
import com.dalneza.brokstock.presentation.model.PositionsInfoOrderCostModel
import com.dalneza.brokstock.presentation.model.PositionsInfoOrdersUpdatesModel
import com.dalneza.brokstock.utility.Mapper

class PositionsInfoOrdersUpdatesModelMapper(
    private val positionsOrderMapper: Mapper<PositionsInfoOrderEntity, PositionsInfoOrderCostModel>
) : Mapper<PositionsInfoOrdersUpdatesEntity, PositionsInfoOrdersUpdatesModel> {

    override fun map(subject: PositionsInfoOrdersUpdatesEntity): PositionsInfoOrdersUpdatesModel =
        subject.let {
            // The list map keeps the order of the orders, and an empty order list gives an empty
            // model list rather than null.
            PositionsInfoOrdersUpdatesModel(
                cost = it.cost,
                orders = it.orders.map { positionsOrderMapper.map(it) }
            )
        }
}
