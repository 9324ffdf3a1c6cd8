/*
 * Groups integer buy, sell and hold forecasts with a BigDecimal average price forecast.
 */
package com.dalneza.brokstock.domain.entity

import java.math.BigDecimal

data class ForecastsDataEntity(
    val buyForecast: Int,
    val sellForecast: Int,
    val holdForecast: Int,
    val avgPriceForecast: BigDecimal
)
