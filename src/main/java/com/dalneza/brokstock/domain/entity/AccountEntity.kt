/*
 * Immutable snapshot of one account's money figures and settings, with amounts held as BigDecimal
 * for exact decimal arithmetic.
 */
package com.dalneza.brokstock.domain.entity

import java.math.BigDecimal

/**
 * executionType is a raw Int that AccountExecutionType.getById can map; marginLevel is a Float,
 * not a BigDecimal.
 */
data class AccountEntity(
    val id: Long,
    val name: String,
    val type: String,
    val isDemo: Boolean,
    val balance: BigDecimal,
    val credit: BigDecimal,
    val margin: BigDecimal,
    val marginFree: BigDecimal,
    val marginLevel: Float,
    val marginLeverage: String,
    val profit: BigDecimal,
    val dailyProfit: BigDecimal,
    val equity: BigDecimal,
    val currencyCode: String,
    val leverage: Int,
    val isHedge: Boolean,
    val executionType: Int,
    val isMargin: Boolean,
    val typeId: Int
)
