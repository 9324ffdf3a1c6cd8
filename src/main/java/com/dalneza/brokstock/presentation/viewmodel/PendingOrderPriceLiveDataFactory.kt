/*
 * Each invoke returns a newly created MutableLiveData with no initial value.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

object PendingOrderPriceLiveDataFactory : Function0<Any> {
    override fun invoke(): Any = MutableLiveData<Any>()
}
