/*
 * Pending orders of one account with its currency code.
 */
package com.dalneza.brokstock.domain.entity

import com.google.gson.annotations.SerializedName

data class PendingOrderListEntity(
    @SerializedName("accountID")
    private val accountId: Long,
    private val orders: List<PendingOrderEntity>,
    private val currencyCode: String
)
