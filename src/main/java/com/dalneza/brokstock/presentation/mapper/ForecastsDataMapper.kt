/*
 * Produces the forecasts summary model from a forecasts entity plus a separately supplied price
 * currency, copying the buy, sell, hold and average price forecasts.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.ForecastsDataEntity
import com.dalneza.brokstock.presentation.model.ForecastsDataModel
import com.dalneza.brokstock.utility.Mapper
import java.util.Currency

class ForecastsDataMapper : Mapper<ForecastsDataMapper.InputWrapper, ForecastsDataModel> {

	override fun map(input: InputWrapper) = ForecastsDataModel(
		buyForecast = input.entity.buyForecast,
		sellForecast = input.entity.sellForecast,
		holdForecast = input.entity.holdForecast,
		avgPriceForecast = input.entity.avgPriceForecast,
		priceCurrency = input.priceCurrency
	)

	/**
	 * Bundles the two values that map needs into one argument, since the mapper takes a single
	 * input; a null currency passes straight through to the model.
	 */
	data class InputWrapper(
		val priceCurrency: Currency?,
		val entity: ForecastsDataEntity
	)

}
