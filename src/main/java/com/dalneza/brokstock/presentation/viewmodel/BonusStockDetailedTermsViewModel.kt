/*
 * Keeps the navigation arguments for the detailed terms dialog in a lazily created LiveData, so
 * observers get them once they are set.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.fragment.BonusStockDetailedTermsDialogFragmentArgs

class BonusStockDetailedTermsViewModel : BaseViewModel() {

    val fragmentArgs by lazy { MutableLiveData<BonusStockDetailedTermsDialogFragmentArgs>() }
}
