/*
 * Holds recommendation counts, an average forecast and potential, a consensus and an optional
 * currency for one list item.
 */
package com.dalneza.brokstock.presentation.universalitems

import com.dalneza.brokstock.domain.entity.ConsensusForecast
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import java.math.BigDecimal
import java.util.Currency

/**
 * Counts are stored as given: nothing ties total to buy plus hold plus sell.
 */
data class PieAdapterItem(
    val currency: Currency?,
    val total: Int,
    val buy: Int,
    val hold: Int,
    val sell: Int,
    val avgPriceForecast: BigDecimal,
    val potentialForecast: BigDecimal,
    val consensusForecast: ConsensusForecast
): UniversalListAdapter.UniversalData
