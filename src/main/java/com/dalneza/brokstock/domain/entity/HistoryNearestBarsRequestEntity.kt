/*
 * Describes a nearest history bars request: symbol, integer point and time frame string.
 */
package com.dalneza.brokstock.domain.entity

data class HistoryNearestBarsRequestEntity(val symbol: String, val point: Int, val timeFrame: String)
