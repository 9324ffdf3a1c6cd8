/*
 * Holds a currency string, an integer named long, and the list of chart periods that go with them.
 */
package com.dalneza.brokstock.domain.entity

data class SymbolTabChartEntity(
    val currency: String,
    val long: Int,
    val periods: List<SymbolTabChartPeriodEntity>
)
