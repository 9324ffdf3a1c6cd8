/*
 * Holds one open trading position as received from a JSON source, with prices and amounts as
 * BigDecimal so no binary rounding creeps in. Every property has a private setter, so outside code
 * can read values but only reflection, such as Gson filling fields, can write them. Equality, hash
 * and text form each walk all eighteen properties, so two instances match only when every field
 * matches.
 */
package com.dalneza.brokstock.domain.entity

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class DealEntity {
    lateinit var title: String
        private set
    var fullTitle: String? = null
        private set
    lateinit var icoPath: String
        private set
    var action: Int = 0
        private set
    var digits: Int = 0
        private set
    /**
     * Gson reads the JSON key positionID into this field; without the annotation it would look for
     * positionId.
     */
    @SerializedName("positionID")
    var positionId: Long = 0L
        private set
    /**
     * Reading any lateinit property before it is filled throws
     * UninitializedPropertyAccessException, and equals, hashCode and toString read every one of
     * them.
     */
    lateinit var priceOpen: BigDecimal
        private set
    lateinit var priceSL: BigDecimal
        private set
    lateinit var priceTP: BigDecimal
        private set
    lateinit var volume: BigDecimal
        private set
    var volumePrecision: Int = 0
        private set
    lateinit var storage: BigDecimal
        private set
    /**
     * Gson maps the JSON key PL here.
     */
    @SerializedName("PL")
    lateinit var pl: BigDecimal
        private set
    lateinit var freezeLevel: BigDecimal
        private set
    var timestamp: Long = 0
        private set
    lateinit var categoryTitle: String
        private set
    var chartDeals: List<ChartDealEntity>? = null
        private set
    var currencyProfit: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DealEntity) return false

        if (title != other.title) return false
        if (fullTitle != other.fullTitle) return false
        if (icoPath != other.icoPath) return false
        if (action != other.action) return false
        if (digits != other.digits) return false
        if (positionId != other.positionId) return false
        // BigDecimal equality includes scale, so a priceOpen of 1.50 does not equal 1.5 and the
        // two deals compare unequal.
        if (priceOpen != other.priceOpen) return false
        if (priceSL != other.priceSL) return false
        if (priceTP != other.priceTP) return false
        if (volume != other.volume) return false
        if (volumePrecision != other.volumePrecision) return false
        if (storage != other.storage) return false
        if (pl != other.pl) return false
        if (freezeLevel != other.freezeLevel) return false
        if (timestamp != other.timestamp) return false
        if (categoryTitle != other.categoryTitle) return false
        if (chartDeals != other.chartDeals) return false
        if (currencyProfit != other.currencyProfit) return false

        return true
    }

    /**
     * Folds each field into the running result as result * 31 plus the field hash, with nullable
     * fields adding 0 when null; Int overflow wraps silently. The fields here must stay the same
     * set used by equals so that equal deals give equal hashes.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + (fullTitle?.hashCode() ?: 0)
        result = 31 * result + icoPath.hashCode()
        result = 31 * result + action
        result = 31 * result + digits
        result = 31 * result + positionId.hashCode()
        result = 31 * result + priceOpen.hashCode()
        result = 31 * result + priceSL.hashCode()
        result = 31 * result + priceTP.hashCode()
        result = 31 * result + volume.hashCode()
        result = 31 * result + volumePrecision
        result = 31 * result + storage.hashCode()
        result = 31 * result + pl.hashCode()
        result = 31 * result + freezeLevel.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + categoryTitle.hashCode()
        result = 31 * result + (chartDeals?.hashCode() ?: 0)
        result = 31 * result + (currencyProfit?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DealEntity(title=$title, fullTitle=$fullTitle, icoPath=$icoPath, action=$action, digits=$digits, positionId=$positionId, priceOpen=$priceOpen, priceSL=$priceSL, priceTP=$priceTP, volume=$volume, volumePrecision=$volumePrecision, storage=$storage, pl=$pl, freezeLevel=$freezeLevel, timestamp=$timestamp, categoryTitle=$categoryTitle, chartDeals=$chartDeals, currencyProfit=$currencyProfit)"
    }


}
