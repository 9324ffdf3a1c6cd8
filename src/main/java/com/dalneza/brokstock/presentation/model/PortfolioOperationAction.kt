/*
 * Two trade directions, BUY and SELL, each carrying an integer actionCode.
 */
package com.dalneza.brokstock.presentation.model

enum class PortfolioOperationAction(val actionCode: Int) {
    BUY(0),
    SELL(1)
}
