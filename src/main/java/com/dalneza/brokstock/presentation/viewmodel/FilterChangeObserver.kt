/*
 * On each Unit signal, reloads collections for the view model's current filters in its coroutine
 * scope and publishes the list to the mediator, passing null rather than the last-applied filters.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.model.CollectionModel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class FilterChangeObserver(
    private val mediator: MediatorLiveData<List<CollectionModel>>,
    private val creator: CollectionsCreator,
) :
    Observer<Unit> {
    override fun onChanged(o: Unit) {
        // With no filter map set yet, the signal is ignored and nothing loads.
        val filters = creator.viewModel._collectionFilters.value ?: return
        creator.viewModel.viewModelScope.launch {
            mediator.value = creator.viewModel.loadCollections(filters, null)
        }
    }
}
