/*
 * Converts a recently viewed symbol entity into its model. Titles, icon path, digits, category,
 * favourite and trade flags, bid and difference are copied unchanged. tradeStart always becomes a
 * Date, and the profit currency code is resolved only when present.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.SymbolRecentlyViewedEntity
import com.dalneza.brokstock.presentation.model.SymbolRecentlyViewedModel
import com.dalneza.brokstock.utility.Mapper

import java.util.Currency
import java.util.Date
import java.util.concurrent.TimeUnit

class SymbolsRecentlyViewedModelMapper(
    private val currencyMapper: Mapper<String, Currency>
) : Mapper<SymbolRecentlyViewedEntity, SymbolRecentlyViewedModel> {

    override fun map(input: SymbolRecentlyViewedEntity): SymbolRecentlyViewedModel {
        return with(input) {
            // tradeStart is epoch seconds, so 1_700_000_000 becomes Date(1_700_000_000_000).
            // currencyProfit maps to null when the entity has no code; otherwise currencyMapper
            // resolves it.
            SymbolRecentlyViewedModel(
                title = title,
                fullTitle = fullTitle,
                displayTitle = displayTitle,
                icoPath = icoPath,
                digits = digits,
                categoryTitle = categoryTitle,
                isFavorite = isFavorite,
                allowTrade = allowTrade,
                tradeStart = Date(TimeUnit.SECONDS.toMillis(tradeStart)),
                currencyProfit = currencyProfit?.let { currencyMapper.map(it) },
                bid = bid,
                difference = difference
            )
        }
    }

}
