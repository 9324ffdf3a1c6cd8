/*
 * Describes a quote history request for a symbol. Gson serializes fromDate and toDate under the
 * keys from and to.
 */
package com.dalneza.brokstock.domain.entity

import com.google.gson.annotations.SerializedName

data class QuotesHistoryRequestEntity(
        val symbol: String,
        @SerializedName("from") val fromDate: Int,
        @SerializedName("to") val toDate: Int,
        val timeFrame: String
)
