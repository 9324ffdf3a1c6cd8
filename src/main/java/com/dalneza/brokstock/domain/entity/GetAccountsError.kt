/*
 * Carries one integer code for an accounts error; no code values are named here.
 */
package com.dalneza.brokstock.domain.entity

data class GetAccountsError(
    val code: Int
)
