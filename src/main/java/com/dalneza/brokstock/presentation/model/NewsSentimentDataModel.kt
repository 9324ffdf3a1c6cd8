/*
 * Holds the news-sentiment driver of a smart score: the overall sentiment and optional bullish and
 * bearish percentages.
 */
package com.dalneza.brokstock.presentation.model

import java.math.BigDecimal

data class NewsSentimentDataModel(
    val driver: SmartScoreDriverType = SmartScoreDriverType.NEWS_SENTIMENT,
    val newsSentiment: NewsSentimentType,
    val newsSentimentsBullishPercent: BigDecimal?,
    val newsSentimentsBearishPercent: BigDecimal?,
)
