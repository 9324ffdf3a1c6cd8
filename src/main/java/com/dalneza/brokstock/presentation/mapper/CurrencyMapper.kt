/*
 * Resolves currency codes to Currency instances and returns null when a code is not recognised.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.utility.Mapper
import java.util.Currency

class CurrencyMapper : Mapper<String, Currency?> {

    override fun map(input: String): Currency? {
        return try {
            Currency.getInstance(input)
        } catch (ex: IllegalArgumentException) {
            null
        }
    }
}
