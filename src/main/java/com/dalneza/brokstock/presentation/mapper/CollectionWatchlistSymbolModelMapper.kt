/*
 * Copies a displayed collection item field by field into the model the watchlist rows use, keeping
 * its prices, bars, change, favourite flag, trade permission and currency.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.presentation.model.CollectionItemModel
import com.dalneza.brokstock.presentation.model.WatchlistSymbolModel
import com.dalneza.brokstock.utility.Mapper

internal class CollectionWatchlistSymbolModelMapper(mapper: CurrencyMapper) : Mapper<CollectionItemModel, WatchlistSymbolModel> {

    override fun map(input: CollectionItemModel): WatchlistSymbolModel {
        // The arguments are positional, so a field added to or reordered in the model constructor
        // must be matched here.
        return WatchlistSymbolModel(input.title, input.fullTitle, input.displayTitle,
            input.icoPath, input.digits, input.isFavorite, input.bid, input.categoryTitle, input.ask, "",
            input.periodBars, input.tradeStart, input.difference, input.allowTrade, input.currency)
    }
}
