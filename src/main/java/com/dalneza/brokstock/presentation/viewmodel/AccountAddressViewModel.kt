/*
 * Holds only an analytics manager and adds no behaviour beyond its base view model.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.base.BaseViewModel

class AccountAddressViewModel(
    private val analyticsManager: AnalyticsManager
) : BaseViewModel()
