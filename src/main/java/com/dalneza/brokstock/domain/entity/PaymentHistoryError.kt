/*
 * Wraps a numeric code; companion constants define two known values.
 */
package com.dalneza.brokstock.domain.entity

data class PaymentHistoryError(val code: Int) {
    companion object {
        const val CODE_FAILED_TO_LOAD = 1
        const val CODE_EMPTY_LIST = 2
    }
}
