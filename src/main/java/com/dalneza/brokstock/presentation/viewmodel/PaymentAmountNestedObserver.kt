/*
 * Forwards each value to the mediator via postValue, cast to BigDecimal; a null or other type
 * throws.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import java.math.BigDecimal

class PaymentAmountNestedObserver(private val mediator: MediatorLiveData<BigDecimal>) :
    Observer<Any?> {

    override fun onChanged(value: Any?) {
        mediator.postValue(value as BigDecimal)
    }
}
