/*
 * Holds one gift record from JSON, where currency, profit and symbol are required and icoPath,
 * volume and volumePrecision are optional. Gson fills the properties, which have private setters,
 * and equals, hashCode and toString all cover the six fields in one order. The nullable fields may
 * be missing from the payload without breaking these methods, unlike the required lateinit ones.
 */
package com.dalneza.brokstock.domain.entity.portfolio.operations

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

class GiftEntity {
    @SerializedName("currency")
    lateinit var currency: String
        private set

    @SerializedName("profit")
    lateinit var profit: BigDecimal
        private set

    @SerializedName("symbol")
    lateinit var symbol: String
        private set

    @SerializedName("icoPath")
    var icoPath:String? = null
        private set

    @SerializedName("volume")
    var volume: Double? = null
        private set

    @SerializedName("volumePrecision")
    var volumePrecision: Int? = null
        private set

    /**
     * Compares each field with ==, so two gifts whose optional fields are both null still match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is GiftEntity) {
            val that = other as GiftEntity?
            return this.currency == that!!.currency && this.profit == that.profit &&
                    this.symbol == that.symbol &&
                    this.icoPath == that.icoPath &&
                    this.volume == that.volume &&
                    this.volumePrecision == that.volumePrecision
        }
        return false
    }

    override fun hashCode(): Int {
        val PRIME = 31
        var result = 0
        result = result * PRIME + currency.hashCode()
        result = result * PRIME + profit.hashCode()
        result = result * PRIME + symbol.hashCode()
        // A null optional field adds 0, so a gift missing all three hashes as if each field had
        // hash 0.
        result = result * PRIME + (if (icoPath == null) 0 else icoPath!!.hashCode())
        result = result * PRIME + (if (volume == null) 0 else volume!!.hashCode())
        result = result * PRIME + (if (volumePrecision == null) 0 else volumePrecision!!.hashCode())
        return result
    }

    override fun toString(): String {
        return "GiftEntity(currency=$currency, " +
                "profit=$profit, " +
                "symbol=$symbol, " +
                "icoPath=$icoPath, " +
                "volume=$volume, " +
                "volumePrecision=$volumePrecision)"
    }
}
