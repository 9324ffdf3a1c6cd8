/*
 * One bank account with a nullable currency, plus editable and archived flags.
 */
package com.dalneza.brokstock.presentation.model

import java.util.Currency

data class BankAccountModel(
	val id: Long,
	val bankName: String,
	val bankAccount: String,
	val currency: Currency?,

	val isEditable: Boolean,
	val isArchived: Boolean
)
