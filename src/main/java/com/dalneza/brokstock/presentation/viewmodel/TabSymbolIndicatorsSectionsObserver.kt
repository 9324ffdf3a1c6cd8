/*
 * Feeds each newly loaded section list into the mediator, combining it with the model's current
 * loading and error flags into a fresh state.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.updateValue

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.dalneza.brokstock.presentation.model.SectionModel

class TabSymbolIndicatorsSectionsObserver(
    private val mediator: MediatorLiveData<TabSymbolIndicatorsViewModel.SectionsUIState>,
    private val model: TabSymbolIndicatorsViewModel
) : Observer<List<SectionModel>> {
    override fun onChanged(value: List<SectionModel>?) {
        // A null list becomes Data with an empty list unless error or loading is true.
        mediator.updateValue(
            model.compileIndicatorsUIState(
                model._indicatorsLoading.value,
                model._indicatorsError.value,
                value
            )
        )
    }
}
