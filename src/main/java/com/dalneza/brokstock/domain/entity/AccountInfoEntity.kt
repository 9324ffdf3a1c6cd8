/*
 * Immutable subset of account money figures keyed by accountId, all held as BigDecimal.
 */
package com.dalneza.brokstock.domain.entity

import java.math.BigDecimal

data class AccountInfoEntity(
    val accountId: Long,
    val equity: BigDecimal,
    val marginFree: BigDecimal,
    val profit: BigDecimal,
    val dailyProfit: BigDecimal
)
