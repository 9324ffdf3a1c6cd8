package com.dalneza.brokstock.domain.entity

/**
 * The calendar events of a symbol for the requested filters.
 */
data class SymbolEventsEntity(
    val events: List<SymbolEventEntity>
)
