package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.utility.Mapper
import java.util.Currency

class CurrencyMapper : Mapper<String, Currency?> {

    /**
     * Currency.getInstance throws for codes it does not know; those map to null.
     */
    override fun map(inResult: String): Currency? {
        return try {
            Currency.getInstance(inResult)
        } catch (ex: IllegalArgumentException) {
            null
        }
    }
}
