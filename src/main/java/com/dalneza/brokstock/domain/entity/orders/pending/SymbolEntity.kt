/*
 * Immutable data class grouping a symbol's titles, icon path, digits and profit currency with
 * nullable lists of orders, positions and gifts.
 */
package com.dalneza.brokstock.domain.entity.orders.pending

data class SymbolEntity(
    val title: String,
    val displayTitle: String,
    val icoPath: String,
    val digits: Int,
    val categoryTitle: String?,
    val fullTitle: String?,
    val tradeStart: Long?,
    val isFavorite: Boolean?,
    val currencyProfit: String,
    val orders: List<OrderEntity>?,
    val positions: List<PositionEntity>?,
    val gifts: List<GiftEntity>?
)
