/*
 * Pairs each new sorting type with the currently selected category id, using -1 when no id is set,
 * and hands the pair to the mediator.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.updateValue

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.dalneza.brokstock.domain.entity.SymbolsSortingType

import kotlin.Pair

private class SortingTypesPairObserver(
    private val mediatorLiveData: MediatorLiveData<Pair<Long?, SymbolsSortingType?>?>,
    private val viewModel: WatchlistViewModel
): Observer<SymbolsSortingType?> {
    override fun onChanged(t: SymbolsSortingType?) {
        // The sorting type is passed on as received, so a null emission yields a pair whose second
        // element is null.
        val pair = Pair(
                viewModel._selectedCategoryId.value ?: -1L, t
            )
        mediatorLiveData.updateValue(
            pair
        )
    }
}
