/*
 * Holds one page of payment history operations plus paging counts.
 */
package com.dalneza.brokstock.domain.entity

data class PaymentHistoryEntity(
    val count: Int,
    private val page: Int,
    private val perPage: Int,
    val lastPage: Int,
    val operations: List<PaymentHistoryItemEntity>
)
