/*
 * Holds one InfoButtonListener in LiveData for the screen to read; this view model never sets it.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.model.InfoButtonListener

class InfoWithSubmitButtonViewModel : BaseViewModel() {
    val _data by lazy { MutableLiveData<InfoButtonListener>() }
}
