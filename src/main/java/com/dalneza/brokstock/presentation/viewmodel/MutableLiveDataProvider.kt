/*
 * Creates a new Boolean MutableLiveData on each call, of a kind chosen by the id fixed at
 * construction.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

private class MutableLiveDataProvider(private val id: Int) : () -> MutableLiveData<Boolean> {
    companion object {
        val INSTANCE0 = MutableLiveDataProvider(0)
        val INSTANCE1 = MutableLiveDataProvider(1)
    }

    override fun invoke(): MutableLiveData<Boolean> {
        // Id 0 gives live data with no value yet, id 1 gives live data starting at true, and any
        // other id throws.
        return when (id) {
            0 -> MutableLiveData<Boolean>()
            1 -> MutableLiveData<Boolean>(true)
            else -> throw NullPointerException()
        }
    }
}
