/*
 * Converts a withdrawal payment method entity to its model, or to null when no Method constant has
 * its id. Known methods have their instrument list and limits converted through the two injected
 * mappers, and the title and chips are copied. The nullable result type lets a caller filter out
 * methods it cannot show.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.WithdrawLimitsEntity
import com.dalneza.brokstock.domain.entity.WithdrawPaymentInstrumentListEntity
import com.dalneza.brokstock.domain.entity.WithdrawPaymentMethodEntity
import com.dalneza.brokstock.presentation.model.WithdrawLimitsModel
import com.dalneza.brokstock.presentation.model.WithdrawPaymentInstrumentListModel
import com.dalneza.brokstock.presentation.model.WithdrawPaymentMethodModel
import com.dalneza.brokstock.utility.Mapper

class WithdrawPaymentMethodsMapper(
    private val paymentInstrumentListMapper: Mapper<WithdrawPaymentInstrumentListEntity, WithdrawPaymentInstrumentListModel>,
    private val limitsMapper: Mapper<WithdrawLimitsEntity, WithdrawLimitsModel>
) : Mapper<WithdrawPaymentMethodEntity, WithdrawPaymentMethodModel?> {
    // Unknown method ids map to null
    override fun map(source: WithdrawPaymentMethodEntity) = source.run {
        // Linear search over the enum constants; the first one whose id equals the entity's method
        // is used, so a repeated id would resolve to the earlier constant.
        val paymentMethod = WithdrawPaymentMethodModel.Method.values().find { it.id == method }
        if (paymentMethod == null) {
            null
        } else {
            WithdrawPaymentMethodModel(
                paymentMethod,
                title,
                paymentInstrumentListMapper.map(paymentInstruments),
                limitsMapper.map(limits),
                chips
            )
        }
    }
}
