/*
 * Builds a category model from its entity, exposing title as name and turning each subcategory
 * into a SymbolSubCategoryModel with its id and title, in source order.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.SymbolCategoryEntity
import com.dalneza.brokstock.presentation.model.SymbolCategoryModel
import com.dalneza.brokstock.presentation.model.SymbolSubCategoryModel
import com.dalneza.brokstock.utility.Mapper

class SymbolCategoryModelMapper(
    private val symbolSubCategoryModelMapper: SymbolSubCategoryModelMapper
) : Mapper<SymbolCategoryEntity, SymbolCategoryModel> {

    override fun map(src: SymbolCategoryEntity) =
        with(src) {
            // A null subcategory list stays null rather than becoming empty, and an empty list
            // maps to an empty list.
            SymbolCategoryModel(
                id = id,
                name = title,
                subcategories = subcategories?.map { subCategory ->
                    SymbolSubCategoryModel(subCategory.id, subCategory.title)
                }
            )
        }
}
