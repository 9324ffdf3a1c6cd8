/*
 * Describes one withdrawal payment instrument by id, title and subtitle.
 */
package com.dalneza.brokstock.domain.entity

data class WithdrawPaymentInstrumentEntity(

    val id: Long,
    val title: String,
    val subtitle: String
)
