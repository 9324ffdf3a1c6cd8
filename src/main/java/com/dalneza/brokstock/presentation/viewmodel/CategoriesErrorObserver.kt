/*
 * Rebuilds the categories UI state when the error flag changes, combining the new flag with the
 * view model's current loading flag and category pair.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.updateValue

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class CategoriesErrorObserver(
    private val uiState: MediatorLiveData<CollectionsViewModel.CategoriesUIState>,
    private val model: CollectionsViewModel
) : Observer<Boolean> {

    /**
     * The flag arrives nullable and is forwarded as it is, including null.
     */
    override fun onChanged(t: Boolean?) {
        uiState.updateValue(
            model.compileCategoriesUIState(
                model._categoriesLoading.value, t, model._categories.value
            )
        )
    }
}
