/*
 * Carries account id, amount and optional forced method, all kept private.
 */
package com.dalneza.brokstock.domain.entity

data class PaymentsSignatureRequestEntity(
    private val accountId: Long,
    private val amount: Double,
    private val forcePaymentMethod: String?
)
