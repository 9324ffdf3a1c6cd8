/*
 * Commission entry for a portfolio operation; currency, amount and symbol may be null, but action
 * may not.
 */
package com.dalneza.brokstock.presentation.model.portfilio.operations

import java.math.BigDecimal
import java.util.Currency

data class CommissionModel(
        val currency: Currency?,
        val amount: BigDecimal?,
        val action: BuySellActionModel,
        val symbol: String?
)
