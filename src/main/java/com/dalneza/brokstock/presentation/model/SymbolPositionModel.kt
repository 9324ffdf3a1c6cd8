/*
 * Holds one position's figures as an immutable value, with amounts kept in BigDecimal so they
 * avoid binary floating-point rounding.
 */
package com.dalneza.brokstock.presentation.model

import java.math.BigDecimal

/**
 * Only action and profit may be null, and data class equality compares every field.
 */
data class SymbolPositionModel constructor(
    val positionId: Long,
    val volume: BigDecimal,
    val action: PortfolioOperationAction?,
    val priceOpen: BigDecimal,
    val pl: BigDecimal,
    val priceSL: BigDecimal,
    val priceTP: BigDecimal,
    val freezeLevel: Int,
    val timestamp: Long,
    val volumeMin: BigDecimal,
    val volumeStep: BigDecimal,
    val volumePrecision: Int,
    val storage: BigDecimal,
    val dailyPl: BigDecimal,
    val cost: BigDecimal,
    val profit: PositionsInfoProfitModel?
)
