/*
 * Commission tier kinds, decoded from a nullable integer code.
 */
package com.dalneza.brokstock.domain.entity

enum class TierType {
    TRADE_COMMISSION,
    VOLUME_COMMISSION,
    UNDEFINED;

    companion object {
        /**
         * Only 0 and 1 map to tiers. Null or any other value gives UNDEFINED.
         */
        fun getById(tierType: Int?) = when (tierType) {
            0 -> TRADE_COMMISSION
            1 -> VOLUME_COMMISSION
            else -> UNDEFINED
        }
    }
}
