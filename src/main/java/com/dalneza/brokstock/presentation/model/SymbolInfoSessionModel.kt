/*
 * One weekday session window, with opening and closing times stored as separate hour and minute
 * values.
 */
package com.dalneza.brokstock.presentation.model

import com.dalneza.brokstock.domain.entity.DayOfWeek

data class SymbolInfoSessionModel(
    val dow: DayOfWeek,
    val openHour: Int,
    val openMinute: Int,
    val closeHour: Int,
    val closeMinute: Int,
)
