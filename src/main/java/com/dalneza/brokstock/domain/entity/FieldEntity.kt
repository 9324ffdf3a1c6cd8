/*
 * Describes one input field with its bounds, presentation-layer type and optional current value.
 */
package com.dalneza.brokstock.domain.entity

import com.dalneza.brokstock.presentation.model.AddressFieldModelType

data class FieldEntity(
        val id: String,
        val title: String,
        val min: Int,
        val max: Int,
        val type: AddressFieldModelType,
        val value: String?
)
