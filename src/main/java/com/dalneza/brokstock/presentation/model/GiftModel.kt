/*
 * Holds one instrument's display data: symbol and display titles, icon path, action, prices,
 * volumes and precisions, promo id, expiry, cost, profit and target models, with optional trade
 * start and currencies.
 */
package com.dalneza.brokstock.presentation.model

import java.math.BigDecimal
import java.util.Currency
import java.util.Date

data class GiftModel(
    val symbolTitle: String,
    val displayTitle: String,
    val icoPath: String,
    val action: PortfolioOperationAction,
    val digits: Int,
    val priceOpen: BigDecimal,
    val volume: BigDecimal,
    val tradeStart: Date?,
    val volumePrecision: Int,
    val promoId: Int,
    val expirationDate: Long,
    val lastBid: BigDecimal,
    val cost: BigDecimal,
    val profit: ProfitModel,
    val profitType: ProfitType,
    val target: TargetModel,
    val accountCurrency: Currency?,
    val symbolCurrency: Currency?
)
