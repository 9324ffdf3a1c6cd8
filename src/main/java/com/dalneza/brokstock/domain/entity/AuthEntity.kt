/*
 * Holds an auth token and a customer id. Both are lateinit with private setters, and equality
 * compares both by value.
 */
package com.dalneza.brokstock.domain.entity

class AuthEntity {
    lateinit var token: String
        private set
    lateinit var customerId: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthEntity) return false

        if (token != other.token) return false
        if (customerId != other.customerId) return false

        return true
    }

    /**
     * Both fields must be set before hashing, or this throws.
     */
    override fun hashCode(): Int {
        var result = token.hashCode()
        result = 31 * result + customerId.hashCode()
        return result
    }

    override fun toString(): String {
        return "AuthEntity(token=$token, customerId=$customerId)"
    }

}
