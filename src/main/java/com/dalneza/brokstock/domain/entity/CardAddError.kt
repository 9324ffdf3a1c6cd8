/*
 * Pairs an error code with nullable per-field parameters; CODE_INPUT_ERROR names code 1.
 */
package com.dalneza.brokstock.domain.entity

data class CardAddError(
    val code: Int,
    private val params: Params
) {
    data class Params(
        private val name: String?,
        private val account: String?,
        private val cardHolder: String?,
        private val expirationDate: String?
    )

    companion object {
        const val CODE_INPUT_ERROR = 1
    }
}
