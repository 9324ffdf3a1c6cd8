package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalneza.brokstock.presentation.base.BaseViewModel

class BannerPreviewViewModel: BaseViewModel() {

    /**
     * Typed Any, so observers must cast; created empty on first access.
     */
    val _banner by lazy { MutableLiveData<Any>() }

}
