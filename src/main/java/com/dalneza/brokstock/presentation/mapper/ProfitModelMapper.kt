/*
 * Converts a pending-order profit entity into the presentation profit model, copying the daily and
 * overall values without any calculation.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.orders.pending.ProfitEntity
import com.dalneza.brokstock.presentation.model.ProfitModel
import com.dalneza.brokstock.utility.Mapper

class ProfitModelMapper : Mapper<ProfitEntity, ProfitModel> {

    override fun map(subject: ProfitEntity): ProfitModel =
        subject.let { profit ->
            ProfitModel(
                daily = profit.daily,
                all = profit.all
            )
        }
}
