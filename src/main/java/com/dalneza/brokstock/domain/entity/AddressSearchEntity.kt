/*
 * Holds a watermark and a list of found addresses. Both are lateinit with private setters and are
 * compared by value.
 */
package com.dalneza.brokstock.domain.entity

class AddressSearchEntity {
    lateinit var watermark: WatermarkEntity
        private set
    lateinit var addresses: List<AddressEntity>
        private set

    /**
     * Compares addresses first, then watermark. Both must be set, or this throws.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressSearchEntity) return false

        if (addresses != other.addresses) return false
        if (watermark != other.watermark) return false

        return true
    }

    override fun hashCode(): Int {
        var result = addresses.hashCode()
        result = 31 * result + watermark.hashCode()
        return result
    }

    override fun toString(): String {
        return "AddressSearchEntity(addresses=$addresses, watermark=$watermark)"
    }

}
