/*
 * Describes an account by id, optional currency and execution type. Its hedge, margin, demo, name
 * and type fields are private, so outside code reaches them only through equality, hashing, copy
 * and toString.
 */
package com.dalneza.brokstock.presentation.model

import com.dalneza.brokstock.domain.entity.AccountExecutionType
import java.math.BigDecimal
import java.util.Currency

data class SymbolAccountModel(
    val id: Long,
    val currencyCode: Currency?,
    val executionType: AccountExecutionType,
    private val isHedge: Boolean,
    private val isMargin: Boolean,
    private val marginFree: BigDecimal?,
    private val isDemo: Boolean,
    private val name: String?,
    private val type: String?
)
