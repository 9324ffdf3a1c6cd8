/*
 * Immutable bank account record with a currency plus editable and archived flags.
 */
package com.dalneza.brokstock.domain.entity.payment.withdrawaltargets

data class BankAccount(
    val id: Long,
    val bankName: String,
    val bankAccount: String,
    val currency: String,
    val isEditable: Boolean,
    val isArchived: Boolean
)
