/*
 * The two limit kinds on a trading position: stop loss and take profit.
 */
package com.dalneza.brokstock.domain.entity

enum class TradingPositionLimitType {
    STOP_LOSS,
    TAKE_PROFIT
}
