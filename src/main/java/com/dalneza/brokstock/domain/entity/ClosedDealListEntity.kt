/*
 * Closed deals of one account, read with Gson, where the accountID key fills accountId, plus one
 * currency code.
 */
package com.dalneza.brokstock.domain.entity

import com.google.gson.annotations.SerializedName

data class ClosedDealListEntity(@SerializedName("accountID") var accountId: Long,
                                var deals: List<ClosedDealEntity>,
                                var currencyCode: String
)
