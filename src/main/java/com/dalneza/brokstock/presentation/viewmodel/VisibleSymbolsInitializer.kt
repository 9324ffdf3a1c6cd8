/*
 * Creates a new MutableLiveData for a list of strings, with no initial value set.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

private object VisibleSymbolsInitializer : () -> MutableLiveData<List<String>>{
        override fun invoke(): MutableLiveData<List<String>> {
            return MutableLiveData<List<String>>()
        }
}
