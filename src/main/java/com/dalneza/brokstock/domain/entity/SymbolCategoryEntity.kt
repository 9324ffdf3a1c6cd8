package com.dalneza.brokstock.domain.entity

/**
 * A watchlist category with its optional sub-categories.
 */
data class SymbolCategoryEntity(
    val id: Long,
    val title: String,
    val subcategories: List<SymbolSubCategoryEntity>?
)
