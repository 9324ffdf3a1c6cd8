/*
 * Supplies a fresh MutableLiveData for the amount input error, starting with no value.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

object AmountInputErrorInitializer : () -> MutableLiveData<Any> {
    override fun invoke(): MutableLiveData<Any> = MutableLiveData<Any>()
}
