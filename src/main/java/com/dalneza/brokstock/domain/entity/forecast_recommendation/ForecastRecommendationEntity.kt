/*
 * Describes one analyst recommendation for an instrument, with the bid and the forecast price held
 * as BigDecimal, a Forecast value and a Long datetime.
 */
package com.dalneza.brokstock.domain.entity.forecast_recommendation

import com.dalneza.brokstock.domain.entity.Forecast
import java.math.BigDecimal

data class ForecastRecommendationEntity(
    val bid: BigDecimal,
    val datetime: Long,
    val forecast: Forecast,
    val instrument: ForecastRecommendationInstrumentEntity,
    val priceForecast: BigDecimal
)
