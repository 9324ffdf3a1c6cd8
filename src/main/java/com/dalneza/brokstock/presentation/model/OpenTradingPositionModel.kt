/*
 * Gathers the settings used to open a trading position: swap mode and rates, stops level, volume
 * bounds, step, precision and default, decimal digits, tier, range and charge settings, and an
 * optional commission list. The swap and tier enums come from the domain layer; the rest are plain
 * values that may be null where typed so.
 */
package com.dalneza.brokstock.presentation.model

import com.dalneza.brokstock.domain.entity.SwapMode
import com.dalneza.brokstock.domain.entity.TierType

import java.math.BigDecimal

data class OpenTradingPositionModel(
    val swapMode: SwapMode,
    val swapShort: BigDecimal,
    val swapLong: BigDecimal,
    val stopsLevel: BigDecimal,
    val volumeMin: BigDecimal,
    val volumeMax: BigDecimal,
    val volumeStep: BigDecimal,
    val volumePrecision: Int,
    val volumeDefault: BigDecimal,
    val decimalDigits: Int,
    val tierMode: Int?,
    val tierType: TierType,
    val tierValue: BigDecimal?,
    val rangeMode: Int?,
    val chargeMode: Int?,
    val turnoverCurrency: String?,
    val commissions: List<OpenPositionComissionsModel>?,
)
