/*
 * Direction of a trading position: buy or sell.
 */
package com.dalneza.brokstock.domain.entity

enum class TradingPositionType {
    BUY, SELL
}
