/*
 * Each call creates a new, empty MutableLiveData for a list of symbol strings, with no initial
 * value.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

object WatchSymbolsLiveDataLambda : () -> MutableLiveData<List<String>> {
    override fun invoke(): MutableLiveData<List<String>> {
        return MutableLiveData()
    }
}
