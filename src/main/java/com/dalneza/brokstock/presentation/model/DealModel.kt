/*
 * Holds one trading deal's display and pricing values as a data class. Because of that, equals,
 * hashCode, copy and toString are generated over every constructor property, private ones
 * included.
 */
package com.dalneza.brokstock.presentation.model

import java.math.BigDecimal
import java.util.Currency
import java.util.Date

/**
 * BigDecimal properties compare with equals, which also checks scale, so a priceOpen of 1.0 and
 * one of 1.00 make two deals unequal.
 */
data class DealModel(
    private val title: String?,
    private val fullTitle: String?,
    private val icoPath: String?,
    val action: Int,
    val digits: Int,
    val positionId: Long,
    val priceOpen: BigDecimal,
    private val priceSL: BigDecimal?,
    private val priceTP: BigDecimal?,
    val volume: BigDecimal,
    private val volumePrecision: Int?,
    private val storage: BigDecimal?,
    val pl: BigDecimal,
    private val freezeLevel: BigDecimal?,
    val date: Date,
    private val categoryTitle: String?,
    val chartDeals: List<ChartDealModel>?,
    val priceCurrency: Currency?,
) {
    // action 0 marks a buy deal
    fun isBuy() = action == 0
}
