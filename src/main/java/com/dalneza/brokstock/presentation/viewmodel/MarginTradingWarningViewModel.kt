/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.base.BaseViewModel

class MarginTradingWarningViewModel : BaseViewModel() {
}
