/*
 * Wraps one symbol string as a request body; equality and hashing depend on the symbol alone.
 */
package com.dalneza.brokstock.domain.entity

class AddSymbolToFavoritesRequestEntity(private val symbol: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddSymbolToFavoritesRequestEntity) return false

        if (symbol != other.symbol) return false

        return true
    }

    /**
     * Equal symbols give equal hashes, matching equals.
     */
    override fun hashCode(): Int {
        return symbol.hashCode()
    }

    override fun toString(): String {
        return "AddSymbolToFavoritesRequestEntity(symbol=$symbol)"
    }

}
