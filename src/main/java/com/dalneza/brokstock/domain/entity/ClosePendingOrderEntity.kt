/*
 * Pairs an account id with the id of a pending order to close.
 */
package com.dalneza.brokstock.domain.entity

data class ClosePendingOrderEntity(
    private val accountId: Long,
    private val orderId: Long
)
