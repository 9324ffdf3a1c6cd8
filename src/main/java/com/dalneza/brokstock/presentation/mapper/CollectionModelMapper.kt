/*
 * Builds the card model for a collection entity. It turns the numeric kind into a Kind value and
 * picks the first filter's id as the selected filter. It also maps any child entries, sending each
 * child's target through the injected target mapper.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.CollectionFilterEntity
import com.dalneza.brokstock.domain.entity.symbol.collections.CollectionEntity
import com.dalneza.brokstock.domain.entity.symbol.collections.CollectionsTargetEntity
import com.dalneza.brokstock.presentation.model.ChildModel
import com.dalneza.brokstock.presentation.model.CollectionModel
import com.dalneza.brokstock.presentation.model.CollectionsTargetModel
import com.dalneza.brokstock.utility.Mapper

class CollectionModelMapper(private val collectionsTargetMapper: Mapper<CollectionsTargetEntity, CollectionsTargetModel>) : Mapper<CollectionEntity, CollectionModel> {

    override fun map(entity: CollectionEntity): CollectionModel {

        val cardTitle: String? = entity.title
        val cardId: Long = entity.id
        // Only the codes 1, 2 and 3 have a kind of their own, so any other code, such as 7, falls
        // back to DEFAULT.
        val cardKind: CollectionModel.Kind = when (entity.kind) {
            1 -> CollectionModel.Kind.DEFAULT
            2 -> CollectionModel.Kind.BANNER
            3 -> CollectionModel.Kind.SELECTION_OF_BANNERS
            else -> CollectionModel.Kind.DEFAULT
        }
        val cardFilters: List<CollectionFilterEntity> = entity.filters
        val cardHeaderText: String? = entity.headerText
        val cardIcoPath: String? = entity.icoPath
        // The value is 0 when the filter list is empty or when the first filter has no id.
        val filterId: Int = cardFilters.firstOrNull()?.id?:0
        // A null child list stays null. Each child gets its parent's id and raw kind as strings,
        // so a parent with kind 7 passes "7" even though its card kind is DEFAULT.
        val childs: List<ChildModel>? = entity.childs?.map { ChildModel(it.id, it.icoPath, collectionsTargetMapper.map(it.target), entity.id.toString(), entity.kind.toString()) }

        return CollectionModel(cardTitle, cardId, cardKind, cardFilters, cardHeaderText, cardIcoPath, filterId, null, childs)
    }
}
