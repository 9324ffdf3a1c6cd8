/*
 * Builds the presentation model for gift updates. The cost is copied as is, while the nested
 * profit entity is handed to the injected profit mapper.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.PositionsInfoGiftUpdatesEntity
import com.dalneza.brokstock.domain.entity.PositionsInfoProfitEntity
import com.dalneza.brokstock.presentation.model.PositionsInfoGiftUpdatesModel
import com.dalneza.brokstock.presentation.model.PositionsInfoProfitModel
import com.dalneza.brokstock.utility.Mapper

class PositionsInfoGiftUpdatesModelMapper(
    private val profitModelMapper: Mapper<PositionsInfoProfitEntity, PositionsInfoProfitModel>
) : Mapper<PositionsInfoGiftUpdatesEntity, PositionsInfoGiftUpdatesModel> {

    /**
     * The model's profit is exactly what the injected mapper returns, and no fallback is applied,
     * so any exception it throws reaches the caller.
     */
    override fun map(subject: PositionsInfoGiftUpdatesEntity): PositionsInfoGiftUpdatesModel = subject
        .let {
            PositionsInfoGiftUpdatesModel(
                cost = it.cost,
                profit = profitModelMapper.map(it.profit)
            )
        }
}
