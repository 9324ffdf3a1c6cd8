/*
 * One closed deal as read with Gson: the dealID, orderID and positionID keys fill dealId, orderId
 * and positionId, while every other field matches its key by name.
 */
package com.dalneza.brokstock.domain.entity

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Prices and money amounts use BigDecimal so decimal values stay exact; displayTitle, fullTitle
 * and currencyProfit are the only nullable fields.
 */
data class ClosedDealEntity(@SerializedName("dealID") var dealId: Long,
                            @SerializedName("orderID") var orderId: Long,
                            @SerializedName("positionID") var positionId: Long,
                            var action: Int,
                            var entry: Int,
                            var digits: Int,
                            var time: Long,
                            var title: String,
                            var displayTitle: String?,
                            var fullTitle: String?,
                            var icoPath: String,
                            var price: BigDecimal,
                            var pricePosition: BigDecimal,
                            var volume: BigDecimal,
                            var profit: BigDecimal,
                            var storage: BigDecimal,
                            var commission: BigDecimal,
                            var reason: Int,
                            var currencyProfit: String?
)
