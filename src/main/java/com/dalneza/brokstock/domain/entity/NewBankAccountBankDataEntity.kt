/*
 * Describes a bank by its string id and title, along with the countries it offers.
 */
package com.dalneza.brokstock.domain.entity

data class NewBankAccountBankDataEntity(
    val id: String,
    val title: String,
    val countries: List<NewBankAccountBankCountyEntity>
)
