/*
 * Builds a dividends presentation model from the domain entity, copying profit, symbol and icon
 * path as they are and resolving the currency string through the injected currency mapper.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.portfolio.operations.DividendsEntity
import com.dalneza.brokstock.presentation.model.portfilio.operations.DividendsModel
import com.dalneza.brokstock.utility.Mapper
import java.util.Currency

class DividendsMapper(private val currencyMapper: Mapper<String, Currency>) : Mapper<DividendsEntity, DividendsModel> {

	override fun map(input: DividendsEntity) = DividendsModel(
		currency = currencyMapper.map(input.currency),
		profit = input.profit,
		symbol = input.symbol,
		icoPath = input.icoPath
	)

}
