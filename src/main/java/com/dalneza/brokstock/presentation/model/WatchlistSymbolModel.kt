/*
 * Watchlist row data for a symbol, with a countdown to its trade start taken from the current
 * clock.
 */
package com.dalneza.brokstock.presentation.model

import java.math.BigDecimal
import java.util.Currency
import java.util.Date

data class WatchlistSymbolModel(
    val name: String,
    val fullTitle: String?,
    val displayTitle: String?,
    val iconUrl: String,
    val digits: Int,
    var isFavorite: Boolean,
    val bid: BigDecimal?,
    val category: String?,
    val ask: BigDecimal,
    val spread: String,
    val lastBars: List<OhlcBarModel>,
    val tradeStart: Date?,
    val difference: BigDecimal?,
    val allowTrade: Boolean,
    val currency: Currency?,
) : Updatable {
    /**
     * Milliseconds from now until tradeStart: positive before the start, negative after it, and 0
     * when tradeStart is null.
     */
    override val timeToUpdate: Long
        get() = if (tradeStart != null) (tradeStart.time - Date().time) else 0

    /**
     * True only while now is before tradeStart; a null start maps to 0, so the result is false.
     */
    override val isUpdate: Boolean get() {
        val time = Date().time
        val tradeStartTime = tradeStart?.time ?: 0
        return time < tradeStartTime
    }
}
