/*
 * Writes each quote's string form to the debug log.
 */
package com.dalneza.brokstock.data.repository

import com.dalneza.brokstock.domain.entity.QuoteEntity

import timber.log.Timber

class QuoteRawLogger() {
    suspend fun log(quote: QuoteEntity) {
        Timber.tag("quote_raw")
        Timber.d("$quote")
    }
}
