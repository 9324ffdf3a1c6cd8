/*
 * Wraps an optional metaData string. Equality and hashing compare that string alone.
 */
package com.dalneza.brokstock.domain.entity

/**
 * Defaults to null, so an instance built without arguments equals any other null-metaData
 * instance.
 */
class AddressFieldsEntity (private val metaData: String? = null) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressFieldsEntity) return false

        if (metaData != other.metaData) return false

        return true
    }

    override fun hashCode(): Int {
        return metaData?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "AddressFieldsEntity(metaData=$metaData)"
    }

}
