/*
 * One withdrawal instrument, identified by a numeric id, with a title and a subtitle.
 */
package com.dalneza.brokstock.presentation.model

data class WithdrawPaymentInstrumentModel(
    val id: Long,
    val title: String,
    val subtitle: String
)
