/*
 * Bundles one withdrawal method's code, title, payment instruments, limits and a list of Long
 * chips into one immutable value.
 */
package com.dalneza.brokstock.domain.entity

data class WithdrawPaymentMethodEntity(
    val method: String,
    val title: String,
    val paymentInstruments: WithdrawPaymentInstrumentListEntity,
    val limits: WithdrawLimitsEntity,
    val chips: List<Long>
)
