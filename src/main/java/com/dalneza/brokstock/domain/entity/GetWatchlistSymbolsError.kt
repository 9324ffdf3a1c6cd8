/*
 * Carries one integer code for a watchlist symbols error; no code values are named here.
 */
package com.dalneza.brokstock.domain.entity

data class GetWatchlistSymbolsError(
    val code: Int
)
