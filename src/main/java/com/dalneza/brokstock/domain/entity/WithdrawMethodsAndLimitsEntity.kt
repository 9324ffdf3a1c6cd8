package com.dalneza.brokstock.domain.entity

/**
 * Payment methods and default payment method index from withdraw page.
 */
data class WithdrawMethodsAndLimitsEntity(

    val defaultIndex: Int?,

    val paymentMethods: List<WithdrawPaymentMethodEntity>
)
