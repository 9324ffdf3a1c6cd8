/*
 * Maps a new-bank-account form field entity to its view model. The id and title are kept, and the
 * raw type is turned into a field Type enum.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.NewBankAccountFieldEntity
import com.dalneza.brokstock.presentation.model.NewBankAccountBankFieldModel
import com.dalneza.brokstock.utility.Mapper

class NewBankAccountBankFieldModelMapper: Mapper<NewBankAccountFieldEntity, NewBankAccountBankFieldModel> {

    override fun map(field: NewBankAccountFieldEntity): NewBankAccountBankFieldModel {

        val id = field.id
        val title = field.title
        val type = field.type
        // A type that matches no Type's typeId falls back to TEXT rather than throwing, so an
        // unrecognised type still yields a usable field.
        val fieldType = NewBankAccountBankFieldModel.Type.values().firstOrNull { type == it.typeId }
            ?: NewBankAccountBankFieldModel.Type.TEXT
        
        return NewBankAccountBankFieldModel(
            id = id,
            title = title,
            type = fieldType
        )
    }
}
