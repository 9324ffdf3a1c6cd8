/*
 * Creates a new MutableLiveData preset to true on each call, and INSTANCE offers one shared
 * factory.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

class TrueLiveDataFactory : () -> Any {
    override fun invoke(): Any = MutableLiveData(true)

    companion object {
        val INSTANCE = TrueLiveDataFactory()
    }
}
