/*
 * Lists the seven smart score driver kinds, each with a camelCase string value; no
 * string-to-constant lookup is defined here.
 */
package com.dalneza.brokstock.presentation.model

enum class SmartScoreDriverType(val value: String) {
    FORECASTS("forecasts"),
    FINANCE_BLOGGERS("financeBloggers"),
    INSIDERS("insiders"),
    NEWS_SENTIMENT("newsSentiment"),
    HEDGE_FUNDS("hedgeFunds"),
    TECH_ANALYSIS("techAnalysis"),
    FUNDAMENTAL_ANALYSIS("fundamentalAnalysis");

    companion object
}
