/*
 * Trend period with a string id and a short title.
 */
package com.dalneza.brokstock.domain.entity

data class TrendPeriodEntity (
    val id: String,
    val titleShort: String
)
