package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

object SymbolDealsLiveDataFactory : () -> Any {
    /**
     * Untyped and unset, so readers must cast whatever value is posted.
     */
    override fun invoke(): Any = MutableLiveData<Any>()
}
