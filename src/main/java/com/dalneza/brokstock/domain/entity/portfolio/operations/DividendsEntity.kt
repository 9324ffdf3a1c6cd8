/*
 * Holds one dividend record from JSON; Gson sets its four properties, which can be read but not
 * written from outside the class. equals and hashCode both cover currency, profit, symbol and
 * icoPath in that order, so equal records hash alike. profit is a BigDecimal, so scale counts when
 * it is compared. All four properties are lateinit and must be present before equals, hashCode or
 * toString runs.
 */
package com.dalneza.brokstock.domain.entity.portfolio.operations

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

class DividendsEntity {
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
    lateinit var icoPath: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is DividendsEntity) {
            val that = other as DividendsEntity?
            return this.currency == that!!.currency && this.profit == that.profit &&
                    this.symbol == that.symbol &&
                    this.icoPath == that.icoPath
        }
        return false
    }

    /**
     * Each step is result*31 plus the field's hash; with currency hash c, the value after profit
     * is c*31 + profit.hashCode().
     */
    override fun hashCode(): Int {
        val PRIME = 31
        var result = 0
        result = result * PRIME + currency.hashCode()
        result = result * PRIME + profit.hashCode()
        result = result * PRIME + symbol.hashCode()
        result = result * PRIME + icoPath.hashCode()
        return result
    }

    override fun toString(): String {
        return "DividendsEntity(currency=$currency, " +
                "profit=$profit, " +
                "symbol=$symbol, " +
                "icoPath=$icoPath)"
    }
}
