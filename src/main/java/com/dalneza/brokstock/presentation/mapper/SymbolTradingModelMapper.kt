/*
 * Converts a symbol trading entity into its model. title becomes name and categoryTitle becomes
 * category, while the other text and flag fields are copied. The optional trade start time and
 * profit currency code are converted only when present.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.SymbolTradingEntity
import com.dalneza.brokstock.presentation.model.SymbolTradingModel
import com.dalneza.brokstock.utility.Mapper

import java.util.Currency
import java.util.Date
import java.util.concurrent.TimeUnit

class SymbolTradingModelMapper(
    private val currencyMapper: Mapper<String, Currency>
) : Mapper<SymbolTradingEntity, SymbolTradingModel> {

    override fun map(input: SymbolTradingEntity): SymbolTradingModel {
        return with(input) {
            SymbolTradingModel(
                name = title,
                fullTitle = fullTitle,
                displayTitle = displayTitle,
                icoPath = icoPath,
                category = categoryTitle,
                digits = digits,
                tradeStart = tradeStart?.toLong()?.let {
                    // A present tradeStart is converted to Long epoch seconds, then to
                    // milliseconds, so 1_600_000_000 becomes 1_600_000_000_000 ms. A null
                    // tradeStart or a null currencyProfit leaves the matching model field null.
                    Date(TimeUnit.SECONDS.toMillis(it))
                },
                allowTrade = allowTrade,
                currency = currencyProfit?.let { currencyMapper.map(it) }
            )
        }
    }

}
