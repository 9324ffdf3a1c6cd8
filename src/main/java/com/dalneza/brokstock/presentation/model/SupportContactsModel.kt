/*
 * Only supportStart is public, while equality and toString still cover all four fields.
 */
package com.dalneza.brokstock.presentation.model

import java.util.Date

data class SupportContactsModel(
    private val email: String,
    private val phoneNumber: String,
    private val phoneNumberFormatted: String,
    val supportStart: Date?
)
