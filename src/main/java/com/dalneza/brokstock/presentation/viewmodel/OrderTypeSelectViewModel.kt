/*
 * Stores the chosen order type in the shared buy/sell view model and then leaves the screen.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.updateValue

import com.dalneza.brokstock.domain.entity.OrderType
import com.dalneza.brokstock.presentation.base.FlowViewModel
import javax.inject.Inject

class OrderTypeSelectViewModel @Inject constructor() : FlowViewModel<BuySellSharedViewModel>() {

    fun setOrderType(orderType: OrderType) {
        // The value is stored before navigateUp, so it is already in the shared data when the
        // previous screen reads it.
        sharedDataViewModel._selectedOrderType.updateValue(orderType)
        navigateUp()
    }
}
