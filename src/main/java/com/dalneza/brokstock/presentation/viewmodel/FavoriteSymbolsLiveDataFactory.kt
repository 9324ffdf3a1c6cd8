/*
 * Creates a new favorites MutableLiveData explicitly set to null, typed Any.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

object FavoriteSymbolsLiveDataFactory : () -> Any {
    override fun invoke(): Any = MutableLiveData<List<Int>?>(null)
}
