/*
 * Holds two observable strings for a dialog and adds no logic beyond BaseViewModel.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalneza.brokstock.presentation.base.BaseViewModel

class TitleTextLoadingDescriptionViewModel() : BaseViewModel() {

    /**
     * The dialog's title and its HTML description.
     */
    val _title by lazy { MutableLiveData<String>() }
    val _description by lazy { MutableLiveData<String>() }
}
