/*
 * Nullable default id, account status code, accounts and string lists for methods and instruments.
 */
package com.dalneza.brokstock.domain.entity

data class PaymentsDataEntity(
    val defaultId: Long?,
    val accountCreateStatus: Int,
    val accounts: List<AccountEntity>,
    val depositMethods: List<String>,
    val withdrawalMethods: List<String>,
    val paymentInstruments: List<String>
)
