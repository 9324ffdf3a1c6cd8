/*
 * Supplies a new, empty MutableLiveData on every invoke.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

object PendingOrderErrorLiveDataFactory : Function0<Any> {
    override fun invoke(): Any = MutableLiveData<Any>()
}
