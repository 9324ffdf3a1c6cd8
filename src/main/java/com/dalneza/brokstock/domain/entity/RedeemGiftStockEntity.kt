/*
 * Carries a single close key string, compared by value as a data class.
 */
package com.dalneza.brokstock.domain.entity

data class RedeemGiftStockEntity(val closeKey: String)
