/*
 * Describes an instrument inside a forecast recommendation and, through Updatable, reports whether
 * its trade start still lies ahead.
 */
package com.dalneza.brokstock.presentation.model.forecat_recommendation

import com.dalneza.brokstock.presentation.model.Updatable
import java.util.Currency
import java.util.Date

data class ForecastRecommendationInstrumentModel(
        val categoryTitle: String,
        val currencyProfit: Currency,
        val digits: Int,
        val displayTitle: String?,
        val fullTitle: String?,
        val icoPath: String,
        val isPop: Boolean,
        val title: String,
        val tradeStart: Date?
) : Updatable {
    /**
     * Milliseconds from now until tradeStart; this turns negative once tradeStart has passed and
     * is 0 when tradeStart is null.
     */
    override val timeToUpdate: Long get() { return tradeStart?.let { it.time - Date().time } ?: 0 }
    /**
     * True only while tradeStart is in the future; a null tradeStart is compared as 0, so the
     * result is false.
     */
    override val isUpdate: Boolean get() { return Date().time < (tradeStart?.time ?: 0) }
}
