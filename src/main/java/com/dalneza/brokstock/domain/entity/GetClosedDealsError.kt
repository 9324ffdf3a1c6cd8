/*
 * Carries one integer code for a closed deals error; no code values are named here.
 */
package com.dalneza.brokstock.domain.entity

data class GetClosedDealsError(
    val code: Int
)
