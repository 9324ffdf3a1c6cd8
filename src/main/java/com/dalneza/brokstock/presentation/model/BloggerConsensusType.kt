/*
 * Three consensus levels, each tied to a capitalized string value.
 */
package com.dalneza.brokstock.presentation.model

enum class BloggerConsensusType(val value: String) {
    BEARISH("Bearish"),
    NEUTRAL("Neutral"),
    BULLISH("Bullish");

    companion object {
    }
}
