/*
 * Streams QuoteEntity values for any number of symbols passed as varargs.
 */
package com.dalneza.brokstock.domain.repository

import com.dalneza.brokstock.domain.entity.QuoteEntity
import kotlinx.coroutines.flow.Flow

interface QuotesRepo {
    fun quotesFlow(vararg symbols: String): Flow<QuoteEntity>
}
