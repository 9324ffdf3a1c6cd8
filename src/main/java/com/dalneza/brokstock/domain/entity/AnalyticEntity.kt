/*
 * Holds one analyst forecast: source, time, rating, icon, firm and price figures. It has no equals
 * or hashCode override, so two instances are equal only when they are the same object.
 */
package com.dalneza.brokstock.domain.entity

import java.math.BigDecimal

class AnalyticEntity {
    var name: String = ""
        private set
    var id: Long = 0L
        private set
    var datetime: Long = 0L
        private set
    /**
     * lateinit, like the BigDecimal and String fields below, so reading any of them before
     * assignment throws.
     */
    lateinit var forecast: Forecast
        private set
    var rating: Double = 0.0
        private set
    lateinit var iconPath: String
        private set
    lateinit var firm: String
        private set
    lateinit var priceForecast: BigDecimal
        private set
    lateinit var priceChanges: BigDecimal
        private set
}
