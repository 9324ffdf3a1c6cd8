/*
 * Feeds loading-flag changes into the mediator, combining each new value with the model's current
 * error flag and sections into a fresh state.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.updateValue

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class TabSymbolIndicatorsLoadingObserver(
    private val mediator: MediatorLiveData<TabSymbolIndicatorsViewModel.SectionsUIState>,
    private val model: TabSymbolIndicatorsViewModel
) : Observer<Boolean> {
    override fun onChanged(value: Boolean?) {
        // Loading shows only while the error flag is not true.
        mediator.updateValue(
            model.compileIndicatorsUIState(
                value,
                model._indicatorsError.value,
                model._sections.value
            )
        )
    }
}
