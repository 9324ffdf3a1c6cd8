/*
 * Builds LiveData by id: ids 0 and 1 start with no value, id 2 starts at true, and any other id
 * throws.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

private class LiveDataFactory(private val id: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (id) {
            0 -> MutableLiveData<Any?>()
            1 -> MutableLiveData<Any?>()
            2 -> MutableLiveData<Boolean>(true)
            else -> throw NullPointerException()
        }
    }

    /**
     * Holds one preallocated factory for each supported id.
     */
    companion object {
        private val INSTANCE0 = LiveDataFactory(0)
        private val INSTANCE1 = LiveDataFactory(1)
        private val INSTANCE2 = LiveDataFactory(2)
    }
}
