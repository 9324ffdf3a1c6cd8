/*
 * Converts the positions-update section of position info. The aggregate profit goes through the
 * injected profit mapper and the aggregate cost is copied. Each entry in the positions list is
 * converted by the injected cost mapper.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.PositionsInfoPositionCostEntity
import com.dalneza.brokstock.domain.entity.PositionsInfoPositionsUpdatesEntity
import com.dalneza.brokstock.domain.entity.PositionsInfoProfitEntity
import com.dalneza.brokstock.presentation.model.PositionsInfoPositionCostModel
import com.dalneza.brokstock.presentation.model.PositionsInfoPositionsUpdatesModel
import com.dalneza.brokstock.presentation.model.PositionsInfoProfitModel
import com.dalneza.brokstock.utility.Mapper

class PositionsInfoPositionsUpdatesModelMapper(
    private val profitModelMapper: Mapper<PositionsInfoProfitEntity, PositionsInfoProfitModel>,
    private val costModelMapper: Mapper<PositionsInfoPositionCostEntity, PositionsInfoPositionCostModel>
) : Mapper<PositionsInfoPositionsUpdatesEntity, PositionsInfoPositionsUpdatesModel> {

    override fun map(subject: PositionsInfoPositionsUpdatesEntity): PositionsInfoPositionsUpdatesModel = subject
        .let {
            // Positions are converted one by one in list order. An empty positions list produces
            // an empty list in the model, not null. Nothing is filtered or merged.
            PositionsInfoPositionsUpdatesModel(
                profit = profitModelMapper.map(it.profit),
                cost = it.cost,
                positions = it.positions.map { costModelMapper.map(it) }
            )
        }
}
