/*
 * Mutable account currency entry: id, name, image URL, optional description.
 */
package com.dalneza.brokstock.presentation.model

data class AccountCurrencyModel(
    var id: Long,
    var name: String,
    var imageUrl: String,
    var description: String?
)
