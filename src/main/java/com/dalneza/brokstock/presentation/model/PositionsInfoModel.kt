/*
 * Collects, for a symbol and account id, the nullable positions, orders and gift update models.
 */
package com.dalneza.brokstock.presentation.model

data class PositionsInfoModel(
    private val symbol: String,
    private val accountId: Long,
    val positionsUpdates: PositionsInfoPositionsUpdatesModel?,
    private val ordersUpdatesModel: PositionsInfoOrdersUpdatesModel?,
    val giftUpdatesModel: PositionsInfoGiftUpdatesModel?
)
