/*
 * Converts an SMS code check result into its presentation model, copying the token, customer data,
 * password state, document length and attempt limits by name.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.CheckSmsCodeAuthEntity
import com.dalneza.brokstock.presentation.model.CheckSmsCodeAuthModel
import com.dalneza.brokstock.presentation.model.OpenAccountFlow
import com.dalneza.brokstock.utility.Mapper

class CheckSmsCodeAuthModelMapper : Mapper<CheckSmsCodeAuthEntity, CheckSmsCodeAuthModel> {
    override fun map(input: CheckSmsCodeAuthEntity): CheckSmsCodeAuthModel = with(input) {
        // A null flow stays null; otherwise the raw flow value is looked up through
        // OpenAccountFlow.getByValue.
        CheckSmsCodeAuthModel(
            token = token,
            customerId = customerId,
            isNewCustomer = isNewCustomer,
            passwordSet = passwordSet,
            documentLength = documentLength,
            passwordMaxAttempts = passwordMaxAttempts,
            documentMaxAttempts = documentMaxAttempts,
            flow = flow?.let { OpenAccountFlow.getByValue(it) }
        )
    }
}
