/*
 * Describes a card; the holder and expiration date may be null.
 */
package com.dalneza.brokstock.domain.entity

data class CardEntity(
    val id: Long,
    val status: Int,
    val name: String,
    val pan: String,
    val cardHolder: String?,
    val expirationDate: String?
)
