/*
 * Each invoke builds a new MutableLiveData chosen by id: ids 0 to 2 give an empty one, id 3 gives
 * one preset to true, and any other id throws NullPointerException.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

class BuySellViewModelLiveDataFactory(
    private val id: Int
) : Function0<Any> {
    override fun invoke(): Any =
        when (id) {
            0, 1, 2 -> MutableLiveData<Any>()
            3 -> MutableLiveData<Boolean>(true)
            else -> throw NullPointerException()
        }

    companion object {
        val instance0 = BuySellViewModelLiveDataFactory(0)
        val instance1 = BuySellViewModelLiveDataFactory(1)
        val instance2 = BuySellViewModelLiveDataFactory(2)
        val instance3 = BuySellViewModelLiveDataFactory(3)
    }
}
