/*
 * Turns one collection entity into a UI model with its instruments loaded. It maps the entity,
 * takes the filter remembered for that id in the shared filters map, and stores the default filter
 * first for an id it has not seen. It then requests the collection under that filter through the
 * view model's interactor and fills the items from the first entry returned.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.domain.entity.symbol.collections.CollectionEntity
import com.dalneza.brokstock.presentation.model.CollectionModel

internal class LoadCollectionsLetLambda(
    private val viewModel: CollectionsViewModel,
    private val filters: MutableMap<Long, Int>,
) {
    suspend operator fun invoke(collectionEntity: CollectionEntity): CollectionModel {
        val collectionUiModel = viewModel.collectionMapper.map(collectionEntity)
        // A collection seen for the first time gets its default filter stored
        val selectedFilter = if (filters.containsKey(collectionUiModel.id)) {
            filters[collectionUiModel.id] ?: collectionUiModel.defaultFilterId
        } else {
            filters[collectionUiModel.id] = collectionUiModel.defaultFilterId
            collectionUiModel.defaultFilterId
        }
        val response = viewModel.interactor.getSymbolCollection(
            collectionUiModel.id,
            selectedFilter,
        )
        // When handleResponse gives null, items keeps whatever the mapper set; an empty list gives
        // null items.
        viewModel.handleResponse(response)?.let { list ->
            collectionUiModel.items = list.firstOrNull()?.instruments?.map { item ->
                viewModel.collectionItemMapper.map(item)
            }
        }
        return collectionUiModel
    }
}
