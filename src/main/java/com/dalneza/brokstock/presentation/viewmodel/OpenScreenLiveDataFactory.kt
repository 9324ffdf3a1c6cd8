/*
 * Creates a new, empty MutableLiveData of Any? each time it is invoked.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

internal object OpenScreenLiveDataFactory : () -> MutableLiveData<Any?> {
    override fun invoke(): MutableLiveData<Any?> = MutableLiveData()
}
