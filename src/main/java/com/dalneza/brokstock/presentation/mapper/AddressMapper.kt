/*
 * Maps an address entity to its presentation model by copying the title and metadata as they are.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.AddressEntity
import com.dalneza.brokstock.presentation.model.AddressModel
import com.dalneza.brokstock.utility.Mapper

class AddressMapper : Mapper<AddressEntity, AddressModel> {
    override fun map(input: AddressEntity): AddressModel = with(input) {
        AddressModel(
            title,
            metaData
        )
    }
}
