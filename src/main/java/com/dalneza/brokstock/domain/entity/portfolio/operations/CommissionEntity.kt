/*
 * Keeps one commission entry from JSON; as a data class it compares all four fields, and amount
 * and symbol may be null.
 */
package com.dalneza.brokstock.domain.entity.portfolio.operations

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class CommissionEntity(
        @SerializedName("currency") val currency: String,
        @SerializedName("amount") val amount: BigDecimal?,
        @SerializedName("action") val action: Int,
        @SerializedName("symbol") val symbol: String?
)
