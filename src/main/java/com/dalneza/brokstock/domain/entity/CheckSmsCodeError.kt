/*
 * Error value wrapping a single Int code; the companion names four possible code constants.
 */
package com.dalneza.brokstock.domain.entity

data class CheckSmsCodeError(
    val code: Int
) {
    companion object {
        const val CODE_INVALID_DATA: Int = 1
        const val CODE_INCORRECT_SMS_CODE: Int = 2
        const val CODE_USER_SUSPENDED: Int = 3
        const val CODE_USER_DELETED: Int = 4
    }
}
