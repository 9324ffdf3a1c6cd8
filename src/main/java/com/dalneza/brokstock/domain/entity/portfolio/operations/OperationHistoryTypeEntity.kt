/*
 * Names the operation history kinds; the empty companion lets extensions attach to the type.
 */
package com.dalneza.brokstock.domain.entity.portfolio.operations

enum class OperationHistoryTypeEntity {
    REFER,
    DEAL,
    PAYMENT,
    COMMISSION,
    GIFT,
    DIVIDENTS,
    UNKNOWN;

    companion object
}
