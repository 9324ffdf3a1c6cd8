/*
 * Copies a subcategory entity's id and title into its presentation model.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.SymbolSubCategoryEntity
import com.dalneza.brokstock.presentation.model.SymbolSubCategoryModel
import com.dalneza.brokstock.utility.Mapper

class SymbolSubCategoryModelMapper : Mapper<SymbolSubCategoryEntity, SymbolSubCategoryModel> {
    /**
     * The return type is inferred from the SymbolSubCategoryModel built inside run.
     */
    override fun map(input: SymbolSubCategoryEntity) = input.run {
        SymbolSubCategoryModel(
            id = id,
            title = title
        )
    }
}
