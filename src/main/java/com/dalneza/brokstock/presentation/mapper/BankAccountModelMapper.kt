/*
 * Converts a bank account entity into its presentation model, copying id, bank name, account
 * number and the editable and archived flags, and resolving the currency code to a Currency
 * through the injected mapper.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.BankAccountEntity
import com.dalneza.brokstock.presentation.model.BankAccountModel
import com.dalneza.brokstock.utility.Mapper
import java.util.Currency

class BankAccountModelMapper(
    private val currencyMapper: Mapper<String, Currency>
) : Mapper<BankAccountEntity, BankAccountModel> {

    override fun map(input: BankAccountEntity): BankAccountModel =
        with(input) {
            BankAccountModel(
                id,
                bankName,
                bankAccount,
                currencyMapper.map(currencyCode),
                isEditable,
                isArchived
            )
        }
}
