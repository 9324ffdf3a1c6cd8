/*
 * Turns a watchlist symbol entity into its presentation model. Most fields are copied unchanged.
 * The recent bars are put in time order and each one goes through the injected bar mapper. The
 * trade start becomes a Date, and the profit currency code is resolved by the injected currency
 * mapper.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.OhlcBarEntity
import com.dalneza.brokstock.domain.entity.WatchlistSymbolEntity
import com.dalneza.brokstock.presentation.model.OhlcBarModel
import com.dalneza.brokstock.presentation.model.WatchlistSymbolModel
import com.dalneza.brokstock.utility.Mapper

import java.util.Currency
import java.util.Date
import java.util.concurrent.TimeUnit

class WatchlistSymbolModelMapper(
        private val ohlcBarModelMapper: Mapper<OhlcBarEntity, OhlcBarModel>,
        private val currencyMapper: Mapper<String, Currency>
) : Mapper<WatchlistSymbolEntity, WatchlistSymbolModel> {
    override fun map(source: WatchlistSymbolEntity): WatchlistSymbolModel {

        val name = source.title
        val fullTitle = source.fullTitle
        val displayTitle = source.displayTitle
        val imageUrl = source.icoPath
        val digits = source.digits
        val category = source.categoryTitle
        val bid = source.bid
        val ask = source.ask
        val spread = source.spread
        // Sorting ascending by datetime gives the model its bars oldest first, whatever order the
        // entity holds them in.
        val ohlcBar = source.lastBars.sortedBy {
            it.datetime
        }.map(ohlcBarModelMapper::map)
        // tradeStart is given in seconds
        val tradeStart = source.tradeStart?.toLong()?.run {
            // Seconds become milliseconds for Date, so 60 becomes 60000; a null start stays null
            // and no Date is built.
            Date(TimeUnit.SECONDS.toMillis(this))
        }
        val difference = source.difference
        val allowTrade = source.allowTrade
        val isFavorite = source.isFavorite
        // A null currency code skips the mapper and leaves the currency null.
        val currency = source.currencyProfit?.let { currencyMapper.map(it) }

        return WatchlistSymbolModel(name, fullTitle, displayTitle, imageUrl, digits, isFavorite,
                bid, category, ask, spread, ohlcBar, tradeStart, difference, allowTrade, currency)
    }
}
