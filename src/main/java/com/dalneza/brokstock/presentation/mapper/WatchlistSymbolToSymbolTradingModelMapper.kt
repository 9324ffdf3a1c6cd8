/*
 * Narrows a watchlist symbol model to a trading model by copying only the fields trading uses,
 * leaving out prices, bars, spread, difference and the favourite flag.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.presentation.model.SymbolTradingModel
import com.dalneza.brokstock.presentation.model.WatchlistSymbolModel
import com.dalneza.brokstock.utility.Mapper

class WatchlistSymbolToSymbolTradingModelMapper: Mapper<WatchlistSymbolModel, SymbolTradingModel> {
    override fun map(source: WatchlistSymbolModel) = source.run {
        SymbolTradingModel(name, fullTitle, displayTitle, iconUrl, category, digits, tradeStart,
            allowTrade, currency)
    }
}
