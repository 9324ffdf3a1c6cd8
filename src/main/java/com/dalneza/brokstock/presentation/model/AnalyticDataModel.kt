/*
 * Holds one forecast record with its Forecast value, time, name, optional icon and rating, firm,
 * and forecast and change prices kept as BigDecimal.
 */
package com.dalneza.brokstock.presentation.model

import com.dalneza.brokstock.domain.entity.Forecast
import java.math.BigDecimal
import java.util.Date

data class AnalyticDataModel(
    val id: Long,

    val forecast: Forecast,
    val datetime: Date,

    val name: String,
    val iconPath: String?,
    val firm: String,
    val rating: Double?,

    val priceForecast: BigDecimal,
    val priceChanges: BigDecimal,
)
