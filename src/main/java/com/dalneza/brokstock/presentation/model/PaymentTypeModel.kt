/*
 * Tells replenishment from withdrawal payments, with UNKNOWN as the remaining case.
 */
package com.dalneza.brokstock.presentation.model

enum class PaymentTypeModel {

    REPLENISHMENT,
    WITHDRAWAL,
    UNKNOWN
}
