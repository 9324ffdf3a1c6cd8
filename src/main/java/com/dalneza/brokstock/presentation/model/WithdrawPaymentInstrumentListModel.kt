/*
 * Withdrawal payment instruments with an optional index of the default entry.
 */
package com.dalneza.brokstock.presentation.model

data class WithdrawPaymentInstrumentListModel(
    val defaultIndex: Int?,
    val instruments: List<WithdrawPaymentInstrumentModel>
)
