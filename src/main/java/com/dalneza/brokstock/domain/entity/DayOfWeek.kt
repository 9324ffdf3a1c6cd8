package com.dalneza.brokstock.domain.entity

/**
 * Day of a trading session; UNDEFINED for an id the server should not send.
 */
enum class DayOfWeek {
    SUNDAY,
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    UNDEFINED
}
