package com.dalneza.brokstock.presentation.model

/**
 * Describes one input field with bounds and a type; value is var, so it can change.
 */
data class FieldModel(
    val id: String,
    val title: String,
    val min: Int,
    val max: Int,
    val type: AddressFieldModelType,
    var value: String
)
