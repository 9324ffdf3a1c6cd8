/*
 * Describes one news item. The description, link and related trading symbols may be null.
 */
package com.dalneza.brokstock.domain.entity

data class NewsEntity (
    val date: Long,

    val title: String,

    val description: String?,

    val tags: List<String>,

    val pictureUrl: String,

    val newsUrl: String?,

    val symbols: List<SymbolTradingEntity>?
)
