package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dalneza.brokstock.presentation.base.BaseViewModel

class ReceivedBonusStockCongratsViewModel : BaseViewModel() {
    /**
     * Created on first access and accepts any value, including null.
     */
    internal val fragmentArgs by lazy { MutableLiveData<Any?>() }
}
