/*
 * One payment history record: timestamp, numeric codes, amounts, instrument name.
 */
package com.dalneza.brokstock.domain.entity

data class PaymentHistoryItemEntity(
    val createdAt: Long,
    val status: Int,
    val amount: Double,
    val commission: Double,
    val type: Int,
    val paymentInstrumentName: String
)
