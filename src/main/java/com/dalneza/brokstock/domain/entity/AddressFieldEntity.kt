/*
 * Holds one address field as a nullable id and value, compared by value.
 */
package com.dalneza.brokstock.domain.entity

class AddressFieldEntity (
    private val id: String?,
    private val value: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressFieldEntity) return false

        if (id != other.id) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        // A null id or value contributes 0. Two fields with both null are equal and hash to 0.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AddressFieldEntity(id=$id, value=$value)"
    }

}
