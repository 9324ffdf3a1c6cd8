/*
 * Holds one session entry of dow, open and close integers, compared and hashed over all three.
 */
package com.dalneza.brokstock.domain.entity

class SymbolInfoSessionEntity {
    var dow: Int = 0
        private set
    var open: Int = 0
        private set
    var close: Int = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SymbolInfoSessionEntity) return false

        if (dow != other.dow) return false
        if (open != other.open) return false
        return close == other.close
    }

    /**
     * For dow=1, open=2, close=3 the steps give 1, then 31*1+2=33, then 31*33+3=1026.
     */
    override fun hashCode(): Int {
        var result = dow
        result = 31 * result + open
        result = 31 * result + close
        return result
    }

    override fun toString(): String {
        return "SymbolInfoSessionEntity(dow=$dow, open=$open, close=$close)"
    }
}
