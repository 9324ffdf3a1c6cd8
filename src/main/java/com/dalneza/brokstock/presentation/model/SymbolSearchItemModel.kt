/*
 * Describes one symbol search result as an immutable value.
 */
package com.dalneza.brokstock.presentation.model

import java.util.Currency
import java.util.Date

/**
 * Only fullTitle, displayTitle and currency may be null; every other field must be given.
 */
data class SymbolSearchItemModel constructor(val title: String, val fullTitle: String?, val displayTitle: String?, val tradeStart: Date, val iconPath: String, val digits: Int, val categoryTitle: String, val alias: String, val allowTrade: Boolean, val isPop: Boolean, val currency: Currency?)
