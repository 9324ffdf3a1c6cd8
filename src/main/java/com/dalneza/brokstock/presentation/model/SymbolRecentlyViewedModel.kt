/*
 * Carries one recently viewed symbol as an immutable value, with bid and difference held in
 * BigDecimal.
 */
package com.dalneza.brokstock.presentation.model

import java.math.BigDecimal
import java.util.Currency
import java.util.Date

/**
 * displayTitle, tradeStart, bid and difference are the only fields that cannot be null.
 */
data class SymbolRecentlyViewedModel constructor(val title: String?, val fullTitle: String?, val displayTitle: String, val icoPath: String?, val digits: Int?, val categoryTitle: String?, val isFavorite: Boolean?, val allowTrade: Boolean?, val tradeStart: Date, val currencyProfit: Currency?, val bid: BigDecimal, val difference: BigDecimal)
