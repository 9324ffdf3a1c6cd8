package com.dalneza.brokstock.domain.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson maps imageUrl from the JSON key of the same name; description may be null.
 */
data class AccountCurrencyEntity(
    val id: Long,
    val name: String,
    @SerializedName("imageUrl")
    val imageUrl: String,
    val description: String?
)
