/*
 * Holds the closed deal for its screen: code in the module writes _fragmentArgs, while observers
 * see only the read-only fragmentArgs view.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.model.ClosedDealModel

class ClosedDealViewModel : BaseViewModel() {

    internal val _fragmentArgs by lazy { MutableLiveData<ClosedDealModel>() }

    val fragmentArgs: LiveData<ClosedDealModel>
        get() = _fragmentArgs
}
