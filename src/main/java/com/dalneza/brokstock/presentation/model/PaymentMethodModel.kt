/*
 * Holds one payment method's identifier, display title, amount limits and commission figures.
 */
package com.dalneza.brokstock.presentation.model

data class PaymentMethodModel(
    val paymentMethod: String,
    val paymentMethodTitle: String,
    private val kind: Kind,
    val min: Double,
    val max: Double,
    val commission: Double,
    val commissionMinAmount: Double
) {

    companion object {

        /**
         * Kind is kept private in the model, so only this class reads it.
         */
        enum class Kind {
            PAYMENT_PAGE,
            UNKNOWN
        }
    }
}
