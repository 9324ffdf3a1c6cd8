/*
 * Holds an address's display title and its metaData string. Both are lateinit with private setters
 * and are compared by value.
 */
package com.dalneza.brokstock.domain.entity

class AddressEntity {
    lateinit var title: String
        private set
    lateinit var metaData: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressEntity) return false

        if (title != other.title) return false
        if (metaData != other.metaData) return false

        return true
    }

    /**
     * The title hash is folded with 31 before metaData is added, so swapped values give a
     * different hash.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + metaData.hashCode()
        return result
    }

    override fun toString(): String {
        return "AddressEntity(title=$title, metaData=$metaData)"
    }

}
