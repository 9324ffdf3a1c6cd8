/*
 * Holds only a nullable SymbolSortingTypesListener, which stays null until a caller assigns one.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.resultListener.SymbolSortingTypesListener

/**
 * View model for symbol sorting.
 */
class SymbolSortingViewModel : BaseViewModel() {

    var dataListener: SymbolSortingTypesListener? = null
}
