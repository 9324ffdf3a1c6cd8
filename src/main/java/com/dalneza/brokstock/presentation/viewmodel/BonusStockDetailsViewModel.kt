/*
 * Exposes the bonus stock details screen model by mapping the fragment's argument LiveData, so the
 * model emits only after fragmentArgs receives a value.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.fragment.BonusStockDetailsFragmentArgs

class BonusStockDetailsViewModel : BaseViewModel() {

    val fragmentArgs by lazy { MutableLiveData<BonusStockDetailsFragmentArgs>() }

    val bonusStockDetailsScreenModel by lazy {
        Transformations.map(fragmentArgs) { it.bonusStockDetailsScreenModel }
    }
}
