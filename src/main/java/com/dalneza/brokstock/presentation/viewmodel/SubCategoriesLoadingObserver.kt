/*
 * Rebuilds the categories UI state when the subcategory loading flag changes. It feeds the new
 * flag, together with the current error, subcategory list and selected id, into
 * compileCategoriesUIState, then updates the mediator.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.updateValue

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

private class SubCategoriesLoadingObserver(
    private val mediatorLiveData: MediatorLiveData<WatchlistViewModel.CategoriesUIState?>,
    private val viewModel: WatchlistViewModel
) : Observer<Boolean?> {
    override fun onChanged(t: Boolean?) {
        mediatorLiveData.updateValue(
            viewModel.compileCategoriesUIState(
                t,
                viewModel._categoriesError.value,
                viewModel._subCategories.value,
                viewModel._selectedCategoryId.value
            )
        )
    }
}
