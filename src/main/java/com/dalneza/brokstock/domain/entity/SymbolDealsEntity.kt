/*
 * Pure data nested three levels: an account holding its positions, each position with an optional
 * list of chart deals; it holds no logic.
 */
package com.dalneza.brokstock.domain.entity

import java.math.BigDecimal

/**
 * Open positions of one symbol on one account, each with the deals drawn on the chart.
 * Timestamps are in seconds.
 */
data class SymbolDealsEntity(
    val accountId: Long,
    val currencyCode: String,
    val executionType: Int,
    val isHedge: Boolean,
    val positions: List<Position>
) {
    /**
     * priceSL, priceTP, storage, freezeLevel, volumePrecision and chartDeals may be null, while
     * priceOpen, volume and pl are required BigDecimal values.
     */
    data class Position(
        val title: String?,
        val fullTitle: String?,
        val icoPath: String?,
        val action: Int,
        val digits: Int,
        val positionId: Long,
        val priceOpen: BigDecimal,
        val priceSL: BigDecimal?,
        val priceTP: BigDecimal?,
        val volume: BigDecimal,
        val volumePrecision: Int?,
        val storage: BigDecimal?,
        val pl: BigDecimal,
        val freezeLevel: BigDecimal?,
        val timestamp: Long,
        val categoryTitle: String?,
        val chartDeals: List<ChartDeal>?,
        val currencyProfit: String?
    )

    /**
     * Carries only action, digits, price, volume and timestamp, with no ids or titles.
     */
    data class ChartDeal(
        val action: Int,
        val digits: Int,
        val priceOpen: BigDecimal,
        val volume: BigDecimal,
        val timestamp: Long
    )
}
