/*
 * Creates a new SingleLiveEvent on each call; ids 0 and 1 build the same kind of event, and any
 * other id throws.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.SingleLiveEvent

private class SingleLiveEventProvider<T>(private val id: Int): ()->SingleLiveEvent<T> {
    companion object {
        /**
         * Both shared instances are typed with Any, so every event they create has Any as its
         * value type.
         */
        val INSTANCE0 = SingleLiveEventProvider<Any>(0)
        val INSTANCE1 = SingleLiveEventProvider<Any>(1)
    }
    override fun invoke(): SingleLiveEvent<T> {
        return when (id){
            0 -> SingleLiveEvent<T>()
            1 -> SingleLiveEvent<T>()
            else -> throw NullPointerException()
        }
    }
}
