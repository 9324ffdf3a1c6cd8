/*
 * Symbol data for trading; unlike SymbolSearchItemEntity, categoryTitle and tradeStart are
 * nullable here, and alias and isPop are absent.
 */
package com.dalneza.brokstock.domain.entity

data class SymbolTradingEntity(
    val title: String,
    val fullTitle: String?,
    val displayTitle: String?,
    val icoPath: String,
    val categoryTitle: String?,
    val digits: Int,
    val tradeStart: Long?,
    val allowTrade: Boolean,
    val currencyProfit: String?,
)
