package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dalneza.brokstock.domain.interactor.DebugInteractor
import com.dalneza.brokstock.presentation.base.BaseViewModel

class ChangeBaseUrlViewModel(
    private val debugInteractor: DebugInteractor
) : BaseViewModel() {
    /**
     * Starts with the stored override when one exists, otherwise with the default API base URL.
     */
    val _baseUrl =
        MutableLiveData<String>(
            debugInteractor.overrideBaseUrl ?: "https://api.trading.example/"
        )
}
