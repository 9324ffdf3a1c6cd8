/*
 * Names each spotlight flow and gives each one a fixed string. The string need not match the
 * constant name, as COLLECTIONS shows.
 */
package com.dalneza.brokstock.presentation.spotlight

enum class SpotlightFlowKey(val prefsKey: String) {
    COLLECTIONS("featured"),
    PROFILE("profile"),
    ACCOUNT("account"),
    QUOTE_LATENCY("quote_latency")
}
