/*
 * Subscription request: account id plus nullable symbol lists for positions, orders and gifts.
 */
package com.dalneza.brokstock.domain.entity

data class PositionsInfoSubscribeCommand(
    val accountId: Long?,
    val positionsSymbols: List<String>?,
    val ordersSymbols: List<String>?,
    val giftsSymbols: List<String>?
)
