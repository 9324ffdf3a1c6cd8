/*
 * Pairs a numeric id with a title, and data class equality compares both fields.
 */
package com.dalneza.brokstock.domain.entity

data class SymbolSubCategoryEntity(
    val id: Long,
    val title: String
)
