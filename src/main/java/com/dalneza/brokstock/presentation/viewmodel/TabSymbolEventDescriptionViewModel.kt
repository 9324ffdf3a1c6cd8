/*
 * Holds an event's title and description text as two live values that are created on first access.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalneza.brokstock.presentation.base.BaseViewModel

class TabSymbolEventDescriptionViewModel : BaseViewModel() {

    internal val _title by lazy {
        MutableLiveData<String>()
    }

    internal val _description by lazy {
        MutableLiveData<String>()
    }
}
