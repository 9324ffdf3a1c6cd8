/*
 * Holds one open trading position as read from JSON by Gson, with prices, volume, storage and PL
 * kept as BigDecimal. Every property has a private setter, so other code can only read values, and
 * Gson fills the backing fields by reflection. The lateinit fields must all be present in the
 * JSON, because equals, hashCode and toString read each of them and throw
 * UninitializedPropertyAccessException if one was never set.
 */
package com.dalneza.brokstock.domain.entity

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class OpenedPositionEntity {
    /**
     * Gson reads this value from the JSON key "positionID" rather than from the property name.
     */
    @SerializedName("positionID")
    var positionId: Long = 0
        private set
    lateinit var title: String
        private set
    var fullTitle: String? = null
        private set
    var displayTitle: String? = null
        private set
    lateinit var icoPath: String
        private set
    var action = 0
        private set
    var digits = 0
        private set
    lateinit var priceOpen: BigDecimal
        private set
    lateinit var priceSL: BigDecimal
        private set
    lateinit var priceTP: BigDecimal
        private set
    lateinit var volume: BigDecimal
        private set
    lateinit var storage: BigDecimal
        private set
    /**
     * Gson reads this value from the JSON key "PL" rather than from the property name.
     */
    @SerializedName("PL")
    lateinit var pl: BigDecimal
        private set
    var freezeLevel = 0
        private set
    var timestamp: Long = 0
        private set
    lateinit var categoryTitle: String
        private set
    var currencyProfit: String? = null
        private set

    /**
     * Two positions are equal only when all seventeen properties match. BigDecimal equality also
     * compares scale, so a priceOpen of 1.0 does not equal one of 1.00 even though the amounts are
     * the same.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenedPositionEntity) return false

        if (positionId != other.positionId) return false
        if (title != other.title) return false
        if (fullTitle != other.fullTitle) return false
        if (displayTitle != other.displayTitle) return false
        if (icoPath != other.icoPath) return false
        if (action != other.action) return false
        if (digits != other.digits) return false
        if (priceOpen != other.priceOpen) return false
        if (priceSL != other.priceSL) return false
        if (priceTP != other.priceTP) return false
        if (volume != other.volume) return false
        if (storage != other.storage) return false
        if (pl != other.pl) return false
        if (freezeLevel != other.freezeLevel) return false
        if (timestamp != other.timestamp) return false
        if (categoryTitle != other.categoryTitle) return false
        if (currencyProfit != other.currencyProfit) return false

        return true
    }

    /**
     * Combines the same seventeen properties as equals with the usual multiply-by-31 chain, so
     * equal objects get equal hashes. A null in a nullable property adds 0, and the Int properties
     * are added as they are.
     */
    override fun hashCode(): Int {
        var result = positionId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (fullTitle?.hashCode() ?: 0)
        result = 31 * result + (displayTitle?.hashCode() ?: 0)
        result = 31 * result + icoPath.hashCode()
        result = 31 * result + action
        result = 31 * result + digits
        result = 31 * result + priceOpen.hashCode()
        result = 31 * result + priceSL.hashCode()
        result = 31 * result + priceTP.hashCode()
        result = 31 * result + volume.hashCode()
        result = 31 * result + storage.hashCode()
        result = 31 * result + pl.hashCode()
        result = 31 * result + freezeLevel
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + categoryTitle.hashCode()
        result = 31 * result + (currencyProfit?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OpenedPositionEntity(positionId=$positionId, title=$title, fullTitle=$fullTitle, " +
                "displayTitle=$displayTitle, icoPath=$icoPath, action=$action, digits=$digits, " +
                "priceOpen=$priceOpen, priceSL=$priceSL, priceTP=$priceTP, volume=$volume, " +
                "storage=$storage, pl=$pl, freezeLevel=$freezeLevel, timestamp=$timestamp, " +
                "categoryTitle=$categoryTitle, currencyProfit=$currencyProfit)"
    }
}
