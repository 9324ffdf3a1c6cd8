/*
 * Re-expresses a forecast recommendation instrument as a symbol trading model. The title becomes
 * name, categoryTitle becomes category and currencyProfit becomes currency, and the remaining
 * fields keep their names. Trading is always marked as allowed, whatever the input holds.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.presentation.model.SymbolTradingModel
import com.dalneza.brokstock.presentation.model.forecat_recommendation.ForecastRecommendationInstrumentModel
import com.dalneza.brokstock.utility.Mapper

class ForecastInstrumentToSymbolTradingMapper: Mapper<ForecastRecommendationInstrumentModel, SymbolTradingModel> {

	override fun map(input: ForecastRecommendationInstrumentModel): SymbolTradingModel =
		SymbolTradingModel(
			name = input.title,
			fullTitle = input.fullTitle,
			displayTitle = input.displayTitle,
			icoPath = input.icoPath,
			category = input.categoryTitle,
			digits = input.digits,
			tradeStart = input.tradeStart,
			allowTrade = true,
			currency = input.currencyProfit
		)

}
