/*
 * Copies an operation limit entity's currency, commission, minimum and maximum bounds, and minimum
 * commission amount straight into the view model. No range checks or conversions are done here.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.operations.conditions.LimitEntity
import com.dalneza.brokstock.presentation.model.LimitModel
import com.dalneza.brokstock.utility.Mapper

class LimitModelMapper() : Mapper<LimitEntity, LimitModel> {

    override fun map(entity: LimitEntity) =
        LimitModel(
            currency = entity.currency,
            commission = entity.commission,
            max = entity.max,
            min = entity.min,
            commissionMinAmount = entity.commissionMinAmount
        )
}
