/*
 * Bundles a stock's forecast summary for display: buy, hold and sell counts, a consensus, average,
 * min and max target prices with potential, per-analyst entries and chart points.
 */
package com.dalneza.brokstock.presentation.model

import com.dalneza.brokstock.domain.entity.ConsensusForecast
import java.math.BigDecimal
import java.util.Currency

data class ForecastDataModel(
    val currency: Currency?,
    val buy: Int,
    val hold: Int,
    val sell: Int,
    val consensusForecast: ConsensusForecast,
    val avgPriceForecast: BigDecimal,
    val potentialForecast: BigDecimal,
    val minPriceForecast: BigDecimal,
    val maxPriceForecast: BigDecimal,
    val analytics: List<AnalyticDataModel>,
    val dots: List<Double>
)
