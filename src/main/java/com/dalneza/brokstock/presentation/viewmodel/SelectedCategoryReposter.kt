package com.dalneza.brokstock.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope

class SelectedCategoryReposter(private val initializer: DeleteFromFavoritesInitializer) : suspend CoroutineScope.() -> Unit {
    // Re-posts the current category id so that its observers are notified again.
    override suspend fun invoke(scope: CoroutineScope) {
        val selectedId = initializer.viewModel._selectedCategoryId.value
        // A null id is skipped, so observers are not told about an empty selection.
        if(selectedId!=null) initializer.viewModel._selectedCategoryId.postValue(selectedId)
    }
}
