/*
 * Converts the position info profit entity into its presentation model, carrying both the daily
 * and the overall profit values over unchanged, with no rounding or recalculation.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.PositionsInfoProfitEntity
import com.dalneza.brokstock.presentation.model.PositionsInfoProfitModel
import com.dalneza.brokstock.utility.Mapper

class PositionsInfoProfitModelMapper : Mapper<PositionsInfoProfitEntity, PositionsInfoProfitModel> {

    override fun map(subject: PositionsInfoProfitEntity): PositionsInfoProfitModel =
        subject.let { positionsInfoProfit ->
            PositionsInfoProfitModel(
                daily = positionsInfoProfit.daily,
                all = positionsInfoProfit.all
            )
        }
}
