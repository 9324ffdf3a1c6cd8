/*
 * Bundles the currencies, field definitions and field groups for opening a new bank account.
 */
package com.dalneza.brokstock.domain.entity

data class NewBankAccountInitialDataEntity(
    val currencies: List<String>,
    val fields: List<NewBankAccountFieldEntity>,
    val fieldGroups: List<NewBankAccountFieldGroupEntity>
)
