/*
 * Immutable request bundling a document string, an SMS code and a customer id.
 */
package com.dalneza.brokstock.domain.entity

data class CheckDocumentRequestEntity(
    val document: String,
    val smsCode: String,
    val customerId: String
)
