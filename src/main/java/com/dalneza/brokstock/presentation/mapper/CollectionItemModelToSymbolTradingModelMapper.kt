/*
 * Turns a displayed collection item into the smaller model used for trading a symbol. It keeps the
 * titles, icon, category, digits, trade start, trade permission and currency, and leaves out the
 * bid, ask, change and period bars.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.presentation.model.CollectionItemModel
import com.dalneza.brokstock.presentation.model.SymbolTradingModel
import com.dalneza.brokstock.utility.Mapper

internal class CollectionItemModelToSymbolTradingModelMapper : Mapper<CollectionItemModel, SymbolTradingModel> {

    override fun map(input: CollectionItemModel): SymbolTradingModel {
        val symbolTitle = input.title
        val displayTitle = input.displayTitle
        val fullTitle = input.fullTitle
        val iconPath = input.icoPath
        val categoryTitle = input.categoryTitle
        val digits = input.digits
        val tradeStartSeconds = input.tradeStart
        val allowTrade = input.allowTrade
        val currency = input.currency

        return SymbolTradingModel(symbolTitle, fullTitle, displayTitle, iconPath, categoryTitle, digits, tradeStartSeconds, allowTrade, currency)
    }
}
