/*
 * Lists the field ids in one group. Gson maps the JSON key "fields" onto fieldIds.
 */
package com.dalneza.brokstock.domain.entity

import com.google.gson.annotations.SerializedName

data class NewBankAccountFieldGroupEntity(
    val id: Long,
    @SerializedName("fields")
    val fieldIds: List<String>
)
