/*
 * Holds the same three fields as CheckDocumentModel: a token, a customer id and a new-customer
 * flag.
 */
package com.dalneza.brokstock.presentation.model

data class CheckPasswordModel(
        private val token: String,
        val customerId: String,
        val isNewCustomer: Boolean)
