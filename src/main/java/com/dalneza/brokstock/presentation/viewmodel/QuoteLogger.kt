/*
 * A suspend callback that logs each quote's string form under the "quote_processed" tag and
 * returns Unit, never null.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.model.QuoteModel
import timber.log.Timber

private class QuoteLogger : suspend (QuoteModel) -> Unit? {
    override suspend operator fun invoke(model: QuoteModel): Unit? {
        Timber.tag("quote_processed").d(model.toString())
        return Unit
    }
}
