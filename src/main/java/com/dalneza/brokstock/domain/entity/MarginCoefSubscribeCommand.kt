/*
 * Names a symbol, with an optional account, for a margin coefficient subscription.
 */
package com.dalneza.brokstock.domain.entity

data class MarginCoefSubscribeCommand(
    val accountId: Long?,
    val symbol: String
) {
    companion object {
        @JvmField
        val EMPTY: MarginCoefSubscribeCommand = MarginCoefSubscribeCommand(null, "")
    }
}
