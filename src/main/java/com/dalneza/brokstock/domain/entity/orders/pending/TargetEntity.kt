/*
 * Immutable value pairing a screen string with a close key string.
 */
package com.dalneza.brokstock.domain.entity.orders.pending

data class TargetEntity(
    val screen: String,
    val closeKey: String
)
