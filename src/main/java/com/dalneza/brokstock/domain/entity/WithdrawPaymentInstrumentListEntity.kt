/*
 * Lists withdrawal payment instruments with an optional default index.
 */
package com.dalneza.brokstock.domain.entity

data class WithdrawPaymentInstrumentListEntity(

    val defaultIndex: Int?,

    val instruments: List<WithdrawPaymentInstrumentEntity>
)
