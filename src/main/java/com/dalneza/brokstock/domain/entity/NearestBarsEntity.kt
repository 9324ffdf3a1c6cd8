/*
 * Pairs a previous and a next OHLC bar, and neither may be null.
 */
package com.dalneza.brokstock.domain.entity

data class NearestBarsEntity(
    val previous: OhlcBarEntity,
    val next: OhlcBarEntity
)
