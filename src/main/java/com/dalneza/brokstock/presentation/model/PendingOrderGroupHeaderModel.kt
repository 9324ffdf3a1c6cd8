/*
 * Header data for pending orders grouped by symbol, with the child count and buy and sell volumes;
 * every property is a private var, so nothing outside the class reads them.
 */
package com.dalneza.brokstock.presentation.model

import java.math.BigDecimal

data class PendingOrderGroupHeaderModel(
    private var symbol: String,
    private var displayTitle: String?,
    private var iconUrl: String,
    private var childCount: Int,
    private var buyVolume: BigDecimal,
    private var sellVolume: BigDecimal
)
