/*
 * Wraps an integer error code from setting a password; equals and hashCode use only that code.
 */
package com.dalneza.brokstock.domain.entity

class SetPasswordError(val code: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetPasswordError) return false

        if (code != other.code) return false

        return true
    }

    override fun hashCode(): Int {
        return code
    }

    override fun toString(): String {
        return "SetPasswordError(code=$code)"
    }

    companion object {
        /**
         * Named code for invalid data, the same number 1 that SendSmsCodeError uses for its
         * constant.
         */
        const val CODE_INVALID_DATA = 1
    }
}
