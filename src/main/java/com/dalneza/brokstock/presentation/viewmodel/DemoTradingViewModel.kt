/*
 * Declares a view model with no members of its own.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.base.BaseViewModel

class DemoTradingViewModel : BaseViewModel() {

}
