/*
 * Describes the instrument a recommendation refers to, where displayTitle, fullTitle and
 * tradeStart may be null, while title, icoPath and the other fields are non-null.
 */
package com.dalneza.brokstock.domain.entity.forecast_recommendation

data class ForecastRecommendationInstrumentEntity(
    val categoryTitle: String,
    val currencyProfit: String,
    val digits: Int,
    val displayTitle: String?,
    val fullTitle: String?,
    val icoPath: String,
    val isPop: Boolean,
    val title: String,
    val tradeStart: Long?
)
