/*
 * Copies the token, customer id and new-customer flag from a password check result entity into its
 * presentation model, using named arguments.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.CheckPasswordEntity
import com.dalneza.brokstock.presentation.model.CheckPasswordModel
import com.dalneza.brokstock.utility.Mapper

class CheckPasswordModelMapper : Mapper<CheckPasswordEntity, CheckPasswordModel> {
    override fun map(input: CheckPasswordEntity): CheckPasswordModel = with(input) {
        CheckPasswordModel(
            token = token,
            customerId = customerId,
            isNewCustomer = isNewCustomer
        )
    }
}
