/*
 * Copies the token, customer id and new-customer flag from a document check result entity into its
 * presentation model by name.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.CheckDocumentEntity
import com.dalneza.brokstock.presentation.model.CheckDocumentModel
import com.dalneza.brokstock.utility.Mapper

class CheckDocumentModelMapper : Mapper<CheckDocumentEntity, CheckDocumentModel> {
    override fun map(input: CheckDocumentEntity): CheckDocumentModel = with(input) {
        CheckDocumentModel(
            token = token,
            customerId = customerId,
            isNewCustomer = isNewCustomer
        )
    }
}
