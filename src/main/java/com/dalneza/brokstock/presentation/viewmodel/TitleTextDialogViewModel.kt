package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalneza.brokstock.presentation.base.BaseViewModel

class TitleTextDialogViewModel() : BaseViewModel() {

    /**
     * Typed as Any, so observers cast the value themselves.
     */
    val _data by lazy { MutableLiveData<Any>() }
}
