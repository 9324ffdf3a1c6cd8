package com.dalneza.brokstock.domain.entity

/**
 * Symbols and related info/data from watchlist page.
 */
data class WatchlistSymbolListEntity(

    val count: Int,
    val page: Int,
    val perPage: Int,
    val lastPage: Int,
    val categoryTitle: String?,
    val symbols: List<WatchlistSymbolEntity>
)
