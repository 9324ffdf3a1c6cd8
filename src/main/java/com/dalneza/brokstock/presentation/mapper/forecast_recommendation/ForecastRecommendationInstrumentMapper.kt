/*
 * Converts a forecast-recommendation instrument entity into its presentation model, copying most
 * fields as they are. The currency string goes through the injected currency mapper. The optional
 * trade start, counted in seconds, becomes a Date.
 */
package com.dalneza.brokstock.presentation.mapper.forecast_recommendation

import com.dalneza.brokstock.domain.entity.forecast_recommendation.ForecastRecommendationInstrumentEntity
import com.dalneza.brokstock.presentation.model.forecat_recommendation.ForecastRecommendationInstrumentModel
import com.dalneza.brokstock.utility.Mapper
import java.util.Currency
import java.util.Date
import java.util.concurrent.TimeUnit

class ForecastRecommendationInstrumentMapper(
    private val currencyMapper: Mapper<String, Currency>
) : Mapper<ForecastRecommendationInstrumentEntity, ForecastRecommendationInstrumentModel> {
    override fun map(input: ForecastRecommendationInstrumentEntity) = ForecastRecommendationInstrumentModel(
        categoryTitle = input.categoryTitle,
        currencyProfit = currencyMapper.map(input.currencyProfit),
        digits = input.digits,
        displayTitle = input.displayTitle,
        fullTitle = input.fullTitle,
        icoPath = input.icoPath,
        isPop = input.isPop,
        title = input.title,
        tradeStart = input.tradeStart?.let {
            // The seconds value is turned into a Long and then into milliseconds, so 1700 becomes
            // Date(1700000); a null tradeStart skips this block and stays null.
            Date(TimeUnit.SECONDS.toMillis(it.toLong()))
        }
    )
}
