package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.model.CollectionModel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class FilterApplyObserver(
    private val mediator: MediatorLiveData<List<CollectionModel>>,
    private val creator: CollectionsCreator,
) :
    Observer<MutableMap<Long, Int>> {
    override fun onChanged(filters: MutableMap<Long, Int>) {
        creator.viewModel.viewModelScope.launch {
            mediator.value =
                creator.viewModel.loadCollections(filters, creator.viewModel._lastFilters)
            // Saved after the load so loadCollections compares against the prior filters; toMap
            // copies, keeping later edits of filters out.
            creator.viewModel._lastFilters = filters.toMap()
        }
    }
}
