/*
 * Copies a payment method entity into its model, turning the numeric kind into an enum and passing
 * limits and commission values through unchanged.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.PaymentMethodEntity
import com.dalneza.brokstock.presentation.model.PaymentMethodModel
import com.dalneza.brokstock.utility.Mapper

class PaymentMethodModelMapper : Mapper<PaymentMethodEntity, PaymentMethodModel> {
    override fun map(input: PaymentMethodEntity): PaymentMethodModel = PaymentMethodModel(
        paymentMethod = input.paymentMethod,
        paymentMethodTitle = input.paymentMethodTitle,
        kind = when (input.kind) {
            // Kind 1 is the only recognised value; every other kind maps to UNKNOWN.
            1 -> PaymentMethodModel.Companion.Kind.PAYMENT_PAGE
            else -> PaymentMethodModel.Companion.Kind.UNKNOWN
        },
        min = input.min,
        max = input.max,
        commission = input.commission,
        commissionMinAmount = input.commissionMinAmount
    )
}
