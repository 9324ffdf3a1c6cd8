/*
 * Converts a symbol search result entity into its list-item model. Text and flag fields are copied
 * as they are, and icoPath becomes iconPath. Only the trade start time and the profit currency
 * code are transformed.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.SymbolSearchItemEntity
import com.dalneza.brokstock.presentation.model.SymbolSearchItemModel
import com.dalneza.brokstock.utility.Mapper

import java.util.Currency
import java.util.Date
import java.util.concurrent.TimeUnit

class SymbolSearchItemModelMapper(
    private val currencyMapper: Mapper<String, Currency>
) : Mapper<SymbolSearchItemEntity, SymbolSearchItemModel> {

    override fun map(input: SymbolSearchItemEntity): SymbolSearchItemModel {
        return with(input) {
            // tradeStart is read as epoch seconds and turned into milliseconds for Date, so
            // 1_500_000_000 becomes 1_500_000_000_000 ms. currency is null when currencyProfit is
            // null; otherwise currencyMapper resolves the code.
            SymbolSearchItemModel(
                title = title,
                fullTitle = fullTitle,
                displayTitle = displayTitle,
                iconPath = icoPath,
                tradeStart = Date(TimeUnit.SECONDS.toMillis(tradeStart)),
                digits = digits,
                categoryTitle = categoryTitle,
                alias = alias,
                allowTrade = allowTrade,
                isPop = isPop,
                currency = currencyProfit?.let { value ->
                    currencyMapper.map(value)
                }
            )
        }
    }

}
