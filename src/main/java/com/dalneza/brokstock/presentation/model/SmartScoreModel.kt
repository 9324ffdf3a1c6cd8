/*
 * Holds a current price with optional currency, an integer score, an optional forecast and a list
 * of driver models.
 */
package com.dalneza.brokstock.presentation.model

import java.math.BigDecimal
import java.util.Currency

data class SmartScoreModel(
    val currentPrice: BigDecimal,
    val priceCurrency: Currency?,
    val score: Int,
    val potentialForecast: BigDecimal?,
    val drivers: List<SmartScoreDriverModel>,
)
