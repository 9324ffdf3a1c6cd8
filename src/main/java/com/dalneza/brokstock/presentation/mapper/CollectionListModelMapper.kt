/*
 * Maps a collection list entity to its presentation model. The title and description are copied,
 * and each instrument goes through the injected item mapper, so the list keeps the instruments in
 * their original order.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.CollectionItemEntity
import com.dalneza.brokstock.domain.entity.symbol.collections.CollectionListEntity
import com.dalneza.brokstock.presentation.model.CollectionItemModel
import com.dalneza.brokstock.presentation.model.CollectionListModel
import com.dalneza.brokstock.utility.Mapper

class CollectionListModelMapper(private val collectionItemModelMapper: Mapper<CollectionItemEntity, CollectionItemModel>) : Mapper<CollectionListEntity, CollectionListModel> {

    override fun map(entity: CollectionListEntity): CollectionListModel {

        // An empty instrument list gives an empty list in the model.
        return CollectionListModel(title = entity.title, description = entity.description, instruments = entity.instruments.map { collectionItemModelMapper.map(it) })
    }
}
