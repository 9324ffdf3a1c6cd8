/*
 * Carries the forecast inputs for a smart-score driver: vote counts, average target price and its
 * optional currency.
 */
package com.dalneza.brokstock.presentation.model

import java.math.BigDecimal
import java.util.Currency

data class ForecastsDataModel(
    val driver: SmartScoreDriverType = SmartScoreDriverType.FORECASTS,
    val buyForecast: Int,
    val sellForecast: Int,
    val holdForecast: Int,
    val avgPriceForecast: BigDecimal,
    val priceCurrency: Currency?
)
