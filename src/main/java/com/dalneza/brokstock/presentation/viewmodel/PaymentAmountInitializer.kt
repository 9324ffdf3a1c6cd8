/*
 * Supplies a new MutableLiveData for the payment amount, starting at zero rather than empty.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

import java.math.BigDecimal

object PaymentAmountInitializer : () -> MutableLiveData<BigDecimal> {
    override fun invoke(): MutableLiveData<BigDecimal> = MutableLiveData(BigDecimal.ZERO)
}
