/*
 * Each invocation returns a new MutableLiveData that already holds Unit, so an observer gets one
 * signal as soon as it becomes active.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

object BaseChartViewModelUpdateDeals2 : Function0<MutableLiveData<Unit>>{
    override fun invoke(): MutableLiveData<Unit> {
        return MutableLiveData(Unit)
    }
}
