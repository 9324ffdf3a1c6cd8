package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.model.TitleTextDialogModel

class TitleTextDialogViewModel() : BaseViewModel() {

    /**
     * The dialog's model, set from the navigation argument.
     */
    val _data by lazy { MutableLiveData<TitleTextDialogModel>() }
}
