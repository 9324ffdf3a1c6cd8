/*
 * Copies a form field entity into its presentation model; a null value becomes an empty string,
 * while id, title, limits and type pass through.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.FieldEntity
import com.dalneza.brokstock.presentation.model.FieldModel
import com.dalneza.brokstock.utility.Mapper

class AddressFormFieldsMapper : Mapper<FieldEntity, FieldModel> {
    override fun map(input: FieldEntity): FieldModel = with(input) {
        FieldModel(
            id,
            title,
            min,
            max,
            type,
            value.orEmpty()
        )
    }
}
