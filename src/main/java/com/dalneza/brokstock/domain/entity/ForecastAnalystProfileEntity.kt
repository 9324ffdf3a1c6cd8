/*
 * Profile of one forecaster: counts of buy, hold and sell forecasts, profit as BigDecimal, and a
 * nullable icon and rating.
 */
package com.dalneza.brokstock.domain.entity

import java.math.BigDecimal

data class ForecastAnalystProfileEntity(
        val buyForecast: Int,
        val firm: String,
        val forecastsDescription: String,
        val holdForecast: Int,
        val iconPath: String?,
        val name: String,
        val profit: BigDecimal,
        val rating: Double?,
        val sellForecast: Int,
        val successRating: Int
)
