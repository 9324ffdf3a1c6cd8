/*
 * Keeps the symbols for the selection screen in a LiveData that is created on first access; it has
 * no logic of its own.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.model.SymbolsTradingModel

/**
 * View model for symbol selection.
 */
class SymbolSelectViewModel() : BaseViewModel() {

    val _symbols: MutableLiveData<SymbolsTradingModel> by lazy { MutableLiveData<SymbolsTradingModel>() }

}
