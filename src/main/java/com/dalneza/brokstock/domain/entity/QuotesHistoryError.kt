/*
 * Wraps a numeric error code; ERROR_WRONG_DATA_RANGE is the only code defined here.
 */
package com.dalneza.brokstock.domain.entity

data class QuotesHistoryError(val code: Int) {
    companion object {
        const val ERROR_WRONG_DATA_RANGE = 1
    }
}
