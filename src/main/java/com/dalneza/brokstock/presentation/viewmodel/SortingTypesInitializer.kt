/*
 * Creates the sorting-type holder already set to the view model's default sorting, so readers see
 * that default before any choice is stored.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dalneza.brokstock.domain.entity.SymbolsSortingType

private object SortingTypesInitializer : () -> MutableLiveData<SymbolsSortingType?> {
        override fun invoke(): MutableLiveData<SymbolsSortingType?> {
            return MutableLiveData<SymbolsSortingType?>(WatchlistViewModel.defaultSortingTypes)
        }
    }
