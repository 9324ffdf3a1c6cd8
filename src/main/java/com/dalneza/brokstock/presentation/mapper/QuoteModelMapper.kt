/*
 * Converts a quote entity into a display model that holds both locale-formatted text prices and
 * numeric prices for bid and ask.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.QuoteEntity
import com.dalneza.brokstock.presentation.model.QuoteModel
import com.dalneza.brokstock.utility.Mapper
import java.math.BigDecimal
import java.text.DecimalFormatSymbols
import java.util.Date
import java.util.Locale

class QuoteModelMapper : Mapper<QuoteEntity, QuoteModel> {

    /**
     * The locale and its decimal separator are cached as a pair, and map re-reads both whenever
     * the default locale differs.
     */
    private var locale: Locale = Locale.getDefault()
    private var decimalSeparator: Char = DecimalFormatSymbols.getInstance(locale).decimalSeparator

    override fun map(input: QuoteEntity): QuoteModel {
        // Refresh the cached separator when the default locale has changed
        if(Locale.getDefault() != locale) {
            locale = Locale.getDefault()
            decimalSeparator = DecimalFormatSymbols.getInstance(locale).decimalSeparator
        }

        // Text prices only swap '.' for the separator, so "1.25" becomes "1,25" in a comma locale.
        // An unparsable bid or ask becomes zero in numeric form, while an unparsable or missing
        // prevBid stays null.
        return QuoteModel(input.symbol,
                input.bid.replace('.', decimalSeparator),
                input.ask.replace('.', decimalSeparator),
                input.bid.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                input.ask.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                input.spread, Date(input.datetime),
                input.prevBid?.toBigDecimalOrNull())
    }
}
