/*
 * Lists five sentiment levels, from very bullish to very bearish, each paired with a fixed string
 * value.
 */
package com.dalneza.brokstock.presentation.model

enum class NewsSentimentType(val value: String) {
    VERY_BULLISH("VeryBullish"),
    BULLISH("Bullish"),
    NEUTRAL("Neutral"),
    BEARISH("Bearish"),
    VERY_BEARISH("VeryBearish");

    companion object {

    }
}
