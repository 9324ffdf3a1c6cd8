/*
 * Keeps the screen's navigation arguments in observable live data. Nothing in this class sets the
 * value, so it starts empty.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.fragment.ReceivedBonusStockCongratsFragmentArgs

class ReceivedBonusStockCongratsViewModel : BaseViewModel() {
    /**
     * Created on first access; holds the screen's navigation arguments.
     */
    internal val fragmentArgs by lazy { MutableLiveData<ReceivedBonusStockCongratsFragmentArgs>() }
}
