/*
 * Wraps a list of address fields. Equality compares the lists element by element.
 */
package com.dalneza.brokstock.domain.entity

class AddressFieldsPostEntity(private val fields: List<AddressFieldEntity>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressFieldsPostEntity) return false

        if (fields != other.fields) return false

        return true
    }

    override fun hashCode(): Int {
        // The list hash depends on each AddressFieldEntity hash and on their order.
        return fields.hashCode()
    }

    override fun toString(): String {
        return "AddressFieldsPostEntity(fields=$fields)"
    }

}
