/*
 * Bundles the data for one symbol tab: currency, trend periods, account, bid and ask, and trade
 * mode, plus nullable orders, positions, available volumes, previous daily bar and quote latency.
 */
package com.dalneza.brokstock.domain.entity

import com.dalneza.brokstock.domain.entity.orders.pending.OrderEntity
import com.dalneza.brokstock.domain.entity.orders.pending.PositionEntity
import java.math.BigDecimal

/**
 * sellAvailableVolume is a Double while buyAvailableVolume is a BigDecimal, so comparing them
 * needs a conversion.
 */
data class SymbolTabInfoEntity(
    val currency: String,
    val trendPeriods: List<TrendPeriodEntity>,
    val account: SymbolAccountEntity,
    val sellAvailableVolume: Double?,
    val orders: List<OrderEntity>?,
    val prevBarOfDay: BigDecimal?,
    val bid: BigDecimal,
    val ask: BigDecimal,
    val buyAvailableVolume: BigDecimal?,
    val tradeMode: String,
    val positions: List<PositionEntity>?,
    val quoteLatency: Int?
)
