package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.presentation.model.CollectionItemModel
import com.dalneza.brokstock.presentation.model.WatchlistSymbolModel
import com.dalneza.brokstock.utility.Mapper

internal class CollectionWatchlistSymbolModelMapper(mapper: CurrencyMapper) : Mapper<CollectionItemModel, WatchlistSymbolModel> {

    override fun map(inResult: CollectionItemModel): WatchlistSymbolModel {
        // The tenth argument is always an empty string; every other value is copied from the item
        // unchanged.
        return WatchlistSymbolModel(inResult.title, inResult.fullTitle, inResult.displayTitle,
            inResult.icoPath, inResult.digits, inResult.isFavorite, inResult.bid, inResult.categoryTitle, inResult.ask, "",
            inResult.periodBars, inResult.tradeStart, inResult.difference, inResult.allowTrade, inResult.currency)
    }
}
