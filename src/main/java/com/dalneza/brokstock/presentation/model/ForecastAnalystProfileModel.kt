/*
 * Holds one analyst's profile for display: buy, hold and sell counts, firm, profit, and an
 * optional icon and rating.
 */
package com.dalneza.brokstock.presentation.model

import java.math.BigDecimal

data class ForecastAnalystProfileModel(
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
) {
    /**
     * Summed once on first read, e.g. 5+3+2 gives 10; declared in the body, so equals and copy
     * ignore it.
     */
    val totalForecasts: Int by lazy {
        buyForecast + holdForecast + sellForecast
    }
}
