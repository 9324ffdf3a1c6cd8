/*
 * Exposes the flow's shared leverage state to a leverage settings screen, resolving each field
 * lazily on first read, so sharedDataViewModel only needs to be ready by then.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.base.FlowViewModel

class AccountSettingsLeverageViewModel : FlowViewModel<AccountSettingsSharedViewModel>() {
    /**
     * Same source as sharedViewModelInitLeverageLevel below.
     */
    val sharedDataViewModelInitSelectedLeverage by lazy {
        sharedDataViewModel._initLeverageLevel
    }

    val sharedViewModelLeverageLevelsList by lazy {
        sharedDataViewModel._leverageLevelsList
    }

    val sharedViewModelSelectedLeverageLevel by lazy {
        sharedDataViewModel._selectedLeverageLevel
    }

    val sharedViewModelInitLeverageLevel by lazy {
        sharedDataViewModel._initLeverageLevel
    }
}
