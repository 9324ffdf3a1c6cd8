/*
 * Analyst recommendation counts and an average price in a currency, shown as a list item.
 */
package com.dalneza.brokstock.presentation.model

import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import java.math.BigDecimal
import java.util.Currency

/**
 * All fields are var, so a copy shared with the adapter can change after it is built.
 */
data class WallStrAnalystsModel(
    var buyAnalysts: Int,
    var holdAnalysts: Int,
    var sellAnalysts: Int,
    var averagePrice: BigDecimal,
    var priceCurrency: Currency,
) : UniversalListAdapter.UniversalData
