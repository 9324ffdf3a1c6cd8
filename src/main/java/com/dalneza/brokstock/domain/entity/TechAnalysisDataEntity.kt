/*
 * Gson fills lastYearChangePercent from the JSON key year1ChangePercent, as a BigDecimal.
 */
package com.dalneza.brokstock.domain.entity

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class TechAnalysisDataEntity(
    val sma: String,
    @SerializedName("year1ChangePercent")
    val lastYearChangePercent: BigDecimal
)
