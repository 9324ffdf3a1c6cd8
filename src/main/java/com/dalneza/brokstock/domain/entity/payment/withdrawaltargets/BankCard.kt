/*
 * Immutable card record holding a numeric id and status, a name and pan.
 */
package com.dalneza.brokstock.domain.entity.payment.withdrawaltargets

data class BankCard(
    val id: Long,
    val status: Long,
    val name: String,
    val pan: String
)
