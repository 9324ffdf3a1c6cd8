/*
 * Account-creation request in which all four Int fields are nullable, so any may be left null.
 */
package com.dalneza.brokstock.domain.entity

data class CreateAccountRequestEntity(
    val currencyId: Int?,
    val leverage: Int?,
    val isHedge: Int?,
    val accountId: Int?
)
