/*
 * Pairs each new selected category id with the current sorting type, or with the view model's
 * default when none is set, and publishes the pair to the mediator.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.updateValue

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.dalneza.brokstock.domain.entity.SymbolsSortingType

import kotlin.Pair

class SelectedCategoryIdPairObserver(
    private val mediatorLiveData: MediatorLiveData<Pair<Long?, SymbolsSortingType?>?>,
    private val viewModel: WatchlistViewModel
): Observer<Long?> {
    override fun onChanged(t: Long?) {
        // Unlike LoadedParameterObserver, this passes a null id on as null rather than replacing
        // it with -1.
        val pair = Pair(
            t,
            viewModel.sortingTypes.value
                ?: WatchlistViewModel.defaultSortingTypes
        )
        mediatorLiveData.updateValue(
            pair
        )
    }
}
