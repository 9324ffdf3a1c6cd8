/*
 * Lists the states an operation can be in, with UNKNOWN as the remaining case.
 */
package com.dalneza.brokstock.presentation.model

enum class OperationStatusModel {
    IN_PROCESSING,
    COMPLETED,
    REJECTED,
    UNKNOWN
}
