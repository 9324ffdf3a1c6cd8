/*
 * Holds support contact details: a required email and phone, plus an optional whole-number start
 * value. Only the class can set these fields, and equality compares all three.
 */
package com.dalneza.brokstock.domain.entity

class SupportContactsEntity {
    /**
     * email and phone are lateinit, so the overrides throw if either one is unset.
     */
    lateinit var email: String
        private set

    lateinit var phone: String
        private set

    /**
     * A missing supportStart stays null instead of 0, so null and 0 count as different in equals.
     */
    var supportStart: Long? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SupportContactsEntity) return false
        if (email != other.email) return false
        if (phone != other.phone) return false
        if (supportStart != other.supportStart) return false
        return true
    }

    override fun hashCode(): Int {
        var result = email.hashCode()
        result = 31 * result + phone.hashCode()
        // A null supportStart adds 0 here, so it can hash like a value whose hash is also 0.
        result = 31 * result + (supportStart?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SupportContactsEntity(email=$email, phone=$phone, supportStart=$supportStart)"
    }
}
