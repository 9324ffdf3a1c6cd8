/*
 * Copies an account entity into its presentation model. The currency code goes through the
 * injected currency mapper and the execution type id through AccountExecutionType.getById; every
 * other field passes through unchanged.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.AccountExecutionType
import com.dalneza.brokstock.domain.entity.SymbolAccountEntity
import com.dalneza.brokstock.presentation.model.SymbolAccountModel
import com.dalneza.brokstock.utility.Mapper
import java.util.Currency

class SymbolAccountModelMapper(
    private val currencyMapper: Mapper<String, Currency>
) : Mapper<SymbolAccountEntity, SymbolAccountModel> {

    /**
     * Nothing is validated here, so how an unknown currency code or execution id is handled
     * depends on those two lookups.
     */
    override fun map(src: SymbolAccountEntity) =
        with(src) {
            SymbolAccountModel(
                id = id,
                currencyCode = currencyMapper.map(currencyCode),
                executionType = AccountExecutionType.getById(executionTypeId),
                isHedge = isHedge,
                isMargin = isMargin,
                marginFree = marginFree,
                isDemo = isDemo,
                name = name,
                type = type
            )
        }
}
