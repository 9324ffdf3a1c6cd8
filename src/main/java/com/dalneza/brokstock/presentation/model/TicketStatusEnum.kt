/*
 * Maps numeric ticket status codes to enum values.
 */
package com.dalneza.brokstock.presentation.model

enum class TicketStatusEnum(val code: Int) {
    IN_PROGRESS(1),
    SOLVED(2),
    DENIED(5);

    companion object {
        fun getByCode(code: Int): TicketStatusEnum {
            // An unknown code, such as 3, falls back to DENIED rather than failing.
            return values().find { it.code == code } ?: DENIED
        }
    }
}
