/*
 * Reacts to a new sorting choice by raising the paging empty event and then storing the choice in
 * the view model's sortingTypes.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.domain.entity.SymbolsSortingType
import com.dalneza.brokstock.utility.updateValue

class SortingTypeSelectionListener(private val initializer: SortingTypesListenerInitializer) :(Any?) -> Unit{
    override fun invoke(sortingType: Any?) {
        initializer.viewModel.run{
            pagingDataSetEmptyEvent.value = true
            // An argument that is not a SymbolsSortingType, including null, makes this cast throw.
            sortingTypes.updateValue(sortingType as SymbolsSortingType)
        }
    }

}
