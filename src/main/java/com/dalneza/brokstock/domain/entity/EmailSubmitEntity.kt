/*
 * Holds one private email string; equals, hashCode and toString all read it and throw if it was
 * never assigned.
 */
package com.dalneza.brokstock.domain.entity

class EmailSubmitEntity {
    private lateinit var email: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmailSubmitEntity) return false

        if (email != other.email) return false

        return true
    }

    override fun hashCode(): Int {
        return email.hashCode()
    }

    override fun toString(): String {
        return "EmailSubmitEntity(email=$email)"
    }
}
