/*
 * Copies the withdrawal limits and both commission fields from the domain entity into the
 * presentation model one for one, without conversion.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.WithdrawLimitsEntity
import com.dalneza.brokstock.presentation.model.WithdrawLimitsModel
import com.dalneza.brokstock.utility.Mapper

class WithdrawLimitsMapper : Mapper<WithdrawLimitsEntity, WithdrawLimitsModel> {
    override fun map(source: WithdrawLimitsEntity) = source.run {
        WithdrawLimitsModel(min, max, commission, commissionMinAmount)
    }
}
