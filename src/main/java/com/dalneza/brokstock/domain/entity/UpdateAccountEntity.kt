/*
 * Account settings update for one account id. Every setting except the id is nullable.
 */
package com.dalneza.brokstock.domain.entity

data class UpdateAccountEntity(
        val leverage: Int?,
        val isHedge: Int?,
        val accountId: Long,
        val executionType: Int?,
        val isMargin: Int?
)
