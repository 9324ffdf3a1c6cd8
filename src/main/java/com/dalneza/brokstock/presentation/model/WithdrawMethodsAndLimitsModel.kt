/*
 * Withdrawal payment methods with an optional index of the default entry.
 */
package com.dalneza.brokstock.presentation.model

data class WithdrawMethodsAndLimitsModel(
    val defaultIndex: Int?,
    val paymentMethods: List<WithdrawPaymentMethodModel>
)
