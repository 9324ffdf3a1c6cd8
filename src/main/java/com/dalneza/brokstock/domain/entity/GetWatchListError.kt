/*
 * Integer watch list error code; the companion constants equal those in GetNewsError.
 */
package com.dalneza.brokstock.domain.entity

data class GetWatchListError(
    val code: Int
) {
    companion object {
        const val CODE_FAILED_TO_LOAD = 1
        const val CODE_EMPTY_LIST = 2
        const val CODE_UNAUTHORIZED = 3
    }
}
