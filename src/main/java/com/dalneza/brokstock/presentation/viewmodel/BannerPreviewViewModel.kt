package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.model.BannerModel

class BannerPreviewViewModel: BaseViewModel() {

    /**
     * The previewed banner, from the navigation argument; created empty on first access.
     */
    val _banner by lazy { MutableLiveData<BannerModel>() }

}
