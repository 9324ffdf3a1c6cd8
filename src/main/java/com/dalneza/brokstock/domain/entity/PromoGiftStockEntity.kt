/*
 * Holds a gift stock's title, optional display title, icon path, recent OHLC bars, difference and
 * status, compared by value. Only displayTitle may be null. Reading any other property before it
 * is set throws UninitializedPropertyAccessException, and that includes reads through equals,
 * hashCode or toString.
 */
package com.dalneza.brokstock.domain.entity

import java.math.BigDecimal

class PromoGiftStockEntity {
    lateinit var title: String
        private set
    var displayTitle: String? = null
        private set
    lateinit var icoPath: String
        private set
    lateinit var lastBars: List<OhlcBarEntity>
        private set
    lateinit var difference: BigDecimal
        private set
    lateinit var status: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromoGiftStockEntity) return false

        if (title != other.title) return false
        if (displayTitle != other.displayTitle) return false
        if (icoPath != other.icoPath) return false
        // List equality compares elements one by one in order, so the same bars in a different
        // order count as different.
        if (lastBars != other.lastBars) return false
        // BigDecimal equals also compares scale, so 1.0 and 1.00 are unequal here.
        if (difference != other.difference) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + (displayTitle?.hashCode() ?: 0)
        result = 31 * result + icoPath.hashCode()
        result = 31 * result + lastBars.hashCode()
        result = 31 * result + difference.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }


    override fun toString(): String {
        return "PromoGiftStockEntity(title=$title, displayTitle=$displayTitle, icoPath=$icoPath, lastBars=$lastBars, difference=$difference, status=$status)"
    }


}
