/*
 * Carries insider activity data, and Gson reads the three-month sum from the JSON key
 * insidersLast3MonthsSum.
 */
package com.dalneza.brokstock.domain.entity

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class InsidersDataEntity(
    val insiderTrend: String,
    @SerializedName(value = "insidersLast3MonthsSum")
    val insidersLastThreeMonthsSum: BigDecimal
)
