/*
 * Builds a forecast recommendation presentation model from its domain entity. Bid, forecast and
 * price forecast pass through unchanged. The nested instrument is handed to the injected
 * instrument mapper, and the datetime, counted in seconds, becomes a Date.
 */
package com.dalneza.brokstock.presentation.mapper.forecast_recommendation

import com.dalneza.brokstock.domain.entity.forecast_recommendation.ForecastRecommendationEntity
import com.dalneza.brokstock.domain.entity.forecast_recommendation.ForecastRecommendationInstrumentEntity
import com.dalneza.brokstock.presentation.model.forecat_recommendation.ForecastRecommendationInstrumentModel
import com.dalneza.brokstock.presentation.model.forecat_recommendation.ForecastRecommendationModel
import com.dalneza.brokstock.utility.Mapper
import java.util.Date
import java.util.concurrent.TimeUnit

class ForecastRecommendationMapper(
    private val instrumentMapper: Mapper<ForecastRecommendationInstrumentEntity, ForecastRecommendationInstrumentModel>
) : Mapper<ForecastRecommendationEntity, ForecastRecommendationModel> {
    override fun map(input: ForecastRecommendationEntity) = ForecastRecommendationModel(
        bid = input.bid,
        datetime = Date(TimeUnit.SECONDS.toMillis(input.datetime)),
        forecast = input.forecast,
        instrument = instrumentMapper.map(input.instrument),
        priceForecast = input.priceForecast,
    )
}
