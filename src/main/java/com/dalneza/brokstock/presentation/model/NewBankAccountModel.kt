/*
 * Groups a currency with up to three optional bank descriptions.
 */
package com.dalneza.brokstock.presentation.model

import java.util.Currency

data class NewBankAccountModel (
    val currency: Currency,
    val bankA: NewBankAccountBankModel?,
    val bankB: NewBankAccountBankModel?,
    val bankC: NewBankAccountBankModel?
)
