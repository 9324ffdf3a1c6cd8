/*
 * Converts a domain deal record into its presentation model, copying most fields unchanged and
 * translating two integer codes into enums. The trade direction and the close reason are each
 * matched against private constants, and any code not listed falls back to UNKNOWN instead of
 * failing. The profit currency string is resolved by the injected currency mapper.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.portfolio.operations.DealEntity
import com.dalneza.brokstock.presentation.model.DealCloseReasonModel
import com.dalneza.brokstock.presentation.model.portfilio.operations.BuySellActionModel
import com.dalneza.brokstock.presentation.model.portfilio.operations.DealModel
import com.dalneza.brokstock.utility.Mapper
import java.util.Currency

class DealMapper(private val currencyMapper: Mapper<String, Currency>): Mapper<DealEntity, DealModel> {

	override fun map(input: DealEntity) = DealModel(
		orderId = input.orderId,
		dealId = input.dealId,
		action = when (input.action) {
			// Direction code 0 maps to BUY and 1 to SELL; any other value, for example 2, becomes
			// UNKNOWN.
			BUY_CODE -> BuySellActionModel.BUY
			SELL_CODE -> BuySellActionModel.SELL
			else -> BuySellActionModel.UNKNOWN
		},
		entry = input.entry,
		digits = input.digits,
		title = input.title,
		displayTitle = input.displayTitle,
		icoPath = input.icoPath,
		price = input.price,
		pricePosition = input.pricePosition,
		volume = input.volume,
		volumePrecision = input.volumePrecision,
		profit = input.profit,
		storage = input.storage,
		commission = input.commission,
		positionId = input.positionId,
		reason = when (input.reason) {
			// Only reason codes 0, 3, 4 and 5 have a branch, so a reason of 1 or 2 maps to
			// UNKNOWN.
			REASON_CLOSED_CODE -> DealCloseReasonModel.REASON_CLOSED
			REASON_TAKE_PROFIT_CODE -> DealCloseReasonModel.REASON_TAKE_PROFIT
			REASON_STOP_LOSS_CODE -> DealCloseReasonModel.REASON_STOP_LOSS
			REASON_STOP_OUT_CODE -> DealCloseReasonModel.REASON_STOP_OUT
			else -> DealCloseReasonModel.UNKNOWN
		},
		currencyProfit = currencyMapper.map(input.currencyProfit)
	)

	private companion object {
		private const val BUY_CODE = 0
		private const val SELL_CODE = 1

		private const val REASON_CLOSED_CODE = 0
		private const val REASON_TAKE_PROFIT_CODE = 4
		private const val REASON_STOP_LOSS_CODE = 3
		private const val REASON_STOP_OUT_CODE = 5
	}

}
