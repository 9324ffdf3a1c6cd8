/*
 * Builds the portfolio gift operation model from its entity, resolving the currency string through
 * the injected currency mapper and copying profit, symbol, icon path, volume and volume precision
 * unchanged.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.portfolio.operations.GiftEntity
import com.dalneza.brokstock.presentation.model.portfilio.operations.GiftModel
import com.dalneza.brokstock.utility.Mapper
import java.util.Currency

class GiftMapper(private val currencyMapper: Mapper<String, Currency>) : Mapper<GiftEntity, GiftModel> {

	override fun map(input: GiftEntity) = GiftModel(
		currency = currencyMapper.map(input.currency),
		profit = input.profit,
		symbol = input.symbol,
		icoPath = input.icoPath,
		volume = input.volume,
		volumePrecision = input.volumePrecision
	)

}
