/*
 * Each invocation returns a new MutableLiveData<Any> that holds no value until one is set, so
 * observers get nothing at first.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

object BaseChartViewModelOpenPositions2 : Function0<MutableLiveData<Any>>{
    override fun invoke(): MutableLiveData<Any> {
        return MutableLiveData()
    }
}
