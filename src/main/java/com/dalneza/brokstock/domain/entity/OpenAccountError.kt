package com.dalneza.brokstock.domain.entity

/**
 * 1
 * Validating request parameters failed.
 * 2
 * Account opening is in progress.
 */

data class OpenAccountError(var code: Int =0) {

    /**
     * Codes match the class doc: 1 means validation failed, 2 means opening is in progress.
     */
    companion object {
        const val ERROR_VALIDATING_PARAMETERS = 1
        const val ERROR_ACCOUNT_OPENING_IN_PROGRESS = 2
    }
}
