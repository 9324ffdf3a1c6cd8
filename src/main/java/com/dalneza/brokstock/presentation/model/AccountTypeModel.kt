/*
 * Describes one account type offered to the user. Only leverages and defaultLeverages can be read
 * from outside; the private fields still take part in the generated equals, hashCode and toString.
 */
package com.dalneza.brokstock.presentation.model

data class AccountTypeModel(
    private val id: Long,
    private val name: String,
    private val title: String,
    private val instrumentsAmount: String,
    private val instruments: List<AccountInstrumentModel>,
    private val spread: String,
    private val leverage: String,
    private val execution: String,
    private val currencies: List<AccountCurrencyModel>,
    private val defaultCurrency: Int,
    val leverages: List<Int>,
    val defaultLeverages: Int,
    private val defaultHedge: Boolean
)
