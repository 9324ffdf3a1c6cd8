/*
 * Carries one integer code for a pending orders error; no code values are named here.
 */
package com.dalneza.brokstock.domain.entity

data class GetPendingOrdersError(
    val code: Int
)
