/*
 * Holds an integer code for a failed push-token update. Equality and the hash both depend only on
 * that code.
 */
package com.dalneza.brokstock.domain.entity

class SetPushTokenError {
    companion object {
        const val CODE_INVALID_DATA: Int = 1
    }

    private var code: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetPushTokenError) return false
        return code == other.code
    }

    override fun hashCode(): Int {
        // The code itself is the hash, so equal codes always hash alike, as equals requires.
        return code
    }

    override fun toString(): String {
        return "SetPushTokenError(code=$code)"
    }
}
