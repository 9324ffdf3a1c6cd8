/*
 * Describes one watchlist symbol with prices, recent bars and trade flags; bid may be null but ask
 * may not, and spread is text.
 */
package com.dalneza.brokstock.domain.entity

import java.math.BigDecimal

data class WatchlistSymbolEntity(

    val title: String,
    val fullTitle: String?,
    val displayTitle: String?,
    val icoPath: String,
    val digits: Int,
    val isFavorite: Boolean,
    val bid: BigDecimal?,
    val ask: BigDecimal,
    val spread: String,
    val categoryTitle: String?,
    val lastBars: List<OhlcBarEntity>,
    val tradeStart: Long?,
    val difference: BigDecimal?,
    val allowTrade: Boolean,
    val currencyProfit: String?
)
