package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalneza.brokstock.presentation.base.BaseViewModel

class TitleTextLoadingDescriptionViewModel() : BaseViewModel() {

    /**
     * Both hold Any; observers cast title and description themselves.
     */
    val _title by lazy { MutableLiveData<Any>() }
    val _description by lazy { MutableLiveData<Any>() }
}
