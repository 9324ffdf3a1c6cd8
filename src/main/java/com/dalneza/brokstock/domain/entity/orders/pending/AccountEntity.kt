/*
 * Account data for pending orders; the private isHedge still takes part in equals, hashCode and
 * toString.
 */
package com.dalneza.brokstock.domain.entity.orders.pending

data class AccountEntity(
    val id: Long,
    val currencyCode: String,
    val executionType: Int,
    private val isHedge: Boolean,
    val isMargin: Boolean
)
