/*
 * A function object that reloads a collection's items for a filter in the view model's scope,
 * posts them to `_items`, and returns the launched `Job` to the caller.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.dalneza.brokstock.presentation.model.CollectionModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RefreshItemsLambda(
    private val viewModel : CollectionWatchListViewModel
) : (CollectionModel, Int) -> Job {

    override fun invoke(collection: CollectionModel, filterId: Int): Job =
        viewModel.run {
            viewModelScope.launch {
                val items = loadItems(collection.id, filterId)
                _items.postValue(items)
            }
        }
}
