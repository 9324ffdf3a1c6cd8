package com.dalneza.brokstock.domain.entity

import java.math.BigDecimal

/**
 * One calendar event of a symbol; time is in seconds, influence a name such as "high".
 */
data class SymbolEventEntity(
    val name: String,
    val icoPath: String,
    val influence: String,
    val time: Long,
    val predictionValue: BigDecimal?,
    val previousValue: BigDecimal?,
    val valueSymbol: String?,
    val description: String?
)
