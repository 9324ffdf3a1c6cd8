/*
 * Converts an account entity into the presentation account model, copying most fields as they are
 * and resolving the currency code through the injected string-to-Currency mapper.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.AccountEntity
import com.dalneza.brokstock.presentation.model.AccountModel
import com.dalneza.brokstock.utility.Mapper
import java.math.BigDecimal
import java.util.Currency

class AccountModelMapper(
    private val currencyMapper: Mapper<String, Currency>
) : Mapper<AccountEntity, AccountModel> {
    override fun map(input: AccountEntity): AccountModel =
        with(input) {
            // Arguments are positional, so their order must match the model constructor; a null
            // daily profit becomes BigDecimal.ZERO.
            AccountModel(
                id,
                name,
                type,
                isDemo,
                balance,
                equity,
                credit,
                margin,
                marginFree,
                marginLevel,
                profit,
                dailyProfit?: BigDecimal.ZERO,
                currencyMapper.map(currencyCode),
                leverage,
                isHedge,
                executionType,
                isMargin
            )
        }
}
