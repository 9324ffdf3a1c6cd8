/*
 * Error parameters where filesStringResId defaults to null, so callers may pass only files.
 */
package com.dalneza.brokstock.domain.entity

data class CreateTicketErrorParamsEntity(
    val files: String?,
    val filesStringResId: Int? = null
)
