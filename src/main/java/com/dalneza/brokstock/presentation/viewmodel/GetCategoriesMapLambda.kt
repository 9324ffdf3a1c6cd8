/*
 * Maps fetched category entities into a pair of model lists and stores the pair in a shared
 * reference, where the caller can read it after the lambda runs. The first list starts with
 * PREDEFINED_CATEGORY, followed by the entities at odd positions. The second list holds the
 * entities at even positions.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.domain.entity.SymbolCategoryEntity
import com.dalneza.brokstock.presentation.model.SymbolCategoryModel
import kotlin.jvm.internal.Ref

class GetCategoriesMapLambda(
    private val model: CollectionsViewModel,
    private val resultCategory: Ref.ObjectRef<Pair<List<SymbolCategoryModel>, List<SymbolCategoryModel>>?>
) : (
    List<SymbolCategoryEntity>
) -> Unit {

    override fun invoke(categories: List<SymbolCategoryEntity>) {
        // Example: for entities A, B, C, D the first list is PREDEFINED_CATEGORY, B, D and the
        // second is A, C. An empty input gives a first list holding only the predefined entry and
        // an empty second list.
        resultCategory.element = model.run {
            mutableListOf(CollectionsViewModel.PREDEFINED_CATEGORY)
                .apply {
                    addAll(
                        categories.filterIndexed { index, _ -> index % 2 == 1 }
                            .map { categoryMapper.map(it) }
                    )
                } to
                categories.filterIndexed { index, _ -> index % 2 != 1 || index == 0 }
                    .map { categoryMapper.map(it) }
        }
    }
}
