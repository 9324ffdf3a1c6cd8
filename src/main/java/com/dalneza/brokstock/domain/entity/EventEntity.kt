/*
 * Describes an incoming event by a type string, an optional message and optional data, with
 * data-class equality over all three.
 */
package com.dalneza.brokstock.domain.entity

data class EventEntity(
        val type: String,
        val message: EventMessageEntity?,
        val data: EventDataEntity?
) {
    /**
     * Known values for type: order lifecycle states and one promo bonus; type is a plain String,
     * so values outside this list are accepted unchanged.
     */
    companion object {
        const val TYPE_ORDER_STATE_PLACED = "ORDER_STATE_PLACED"
        const val TYPE_ORDER_STATE_FILLED = "ORDER_STATE_FILLED"
        const val TYPE_ORDER_STATE_CHANGED = "ORDER_STATE_CHANGED"
        const val TYPE_ORDER_STATE_REJECTED = "ORDER_STATE_REJECTED"
        const val TYPE_ORDER_STATE_PARTIAL = "ORDER_STATE_PARTIAL"
        const val TYPE_ORDER_STATE_EXPIRED = "ORDER_STATE_EXPIRED"
        const val TYPE_ORDER_STATE_REQUEST_CANCEL = "ORDER_STATE_REQUEST_CANCEL"
        const val TYPE_ORDER_STATE_REQUEST_MODIFY = "ORDER_STATE_REQUEST_MODIFY"
        const val TYPE_ORDER_STATE_CANCELED = "ORDER_STATE_CANCELED"
        const val TYPE_ORDER_STATE_REQUEST_ADD  = "ORDER_STATE_REQUEST_ADD"

        const val TYPE_PROMO_BONUS_STOCK = "PROMO_BONUS_STOCK"
    }
}
