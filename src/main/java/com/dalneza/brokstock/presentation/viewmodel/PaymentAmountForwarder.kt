/*
 * An observer that reposts each new payment amount, null included, into the target mediator. A
 * non-BigDecimal value throws ClassCastException.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import java.math.BigDecimal

internal class PaymentAmountForwarder(
    private val target: MediatorLiveData<BigDecimal>
) : Observer<Any?> {
    override fun onChanged(paymentAmount: Any?) {
        @Suppress("UNCHECKED_CAST")
        paymentAmount as BigDecimal?
        target.postValue(paymentAmount)
    }
}
