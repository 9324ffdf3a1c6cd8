/*
 * Mutable name and amount pair; the amount is held as a String.
 */
package com.dalneza.brokstock.presentation.model

data class AccountInstrumentModel(
    var name: String,
    var amount: String
)
