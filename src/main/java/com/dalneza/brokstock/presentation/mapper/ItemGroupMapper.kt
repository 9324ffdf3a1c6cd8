/*
 * Maps a portfolio-structure item group entity to its view model by copying its title and
 * proportion unchanged. The proportion keeps whatever scale the entity provides.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.portfolio.structure.ItemGroupEntity
import com.dalneza.brokstock.presentation.model.ItemGroupModel
import com.dalneza.brokstock.utility.Mapper

class ItemGroupMapper : Mapper<ItemGroupEntity, ItemGroupModel> {

    override fun map(entity: ItemGroupEntity): ItemGroupModel {
        return ItemGroupModel(
            title = entity.title,
            proportion = entity.proportion
        )
    }
}
