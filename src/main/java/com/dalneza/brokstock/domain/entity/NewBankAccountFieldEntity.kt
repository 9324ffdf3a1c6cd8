/*
 * Holds the id, title and type of one field in the new bank account form.
 */
package com.dalneza.brokstock.domain.entity

data class NewBankAccountFieldEntity(
    val id: String,
    val title: String,
    val type: String,
)
