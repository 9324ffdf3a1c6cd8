/*
 * Carries the account, amount, payment method and instrument for one withdrawal request; the
 * fields are private, so only equals, hashCode and toString read them.
 */
package com.dalneza.brokstock.domain.entity

data class WithdrawRequestEntity(
    private val accountId: Long,
    private val amount: Double,
    private val paymentMethod: String,
    private val instrumentId: Long
)
