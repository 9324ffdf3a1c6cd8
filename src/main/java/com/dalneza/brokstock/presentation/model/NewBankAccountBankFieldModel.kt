/*
 * Describes one bank form field, where Type maps each input kind to a string type identifier.
 */
package com.dalneza.brokstock.presentation.model

data class NewBankAccountBankFieldModel (
    val id: String,
    val title: String,
    val type: Type
) {
    enum class Type(@JvmField val typeId: String) {
        TEXT(typeId = "string"),
        NUMBER(typeId = "integer");
        companion object
    }
}
