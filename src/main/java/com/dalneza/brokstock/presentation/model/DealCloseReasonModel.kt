/*
 * Lists the close reasons a deal model can carry, including UNKNOWN.
 */
package com.dalneza.brokstock.presentation.model

enum class DealCloseReasonModel {
    REASON_CLOSED,
    REASON_STOP_LOSS,
    REASON_TAKE_PROFIT,
    REASON_STOP_OUT,
    UNKNOWN
}
