/*
 * Carries the list of symbols for a PL subscription together with an accountId that may be null.
 */
package com.dalneza.brokstock.domain.entity

data class SymbolsPLSubscribeCommand(
    val accountId: Long?,
    val symbols: List<String>,
)
