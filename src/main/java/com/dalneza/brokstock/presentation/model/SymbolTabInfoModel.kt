/*
 * Plain data holder for one symbol tab: currency, trend periods, bid and ask, the buy and sell
 * volumes that are available, trade mode, account, positions, orders and quote latency. Unlike the
 * other models here, it is not Parcelable.
 */
package com.dalneza.brokstock.presentation.model

import com.dalneza.brokstock.domain.entity.TrendPeriodEntity
import java.math.BigDecimal
import java.util.Currency

data class SymbolTabInfoModel(
    val currency: Currency?,
    val trendPeriods: List<TrendPeriodEntity>,
    val prevBarOfDay: BigDecimal?,
    val bid: BigDecimal,
    val ask: BigDecimal,
    val buyAvailableVolume: BigDecimal?,
    val tradeModel: SymbolTradeModel?,
    val account: SymbolAccountModel,
    val sellAvailableVolume: Double?,
    val positions: List<SymbolPositionWithCurrencyModel>,
    val orders: List<OrderModel>,
    val quoteLatency: Int?
)
