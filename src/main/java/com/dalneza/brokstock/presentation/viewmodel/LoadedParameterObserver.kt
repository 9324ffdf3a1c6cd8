/*
 * Pushes the current category id and sorting type into a mediator once a loaded flag turns true.
 * It uses -1 for a missing id and the view model's default sorting for a missing type.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.dalneza.brokstock.domain.entity.SymbolsSortingType

import kotlin.Pair

private class LoadedParameterObserver(
    private val mediatorLiveData: MediatorLiveData<Pair<Long?, SymbolsSortingType?>?>,
    private val viewModel: WatchlistViewModel
) : Observer<Boolean?> {
    override fun onChanged(t: Boolean?) {
        // Only a true value publishes; a false value leaves the mediator's pair as it was.
        if (t!!) {
            mediatorLiveData.setValue(
                Pair(
                    viewModel._selectedCategoryId.value ?: -1L, viewModel.sortingTypes.value
                        ?: WatchlistViewModel.defaultSortingTypes
                )
            )
        }
    }
}
