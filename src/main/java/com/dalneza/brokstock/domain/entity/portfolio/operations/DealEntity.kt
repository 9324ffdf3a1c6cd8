/*
 * Carries one executed deal parsed by Gson, with each property bound to its JSON key and writable
 * only inside the class, so its values come only from deserialization. equals, hashCode and
 * toString all walk the same eighteen fields in one order, which keeps equal deals hashed alike.
 * The money fields are BigDecimal, whose equals and hashCode count scale, so a price of 1.0 and
 * one of 1.00 make two deals unequal. Every lateinit field must have been present in the JSON
 * before these methods run, because each of them is read unconditionally.
 */
package com.dalneza.brokstock.domain.entity.portfolio.operations

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

class DealEntity {
    @SerializedName("orderId")
    var orderId: Int = 0
        private set

    @SerializedName("dealId")
    var dealId: Int = 0
        private set

    @SerializedName("action")
    var action: Int = 0
        private set

    @SerializedName("entry")
    var entry: Int = 0
        private set

    @SerializedName("digits")
    var digits: Int = 0
        private set

    @SerializedName("title")
    lateinit var title: String
        private set

    @SerializedName("displayTitle")
    lateinit var displayTitle: String
        private set

    @SerializedName("icoPath")
    lateinit var icoPath: String
        private set

    @SerializedName("price")
    lateinit var price: BigDecimal
        private set

    @SerializedName("pricePosition")
    lateinit var pricePosition: BigDecimal
        private set

    /**
     * A plain Double, unlike the BigDecimal amounts; equals tests it with compareTo, and hashCode
     * uses its raw bit pattern.
     */
    @SerializedName("volume")
    var volume: Double = 0.toDouble()
        private set

    @SerializedName("volumePrecision")
    var volumePrecision: Int = 0
        private set

    @SerializedName("profit")
    lateinit var profit: BigDecimal
        private set

    @SerializedName("storage")
    lateinit var storage: BigDecimal
        private set

    @SerializedName("commission")
    lateinit var commission: BigDecimal
        private set

    @SerializedName("positionId")
    var positionId: Int = 0
        private set

    @SerializedName("reason")
    var reason: Int = 0
        private set

    @SerializedName("currencyProfit")
    lateinit var currencyProfit: String
        private set

    /**
     * Returns true for the same instance and false for null or anything that is not a DealEntity;
     * otherwise every field must match, with volume checked through compareTo rather than ==.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is DealEntity) {
            val that = other as DealEntity?
            return this.orderId == that!!.orderId && this.dealId == that.dealId &&
                    this.action == that.action &&
                    this.entry == that.entry &&
                    this.digits == that.digits &&
                    this.title == that.title &&
                    this.displayTitle == that.displayTitle &&
                    this.icoPath == that.icoPath &&
                    this.price == that.price &&
                    this.pricePosition == that.pricePosition &&
                    this.volume.compareTo(that.volume) == 0 &&
                    this.volumePrecision == that.volumePrecision &&
                    this.profit == that.profit &&
                    this.storage == that.storage &&
                    this.commission == that.commission &&
                    this.positionId == that.positionId &&
                    this.reason == that.reason &&
                    this.currencyProfit == that.currencyProfit
        }
        return false
    }

    /**
     * Starts at 0 and, for each field, sets result = result * 31 + fieldHash, with Int overflow
     * wrapping silently. For example, orderId 1 and dealId 2 give 1, then 1*31 + 2 = 33 before
     * action is added.
     */
    override fun hashCode(): Int {
        val PRIME = 31
        var result = 0
        result = result * PRIME + orderId
        result = result * PRIME + dealId
        result = result * PRIME + action
        result = result * PRIME + entry
        result = result * PRIME + digits
        result = result * PRIME + title.hashCode()
        result = result * PRIME + displayTitle.hashCode()
        result = result * PRIME + icoPath.hashCode()
        result = result * PRIME + price.hashCode()
        result = result * PRIME + pricePosition.hashCode()
        // Folds the 64 bits of volume into an Int by XORing the high and low halves, the same
        // formula java.lang.Double.hashCode uses. For example, 1.0 has bits 0x3FF0000000000000,
        // which gives 0x3FF00000.
        val temp = java.lang.Double.doubleToLongBits(volume)
        result = result * PRIME + (temp xor (temp ushr 32)).toInt()
        result = result * PRIME + volumePrecision
        result = result * PRIME + profit.hashCode()
        result = result * PRIME + storage.hashCode()
        result = result * PRIME + commission.hashCode()
        result = result * PRIME + positionId
        result = result * PRIME + reason
        result = result * PRIME + currencyProfit.hashCode()
        return result
    }

    /**
     * Lists every field by name for logging; reading an unset lateinit field here throws, as any
     * other access would.
     */
    override fun toString(): String {
        return "DealEntity(orderId=$orderId, " +
                "dealId=$dealId, " +
                "action=$action, " +
                "entry=$entry, " +
                "digits=$digits, " +
                "title=$title, " +
                "displayTitle=$displayTitle, " +
                "icoPath=$icoPath, " +
                "price=$price, " +
                "pricePosition=$pricePosition, " +
                "volume=$volume, " +
                "volumePrecision=$volumePrecision, " +
                "profit=$profit, " +
                "storage=$storage, " +
                "commission=$commission, " +
                "positionId=$positionId, " +
                "reason=$reason, " +
                "currencyProfit=$currencyProfit)"
    }
}
