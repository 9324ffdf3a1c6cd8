/*
 * Creates a new MutableLiveData for history requests, explicitly initialised to null.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

object HistoryRequestLiveDataFactory : () -> Any {
    override fun invoke(): Any = MutableLiveData<TradingSharedViewModel.HistoryRequest?>(null)
}
