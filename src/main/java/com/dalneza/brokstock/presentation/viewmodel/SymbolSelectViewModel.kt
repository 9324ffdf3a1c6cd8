package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalneza.brokstock.presentation.base.BaseViewModel

/**
 * View model for symbol selection.
 */
class SymbolSelectViewModel() : BaseViewModel() {

    /**
     * Typed as Any, so an observer must cast whatever value it receives.
     */
    private val _symbols: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }

}
