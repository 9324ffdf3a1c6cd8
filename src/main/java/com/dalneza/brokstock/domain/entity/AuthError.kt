/*
 * Data class carrying an Int code, with named constants 1 to 3 for it.
 */
package com.dalneza.brokstock.domain.entity

/**
 * As a data class, equals, hashCode and toString use code alone.
 */
data class AuthError(val code: Int) {

    companion object {
        const val CODE_INVALID_DATA = 1
        const val CODE_AUTH_ATTEMPT_FAILED = 2
        const val CODE_USER_DELETED = 3
    }

}
