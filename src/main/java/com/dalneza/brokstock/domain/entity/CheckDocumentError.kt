/*
 * Error value pairing an Int code, matched against the companion constants, with a nullable
 * attempts-left count.
 */
package com.dalneza.brokstock.domain.entity

data class CheckDocumentError(
    val code: Int,
    val attemptsLeft: Int?
) {
    companion object {
        const val CODE_INVALID_DATA: Int = 1
        const val CODE_INCORRECT_SMS_CODE_OR_CUSTOMER: Int = 2
        const val CODE_INCORRECT_DOCUMENT_DATA: Int = 3
    }
}
