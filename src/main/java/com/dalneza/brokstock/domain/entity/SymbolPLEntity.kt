/*
 * Pairs a symbol with its profit and its per-position results, and compares and hashes over all
 * three fields.
 */
package com.dalneza.brokstock.domain.entity

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

class SymbolPLEntity(
    val symbol: String,
    val profit: BigDecimal,
    @SerializedName("positions")
    val positionsPL: List<PositionPLEntity>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SymbolPLEntity) return false

        if (symbol != other.symbol) return false
        // BigDecimal equality is scale-sensitive, so a profit of 5.0 differs from 5.00.
        if (profit != other.profit) return false
        if (positionsPL != other.positionsPL) return false

        return true
    }

    override fun hashCode(): Int {
        var result = symbol.hashCode()
        result = 31 * result + profit.hashCode()
        result = 31 * result + positionsPL.hashCode()
        return result
    }

    override fun toString(): String {
        return "SymbolPLEntity(symbol=$symbol, profit=$profit, positionsPL=$positionsPL)"
    }
}
