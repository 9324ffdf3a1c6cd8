/*
 * Carries one integer code for a categories error; no code values are named here.
 */
package com.dalneza.brokstock.domain.entity

data class GetCategoriesError(
    val code: Int
)
