/*
 * Converts a portfolio structure group entity into its model, keeping the title and mapping each
 * item group through the injected mapper.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.portfolio.structure.ItemGroupEntity
import com.dalneza.brokstock.domain.entity.portfolio.structure.StructureGroupEntity
import com.dalneza.brokstock.presentation.model.ItemGroupModel
import com.dalneza.brokstock.presentation.model.StructureGroupModel
import com.dalneza.brokstock.utility.Mapper

class StructureGroupMapper(private val structureMapper: Mapper<ItemGroupEntity, ItemGroupModel>) : Mapper<StructureGroupEntity, StructureGroupModel> {

    override fun map(input: StructureGroupEntity): StructureGroupModel {
        val title = input.title
        // Items keep their order. None are filtered out, since this item mapper has a non-null
        // result type.
        val items = input.items.map(structureMapper::map)

        return StructureGroupModel(title, items)
    }
}
