/*
 * Describes one country option for a bank account, and Gson reads fieldGroupId from the JSON key
 * fgId.
 */
package com.dalneza.brokstock.domain.entity

import com.google.gson.annotations.SerializedName

data class NewBankAccountBankCountyEntity(
    val id: Long,
    val title: String,
    val nextForm: Boolean,
    @SerializedName(value = "fgId")
    val fieldGroupId: Long
)
