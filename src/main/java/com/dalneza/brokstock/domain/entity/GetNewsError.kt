/*
 * Integer news error code; the companion names codes 1 to 3 for load failure, empty list and
 * unauthorized.
 */
package com.dalneza.brokstock.domain.entity

data class GetNewsError(
    val code: Int
) {
    companion object {
        const val CODE_FAILED_TO_LOAD = 1
        const val CODE_EMPTY_LIST = 2
        const val CODE_UNAUTHORIZED = 3
    }
}
