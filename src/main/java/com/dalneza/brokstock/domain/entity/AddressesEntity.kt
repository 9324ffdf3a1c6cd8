/*
 * Wraps a nullable list of addresses. Equality compares the lists by value.
 */
package com.dalneza.brokstock.domain.entity

class AddressesEntity {
    /**
     * Null stays distinct from an empty list in equals. Its hash is 0, while an empty list hashes
     * to 1.
     */
    private var fields: List<AddressEntity>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressesEntity) return false

        if (fields != other.fields) return false

        return true
    }

    override fun hashCode(): Int {
        return fields?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "AddressesEntity(fields=$fields)"
    }

}
