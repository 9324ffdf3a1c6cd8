package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.updateValue

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

private class CategoriesErrorObserver(
    private val mediatorLiveData: MediatorLiveData<WatchlistViewModel.CategoriesUIState?>,
    private val viewModel: WatchlistViewModel
) : Observer<Boolean?> {
    /**
     * Same rebuild as the other category observers, with the incoming error flag replacing the
     * stored error value.
     */
    override fun onChanged(t: Boolean?) {
        mediatorLiveData.updateValue(
            viewModel.compileCategoriesUIState(
                viewModel._subCategoriesLoading.value,
                t,
                viewModel._subCategories.value,
                viewModel._selectedCategoryId.value
            )
        )
    }
}
