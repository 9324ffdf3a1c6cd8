/*
 * Recomputes the categories UI state whenever the category data pair changes, combining the new
 * pair with the loading and error values currently held by the view model. The loading and error
 * observers follow the same pattern, so the state is rebuilt from all three inputs whichever one
 * changes.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.updateValue

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.dalneza.brokstock.presentation.model.SymbolCategoryModel

class CategoriesDataObserver(
    private val uiState: MediatorLiveData<CollectionsViewModel.CategoriesUIState>,
    private val model: CollectionsViewModel
) : Observer<Pair<List<SymbolCategoryModel>, List<SymbolCategoryModel>>?> {

    /**
     * The pair may be null, and it is passed to compileCategoriesUIState as it is.
     */
    override fun onChanged(t: Pair<List<SymbolCategoryModel>, List<SymbolCategoryModel>>?) {
        uiState.updateValue(
            model.compileCategoriesUIState(
                model._categoriesLoading.value, model._categoriesError.value, t
            )
        )
    }
}
