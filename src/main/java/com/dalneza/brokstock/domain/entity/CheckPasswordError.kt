/*
 * Error value pairing an Int code, compared with the companion constants, with a nullable
 * attempts-left count.
 */
package com.dalneza.brokstock.domain.entity

data class CheckPasswordError(
    val code: Int,
    val attemptsLeft: Int?
) {
    companion object {
        const val CODE_INVALID_DATA: Int = 1
        const val CODE_INCORRECT_SMS_CODE_OR_CUSTOMER: Int = 2
        const val CODE_INCORRECT_PASSWORD: Int = 3
    }
}
