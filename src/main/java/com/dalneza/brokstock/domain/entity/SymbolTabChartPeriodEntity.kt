/*
 * Describes one chart period by a string id, a full title, a short title and an integer duration.
 */
package com.dalneza.brokstock.domain.entity

data class SymbolTabChartPeriodEntity(
    val id: String,
    val title: String,
    val titleShort: String,
    val duration: Int
)
