/*
 * Assembles a pending gift model from an account, a symbol, a gift and a chosen profit type, all
 * passed in one wrapper. The symbol supplies titles, icon, digits and trade start, and the gift
 * supplies prices, volume, promo, expiry, cost, profit and target. Both the account and the symbol
 * give a currency code resolved by the currency mapper, while profit and target use their own
 * injected mappers.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.orders.pending.AccountEntity
import com.dalneza.brokstock.domain.entity.orders.pending.GiftEntity
import com.dalneza.brokstock.domain.entity.orders.pending.ProfitEntity
import com.dalneza.brokstock.domain.entity.orders.pending.SymbolEntity
import com.dalneza.brokstock.domain.entity.orders.pending.TargetEntity
import com.dalneza.brokstock.presentation.model.GiftModel
import com.dalneza.brokstock.presentation.model.PortfolioOperationAction
import com.dalneza.brokstock.presentation.model.ProfitModel
import com.dalneza.brokstock.presentation.model.ProfitType
import com.dalneza.brokstock.presentation.model.TargetModel
import com.dalneza.brokstock.utility.Mapper
import java.util.Currency
import java.util.Date
import java.util.concurrent.TimeUnit

class GiftModelMapper(private val currencyMapper: Mapper<String, Currency>,
		private val targetMapper: Mapper<TargetEntity, TargetModel>, private val profitMapper: Mapper<ProfitEntity, ProfitModel>)
	: Mapper<GiftModelMapper.InputWrapper, GiftModel> {

	override fun map(input: InputWrapper) = GiftModel(
		symbolTitle = input.symbol.title,
		displayTitle = input.symbol.displayTitle,
		icoPath = input.symbol.icoPath,
		action = if (input.gift.action == PortfolioOperationAction.SELL.actionCode) {
			PortfolioOperationAction.SELL
		}
		else {
			PortfolioOperationAction.BUY
		},
		digits = input.symbol.digits,
		priceOpen = input.gift.priceOpen,
		volume = input.gift.volume,
		tradeStart = input.symbol.tradeStart?.let { Date(TimeUnit.SECONDS.toMillis(it.toLong())) },
		volumePrecision = input.gift.volumePrecision,
		promoId = input.gift.promoId,
		expirationDate = input.gift.expirationDate,
		lastBid = input.gift.lastBid,
		cost = input.gift.cost,
		profit = profitMapper.map(input.gift.profit),
		profitType = input.profitType,
		target = targetMapper.map(input.gift.target),
		accountCurrency = currencyMapper.map(input.account.currencyCode),
		symbolCurrency = currencyMapper.map(input.symbol.currencyProfit)
	)

	/**
	 * Groups the four inputs into one value because the mapper interface takes a single argument.
	 */
	data class InputWrapper(
		val account: AccountEntity,
		val symbol: SymbolEntity,
		val gift: GiftEntity,
		val profitType: ProfitType
	)

}
