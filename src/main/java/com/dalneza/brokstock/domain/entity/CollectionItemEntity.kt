/*
 * One instrument row in a collection: its names, category, favorite flag, icon, current bid and
 * ask with a difference, recent OHLC bars and whether trading is allowed.
 */
package com.dalneza.brokstock.domain.entity

import java.math.BigDecimal

data class CollectionItemEntity(
        var title: String,
        var fullTitle: String?,
        var displayTitle: String?,
        var digits: Int,
        var currencyProfit: String?,
        var categoryTitle: String,
        var isFavorite: Boolean,
        var icoPath: String,
        var tradeStart: Long,
        var bid: BigDecimal,
        var ask: BigDecimal,
        var difference: BigDecimal,
        var periodBars: List<OhlcBarEntity>,
        var allowTrade: Boolean
)
