/*
 * Holds one portfolio deal for display: identifiers, direction, instrument data, prices, volume,
 * money amounts and close reason.
 */
package com.dalneza.brokstock.presentation.model.portfilio.operations

import com.dalneza.brokstock.presentation.model.DealCloseReasonModel
import java.math.BigDecimal
import java.util.Currency
import java.util.Date

/**
 * Only time is mutable; it defaults to null, so it can be set after construction. currencyProfit
 * may also be null, and digits and volumePrecision sit beside price and volume.
 */
data class DealModel(
        val orderId: Int,
        val dealId: Int,
        val action: BuySellActionModel,
        val entry: Int,
        val digits: Int,
        val title: String,
        val displayTitle: String,
        val icoPath: String,
        val price: BigDecimal,
        val pricePosition: BigDecimal,
        val volume: Double,
        val volumePrecision: Int,
        val profit: BigDecimal,
        val storage: BigDecimal,
        val commission: BigDecimal,
        val positionId: Int,
        val reason: DealCloseReasonModel,
        val currencyProfit: Currency?,
        var time: Date? = null
)
