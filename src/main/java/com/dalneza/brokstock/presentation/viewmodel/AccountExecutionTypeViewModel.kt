/*
 * Exposes the initial and selected execution types from the shared account-settings view model,
 * reading each one lazily on first access.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.base.FlowViewModel

class AccountExecutionTypeViewModel : FlowViewModel<AccountSettingsSharedViewModel>() {
    val sharedDataInitAccountExecutionType by lazy { sharedDataViewModel._initExecutionType }
    val sharedDataSelectedAccountExecutionType by lazy { sharedDataViewModel._selectedExecutionType }
}
