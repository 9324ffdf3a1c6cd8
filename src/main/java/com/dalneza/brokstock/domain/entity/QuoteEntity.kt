/*
 * Holds one quote for a symbol. Its prices stay strings except last, which is a Double.
 */
package com.dalneza.brokstock.domain.entity

data class QuoteEntity(
        val symbol: String,
        val bid: String,
        val prevBid: String?,
        val ask: String,
        val spread: String,
        val last: Double,
        val datetime: Long
)
