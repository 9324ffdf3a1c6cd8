/*
 * Holds a news sentiment label with optional bullish and bearish percentages stored as BigDecimal.
 */
package com.dalneza.brokstock.domain.entity

import java.math.BigDecimal

data class NewsSentimentDataEntity(
    val newsSentiment: String,
    val newsSentimentsBullishPercent: BigDecimal?,
    val newsSentimentsBearishPercent: BigDecimal?
)
