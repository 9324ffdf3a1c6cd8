/*
 * Builds the withdrawal methods model by keeping the default index and passing each payment method
 * through the injected mapper, which may return null.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.WithdrawMethodsAndLimitsEntity
import com.dalneza.brokstock.domain.entity.WithdrawPaymentMethodEntity
import com.dalneza.brokstock.presentation.model.WithdrawMethodsAndLimitsModel
import com.dalneza.brokstock.presentation.model.WithdrawPaymentMethodModel
import com.dalneza.brokstock.utility.Mapper

class WithdrawMethodsAndLimitsMapper(
    private val methodsMapper: Mapper<WithdrawPaymentMethodEntity, WithdrawPaymentMethodModel?>
) : Mapper<WithdrawMethodsAndLimitsEntity, WithdrawMethodsAndLimitsModel> {
    override fun map(source: WithdrawMethodsAndLimitsEntity) = source.run {
        // mapNotNull drops each method the mapper returns null for, so the model's list can be
        // shorter than the entity's.
        WithdrawMethodsAndLimitsModel(defaultIndex, paymentMethods.mapNotNull(methodsMapper::map))
    }
}
