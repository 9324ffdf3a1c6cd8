/*
 * Pairs an account id with an integer balance for a demo deposit request.
 */
package com.dalneza.brokstock.domain.entity

data class DepositDemoAccountRequestEntity(
        val accountId: Int,
        val balance: Int
)
