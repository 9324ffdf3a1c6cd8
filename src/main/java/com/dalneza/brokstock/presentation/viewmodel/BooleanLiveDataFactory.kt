/*
 * Supplies busy flags that start as false, and each call of the lambdas or of a factory instance
 * builds a new MutableLiveData, so callers never share a flag.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

// Singletons for initial values
val cancelProBusy = { MutableLiveData(false) }
val finalizeFxBusy = { MutableLiveData(false) }
val withdrawBusyFactory = { MutableLiveData(false) }

class BooleanLiveDataFactory(
    private val id: Int
) : () -> MutableLiveData<Boolean> {
    /**
     * Only ids 0, 1 and 2 are accepted, and any other id throws when invoked rather than at
     * construction.
     */
    override fun invoke(): MutableLiveData<Boolean> = when (id) {
        0 -> MutableLiveData(false)
        1 -> MutableLiveData(false)
        2 -> MutableLiveData(false)
        else -> throw NullPointerException()
    }

    companion object {
        val instance0 = BooleanLiveDataFactory(0)
        val instance1 = BooleanLiveDataFactory(1)
        val instance2 = BooleanLiveDataFactory(2)
    }
}
