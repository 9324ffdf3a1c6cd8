/*
 * Copies leverage, execution type, hedge and margin flags from an account settings entity into the
 * matching presentation model, in that positional order.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.AccountSettingsEntity
import com.dalneza.brokstock.presentation.model.AccountSettingsModel
import com.dalneza.brokstock.utility.Mapper

class AccountSettingsMapper : Mapper<AccountSettingsEntity, AccountSettingsModel> {
    override fun map(input: AccountSettingsEntity): AccountSettingsModel =
        with(input) {
            AccountSettingsModel(leverage, executionType, isHedge, isMargin)
        }
}
