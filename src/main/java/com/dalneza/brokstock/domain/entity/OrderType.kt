/*
 * Lists the four order kinds: market or limit, each with or without conditions.
 */
package com.dalneza.brokstock.domain.entity

enum class OrderType {
    MARKET,
    LIMIT,
    MARKET_WITH_CONDITIONS,
    LIMIT_WITH_CONDITIONS
}
