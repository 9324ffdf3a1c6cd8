/*
 * Pairs a forecast with its instrument, timestamp and predicted price; bid alone is var, so it can
 * be reassigned after creation.
 */
package com.dalneza.brokstock.presentation.model.forecat_recommendation

import com.dalneza.brokstock.domain.entity.Forecast
import java.math.BigDecimal
import java.util.Date

data class ForecastRecommendationModel(
        var bid: BigDecimal,
        val datetime: Date,
        val forecast: Forecast,
        val instrument: ForecastRecommendationInstrumentModel,
        val priceForecast: BigDecimal
)
