/*
 * Open position values read with Gson: @SerializedName maps the JSON key "PL" to pl, while the
 * other fields use their own property names as keys.
 */
package com.dalneza.brokstock.domain.entity.orders.pending

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class PositionEntity(
    val action: Int,
    val positionId: Long,
    val priceOpen: BigDecimal,
    val priceSL: BigDecimal,
    val priceTP: BigDecimal,
    val volume: BigDecimal,
    val volumeMin: BigDecimal,
    val volumeStep: BigDecimal,
    val volumePrecision: Int,
    val storage: BigDecimal,
    @SerializedName("PL")
    val pl: BigDecimal,
    val dailyPL: BigDecimal,
    val timestamp: Long,
    val freezeLevel: Int,
    val cost: BigDecimal
)
