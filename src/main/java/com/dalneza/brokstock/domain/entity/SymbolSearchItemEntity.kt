/*
 * Immutable record for one symbol search result; only fullTitle, displayTitle and currencyProfit
 * may be null, and every other field is required.
 */
package com.dalneza.brokstock.domain.entity

data class SymbolSearchItemEntity(
    val title: String,
    val fullTitle: String?,
    val displayTitle: String?,
    val tradeStart: Long,
    val icoPath: String,
    val digits: Int,
    val categoryTitle: String,
    val alias: String,
    val allowTrade: Boolean,
    val isPop: Boolean,
    val currencyProfit: String?,
)
