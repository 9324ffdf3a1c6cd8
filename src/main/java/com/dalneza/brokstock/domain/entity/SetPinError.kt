/*
 * Holds an integer code for a failed PIN change. Two instances are equal, and hash alike, exactly
 * when their codes match.
 */
package com.dalneza.brokstock.domain.entity

class SetPinError {
    companion object {
        /**
         * The code field starts at 0, so it differs from this constant unless something sets it.
         */
        const val CODE_INVALID_DATA: Int = 1
    }

    private var code: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetPinError) return false
        return code == other.code
    }

    override fun hashCode(): Int {
        return code.hashCode()
    }

    override fun toString(): String {
        return "SetPinError(code=$code)"
    }
}
