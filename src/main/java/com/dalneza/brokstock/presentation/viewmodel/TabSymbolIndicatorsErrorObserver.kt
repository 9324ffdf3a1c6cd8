/*
 * Feeds error-flag changes into the mediator, combining each new value with the model's current
 * loading flag and sections into a fresh state.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.updateValue

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class TabSymbolIndicatorsErrorObserver(
    private val mediator: MediatorLiveData<TabSymbolIndicatorsViewModel.SectionsUIState>,
    private val model: TabSymbolIndicatorsViewModel
) : Observer<Boolean> {
    override fun onChanged(value: Boolean?) {
        // A false or null error lets loading or data win.
        mediator.updateValue(
            model.compileIndicatorsUIState(
                model._indicatorsLoading.value,
                value,
                model._sections.value
            )
        )
    }
}
