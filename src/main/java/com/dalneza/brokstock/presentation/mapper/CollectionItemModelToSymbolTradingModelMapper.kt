package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.presentation.model.CollectionItemModel
import com.dalneza.brokstock.presentation.model.SymbolTradingModel
import com.dalneza.brokstock.utility.Mapper

internal class CollectionItemModelToSymbolTradingModelMapper : Mapper<CollectionItemModel, SymbolTradingModel> {

    /**
     * Copies only the naming, icon, digits, trading-start and currency fields; bid, ask, change,
     * bars and the favourite flag are dropped.
     */
    override fun map(inResult: CollectionItemModel): SymbolTradingModel {
        val symbolTitle = inResult.title
        val displayTitle = inResult.displayTitle
        val fullTitle = inResult.fullTitle
        val iconPath = inResult.icoPath
        val categoryTitle = inResult.categoryTitle
        val digits = inResult.digits
        val tradeStartSeconds = inResult.tradeStart
        val allowTrade = inResult.allowTrade
        val currency = inResult.currency

        return SymbolTradingModel(symbolTitle, fullTitle, displayTitle, iconPath, categoryTitle, digits, tradeStartSeconds, allowTrade, currency)
    }
}
