/*
 * Builds the forecast summary and chart model for a symbol from its domain forecast. The currency
 * goes through the currency mapper and each analytic through the analytics mapper. The buy, hold,
 * sell and price figures are copied, and a missing consensus is replaced by
 * ConsensusForecast.Unknown.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.AnalyticEntity
import com.dalneza.brokstock.domain.entity.SymbolForecastEntity
import com.dalneza.brokstock.domain.entity.ConsensusForecast
import com.dalneza.brokstock.presentation.model.AnalyticDataModel
import com.dalneza.brokstock.presentation.model.ForecastDataModel
import com.dalneza.brokstock.utility.Mapper
import java.util.Currency

class ForecastModelMapper(
	private val analyticsMapper: Mapper<AnalyticEntity, AnalyticDataModel>,
	private val currencyMapper: Mapper<String, Currency>)
	: Mapper<SymbolForecastEntity, ForecastDataModel> {

	override fun map(input: SymbolForecastEntity) = input.run {
		// The chart dots are the bar prices ordered by datetime. For example, bars at times 30, 10
		// and 20 with prices 3, 1 and 2 yield the dots 1, 2, 3, whatever order the bars arrive in.
		ForecastDataModel(
			currency = currencyMapper.map(currency),
			buy = buyForecast,
			hold = holdForecast,
			sell = sellForecast,
			consensusForecast = consensusForecast ?: ConsensusForecast.Unknown,
			avgPriceForecast = avgPriceForecast,
			potentialForecast = potentialForecast,
			minPriceForecast = minPriceForecast,
			maxPriceForecast = maxPriceForecast,
			analytics = analytics.map { analytic ->
				analyticsMapper.map(analytic)
			},
			dots = forecastBars
				.sortedBy { forecast ->
					forecast.datetime
				}.map { forecast ->
					forecast.price
				}
		)
	}

}
