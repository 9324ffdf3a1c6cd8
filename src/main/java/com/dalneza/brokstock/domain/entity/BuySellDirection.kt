/*
 * Two-valued direction, either BUY or SELL, with no other cases.
 */
package com.dalneza.brokstock.domain.entity

enum class BuySellDirection {
    BUY,
    SELL
}
