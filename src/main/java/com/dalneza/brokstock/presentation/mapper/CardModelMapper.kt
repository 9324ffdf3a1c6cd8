/*
 * Converts a card entity into its presentation model, turning the numeric status code into a
 * status enum.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.CardEntity
import com.dalneza.brokstock.presentation.model.CardModel
import com.dalneza.brokstock.utility.Mapper

class CardModelMapper : Mapper<CardEntity, CardModel> {
    override fun map(input: CardEntity) = with(input){
        CardModel(
            id,
            when(status){
                // Status codes 1, 2 and 4 map to named states; any other code, such as 3, becomes
                // UNKNOWN.
                1 ->CardModel.Status.NEW
                2 ->CardModel.Status.CONFIRMED
                4 ->CardModel.Status.REFUSED
                else -> CardModel.Status.UNKNOWN
            },
            name,
            pan,
            cardHolder,
            expirationDate
        )
    }
}
