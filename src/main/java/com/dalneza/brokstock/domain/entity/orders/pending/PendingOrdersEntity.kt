/*
 * Pairs an account with its symbols; symbols is nullable, so callers must handle a missing list.
 */
package com.dalneza.brokstock.domain.entity.orders.pending

data class PendingOrdersEntity(
    val account: AccountEntity,
    val symbols : List<SymbolEntity>?
)
