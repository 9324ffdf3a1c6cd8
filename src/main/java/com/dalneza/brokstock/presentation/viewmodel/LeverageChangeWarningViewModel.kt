/*
 * Flow-scoped view model for the leverage change warning that keeps an Int argument. On first
 * access it lazily exposes the account settings arguments from the shared
 * AccountSettingsSharedViewModel.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalneza.brokstock.presentation.base.FlowViewModel

class LeverageChangeWarningViewModel : FlowViewModel<AccountSettingsSharedViewModel>() {

    val _args by lazy { MutableLiveData<Int>() }
    val sharedDataAccountModel by lazy { sharedDataViewModel.accountSettingsFragmentArgs }
}
