/*
 * Copies each field of a forecast analyst profile entity into the presentation model under the
 * same name, without conversion. The forecasts, firm, name, icon, profit and both ratings pass
 * through untouched, so a change to either type's fields has to be made here too.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.ForecastAnalystProfileEntity
import com.dalneza.brokstock.presentation.model.ForecastAnalystProfileModel
import com.dalneza.brokstock.utility.Mapper

class ForecastAnalystProfileMapper : Mapper<ForecastAnalystProfileEntity, ForecastAnalystProfileModel> {

	override fun map(input: ForecastAnalystProfileEntity): ForecastAnalystProfileModel =
		ForecastAnalystProfileModel(
			buyForecast = input.buyForecast,
			firm = input.firm,
			forecastsDescription = input.forecastsDescription,
			holdForecast = input.holdForecast,
			iconPath = input.iconPath,
			name = input.name,
			profit = input.profit,
			rating = input.rating,
			sellForecast = input.sellForecast,
			successRating = input.successRating
		)

}
