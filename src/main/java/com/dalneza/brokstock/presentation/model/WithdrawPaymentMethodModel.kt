/*
 * Holds one withdrawal method for the presentation layer: its kind, title, payment instruments,
 * limits and a list of Long chips.
 */
package com.dalneza.brokstock.presentation.model

data class WithdrawPaymentMethodModel(
        val method: Method,
        val title: String,
        val paymentInstruments: WithdrawPaymentInstrumentListModel,
        val limits: WithdrawLimitsModel,
        val chips: List<Long>
) {
    /**
     * Each method carries a string id, for example "bank" for BANK_ACCOUNT and "bankcard" for
     * BANK_CARD.
     */
    enum class Method(val id: String) {
        BANK_ACCOUNT("bank"),
        BANK_CARD("bankcard");

        companion object
    }
}
