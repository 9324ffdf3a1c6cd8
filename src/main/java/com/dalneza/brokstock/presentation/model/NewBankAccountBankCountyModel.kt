/*
 * Holds a country's numeric id and its display title.
 */
package com.dalneza.brokstock.presentation.model

data class NewBankAccountBankCountyModel (
    val id: Long,
    val title: String
)
