/*
 * Describes a bank with its country and list of fields; the constants hold two field id values.
 */
package com.dalneza.brokstock.presentation.model

data class NewBankAccountBankModel (
    val id: String,
    val title: String,
    val country: NewBankAccountBankCountyModel,
    val fields: List<NewBankAccountBankFieldModel>
) {
    companion object {
        const val FIELD_ID_CURRENCY = "currency"
        const val FIELD_ID_COUNTRY_ID = "countryId"
    }
}
