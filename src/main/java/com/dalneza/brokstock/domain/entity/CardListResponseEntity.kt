/*
 * Holds a public card list and a private default card id.
 */
package com.dalneza.brokstock.domain.entity

data class CardListResponseEntity(
    private val defaultCardId: Long,
    val cards: List<CardEntity>
)
