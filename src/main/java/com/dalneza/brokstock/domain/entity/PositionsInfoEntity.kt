package com.dalneza.brokstock.domain.entity

/**
 * Each of the three update groups may be null independently of the others.
 */
data class PositionsInfoEntity(

    val symbol: String,
    
    val accountId: Long,

    val positionsUpdates: PositionsInfoPositionsUpdatesEntity?,

    val ordersUpdates: PositionsInfoOrdersUpdatesEntity?,

    val giftUpdates: PositionsInfoGiftUpdatesEntity?,

    /** The account's margin level, when the push carries one. */
    val valueMarginLevel: Float? = null
    
)
