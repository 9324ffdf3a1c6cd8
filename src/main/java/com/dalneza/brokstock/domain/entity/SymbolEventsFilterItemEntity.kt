package com.dalneza.brokstock.domain.entity

/**
 * One choice of an events filter.
 */
data class SymbolEventsFilterItemEntity(
    val id: String,
    val title: String
)
