/*
 * Rebuilds the categories UI state whenever the selected category id changes. It combines the new
 * id with the view model's current loading flag, error and subcategory list through
 * compileCategoriesUIState, and passes the result to the mediator with updateValue.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.updateValue

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class SelectedCategoryIdObserver(
    private val mediatorLiveData: MediatorLiveData<WatchlistViewModel.CategoriesUIState?>,
    private val viewModel: WatchlistViewModel
) : Observer<Long?> {
    override fun onChanged(t: Long?) {
        mediatorLiveData.updateValue(
            viewModel.compileCategoriesUIState(
                viewModel._subCategoriesLoading.value,
                viewModel._categoriesError.value,
                viewModel._subCategories.value,
                t
            )
        )
    }
}
