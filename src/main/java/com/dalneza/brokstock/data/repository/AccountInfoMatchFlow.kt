/*
 * Each collection wraps the collector in an AccountInfoMatchCollector, so only entities of the
 * given account reach the caller.
 */
package com.dalneza.brokstock.data.repository

import com.dalneza.brokstock.domain.entity.AccountInfoEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AccountInfoMatchFlow(
    private val source: Flow<AccountInfoEntity>,
    private val accountId: Long?
) : Flow<AccountInfoEntity> {

    override suspend fun collect(collector: FlowCollector<AccountInfoEntity>) {
        source.collect(AccountInfoMatchCollector(collector, accountId))
    }
}
