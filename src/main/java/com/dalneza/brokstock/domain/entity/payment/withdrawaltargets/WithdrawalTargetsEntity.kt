/*
 * Groups payment instrument strings with lists of BankCard and BankAccount records.
 */
package com.dalneza.brokstock.domain.entity.payment.withdrawaltargets

data class WithdrawalTargetsEntity(
    val paymentInstruments: List<String>,
    val bankCards: List<BankCard>,
    val bankAccounts: List<BankAccount>
)
