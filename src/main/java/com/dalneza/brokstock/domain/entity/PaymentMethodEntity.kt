/*
 * Describes a payment method: title, numeric kind, min/max bounds and commission values.
 */
package com.dalneza.brokstock.domain.entity

data class PaymentMethodEntity(
    val paymentMethod: String,
    val paymentMethodTitle: String,
    val kind: Int,
    val min: Double,
    val max: Double,
    val commission: Double,
    val commissionMinAmount: Double
)
