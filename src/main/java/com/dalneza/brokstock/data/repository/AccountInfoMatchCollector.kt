/*
 * Forwards an account info entity only when its accountId equals the configured one.
 */
package com.dalneza.brokstock.data.repository

import com.dalneza.brokstock.domain.entity.AccountInfoEntity
import kotlinx.coroutines.flow.FlowCollector

/** Пропускает только данные счёта с заданным id. */
class AccountInfoMatchCollector(
    private val collector: FlowCollector<AccountInfoEntity>,
    private val accountId: Long?
) : FlowCollector<AccountInfoEntity> {

    override suspend fun emit(value: AccountInfoEntity) {
        // Equality with a null accountId is false for any non-null id. Entities carrying 0, the id
        // sent for null, are therefore dropped.
        if (value.accountId == accountId)
            collector.emit(value)
    }
}
