/*
 * Rebuilds the categories UI state when the subcategory list changes. Like the loading and
 * selected-id observers, it puts its own fresh value into one argument of compileCategoriesUIState
 * and reads the other three from the view model. As a result, the mediator combines whichever
 * source changed last with the latest values of the rest.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.updateValue

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.dalneza.brokstock.presentation.model.SymbolSubCategoryModel

private class SubCategoriesObserver(
    private val mediatorLiveData: MediatorLiveData<WatchlistViewModel.CategoriesUIState?>,
    private val viewModel: WatchlistViewModel
) : Observer<List<SymbolSubCategoryModel>?> {
    override fun onChanged(t: List<SymbolSubCategoryModel>?) {
        mediatorLiveData.updateValue(
            viewModel.compileCategoriesUIState(
                viewModel._subCategoriesLoading.value,
                viewModel._categoriesError.value,
                t,
                viewModel._selectedCategoryId.value
            )
        )
    }
}
