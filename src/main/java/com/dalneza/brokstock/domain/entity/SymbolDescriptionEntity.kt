package com.dalneza.brokstock.domain.entity

/**
 * The "about" tab of a symbol: titled fields and an HTML description.
 */
data class SymbolDescriptionEntity(
    val fields: List<Field>,
    val description: String
) {
    data class Field(
        val title: String,
        val value: String
    )
}
