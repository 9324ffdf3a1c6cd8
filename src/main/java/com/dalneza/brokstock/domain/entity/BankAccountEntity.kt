/*
 * Holds a bank account's id, name, number, currency and state flags.
 */
package com.dalneza.brokstock.domain.entity

import com.google.gson.annotations.SerializedName

data class BankAccountEntity(
    val id: Long,
    val bankName: String,
    val bankAccount: String,
    @SerializedName("currency")
    val currencyCode: String,
    val isEditable: Boolean,
    val isArchived: Boolean
)
