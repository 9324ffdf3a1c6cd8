package com.dalneza.brokstock.domain.entity

/**
 * The choices offered by each events filter; the ids are sent back as filter values.
 */
data class SymbolEventsFilterEntity(
    val periods: List<SymbolEventsFilterItemEntity>,
    val influence: List<SymbolEventsFilterItemEntity>,
    val currencies: List<SymbolEventsFilterItemEntity>,
    val countries: List<SymbolEventsFilterItemEntity>
)
