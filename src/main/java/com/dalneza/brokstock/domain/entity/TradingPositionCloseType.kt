/*
 * Two ways of giving a position's close level: by points or by price.
 */
package com.dalneza.brokstock.domain.entity

enum class TradingPositionCloseType {
    BY_POINTS,
    BY_PRICE
}
