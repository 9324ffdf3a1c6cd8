/*
 * Builds the accounts list model from a list entity, carrying over the default id and the accounts
 * list untouched and rebuilding the optional create status as a presentation model from its state,
 * title and description.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.AccountListEntity
import com.dalneza.brokstock.presentation.model.AccountCreateStatusModel
import com.dalneza.brokstock.presentation.model.AccountsListWithMetadataModel
import com.dalneza.brokstock.utility.Mapper

/**
 * Open, so subclasses may override map.
 */
open class AccountsListWithMetadataModelMapper :
    Mapper<AccountListEntity, AccountsListWithMetadataModel> {
    override fun map(input: AccountListEntity): AccountsListWithMetadataModel =
        with(input) {
            AccountsListWithMetadataModel(
                defaultId = defaultId,
                accountCreateStatus = accountCreateStatus?.let {
                    // Built only when the entity has a create status. A null status leaves
                    // accountCreateStatus null. Accounts pass through unmapped.
                    AccountCreateStatusModel(
                        it.state,
                        it.title,
                        it.description
                    )
                },
                accounts = accounts
            )
        }
}
