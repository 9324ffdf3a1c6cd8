/*
 * Creates a new MutableLiveData for a SymbolTradingModel, holding no value yet, returned as Any.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalneza.brokstock.presentation.model.SymbolTradingModel

object ActiveSymbolLiveDataFactory : () -> Any {
    override fun invoke(): Any = MutableLiveData<SymbolTradingModel>()
}
