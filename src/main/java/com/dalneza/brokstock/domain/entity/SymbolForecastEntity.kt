/*
 * Holds a deserialized forecast for a symbol: price bounds and average, potential, buy/sell/hold
 * counts, currency and bars. Setters are private, so values arrive only by reflective field writes
 * such as Gson's.
 */
package com.dalneza.brokstock.domain.entity

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

class SymbolForecastEntity {
    lateinit var analytics: List<AnalyticEntity>
        private set
    lateinit var avgPriceForecast: BigDecimal
        private set
    var buyForecast: Int = 0
        private set
    var consensusForecast: ConsensusForecast? = null
        private set
    lateinit var minPriceForecast: BigDecimal
        private set
    lateinit var maxPriceForecast: BigDecimal
        private set
    lateinit var potentialForecast: BigDecimal
        private set
    var sellForecast: Int = 0
        private set
    lateinit var currency: String
        private set
    /**
     * Gson reads the JSON key "bars" into forecastBars.
     */
    @SerializedName("bars")
    lateinit var forecastBars: List<ForecastBar>
        private set
    var holdForecast: Int = 0
        private set
}
