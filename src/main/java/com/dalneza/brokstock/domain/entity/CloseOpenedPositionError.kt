/*
 * Mutable result of a failed attempt to close an open position: a numeric code, optional ask and
 * bid prices and an optional message, each with a default.
 */
package com.dalneza.brokstock.domain.entity

import java.math.BigDecimal

data class CloseOpenedPositionError(var code: Int = 0,
                                    var ask: BigDecimal? = null,
                                    var bid: BigDecimal? = null,
                                    var message: String? = null
) {
    /**
     * Known values for code; the default code 0 matches none of them.
     */
    companion object {
        const val ERROR_GENERAL = 10
        const val ERROR_STOP_LEVELS_OR_PRICE = 3
        const val ERROR_REQUOTE = 2
        const val ERROR_MARKET_IS_CLOSED = 5
        const val ERROR_INPUT_DATA_VALIDATION = 1
        const val ERROR_LACK_OF_FUNDS = 4
        const val ERROR_TRADE_REQUEST_PLACED = 6
    }
}
