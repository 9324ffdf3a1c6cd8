/*
 * Holds a recently viewed symbol's display data along with its last bid and difference, with
 * private setters filled reflectively. Most fields are nullable, but displayTitle, bid and
 * difference are lateinit. Because of that, equals, hashCode and toString all throw
 * UninitializedPropertyAccessException until those three are set.
 */
package com.dalneza.brokstock.domain.entity

import java.math.BigDecimal

class SymbolRecentlyViewedEntity {
    var title: String? = null
        private set
    var fullTitle: String? = null
        private set
    lateinit var displayTitle: String
        private set
    var icoPath: String? = null
        private set
    var digits: Int? = null
        private set
    var categoryTitle: String? = null
        private set
    var isFavorite: Boolean? = null
        private set
    var allowTrade: Boolean? = null
        private set
    /**
     * tradeStart is a primitive that defaults to 0, so an absent value cannot be told apart from a
     * real zero.
     */
    var tradeStart: Long = 0
        private set
    var currencyProfit: String? = null
        private set
    lateinit var bid: BigDecimal
        private set
    lateinit var difference: BigDecimal
        private set

    /**
     * Compares all twelve fields. Nullable Booleans treat null as a value of its own, so a null
     * isFavorite differs from false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SymbolRecentlyViewedEntity) return false

        if (title != other.title) return false
        if (fullTitle != other.fullTitle) return false
        if (displayTitle != other.displayTitle) return false
        if (icoPath != other.icoPath) return false
        if (digits != other.digits) return false
        if (categoryTitle != other.categoryTitle) return false
        if (isFavorite != other.isFavorite) return false
        if (allowTrade != other.allowTrade) return false
        if (tradeStart != other.tradeStart) return false
        if (currencyProfit != other.currencyProfit) return false
        // bid and difference use BigDecimal.equals, so equal amounts with different scales, such
        // as 1.5 and 1.50, make the objects unequal.
        if (bid != other.bid) return false
        if (difference != other.difference) return false

        return true
    }

    /**
     * Uses the same field order as equals with the 31 multiplier, and null fields contribute 0.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (fullTitle?.hashCode() ?: 0)
        result = 31 * result + displayTitle.hashCode()
        result = 31 * result + (icoPath?.hashCode() ?: 0)
        result = 31 * result + (digits?.hashCode() ?: 0)
        result = 31 * result + (categoryTitle?.hashCode() ?: 0)
        result = 31 * result + (isFavorite?.hashCode() ?: 0)
        result = 31 * result + (allowTrade?.hashCode() ?: 0)
        result = 31 * result + tradeStart.hashCode()
        result = 31 * result + (currencyProfit?.hashCode() ?: 0)
        result = 31 * result + bid.hashCode()
        result = 31 * result + difference.hashCode()
        return result
    }

    override fun toString(): String {
        return "SymbolRecentlyViewedEntity(title=$title, fullTitle=$fullTitle, displayTitle=$displayTitle, icoPath=$icoPath, digits=$digits, categoryTitle=$categoryTitle, isFavorite=$isFavorite, allowTrade=$allowTrade, tradeStart=$tradeStart, currencyProfit=$currencyProfit, bid=$bid, difference=$difference)"
    }
}
