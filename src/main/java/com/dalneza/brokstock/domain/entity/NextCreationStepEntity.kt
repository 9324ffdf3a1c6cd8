/*
 * Describes the account creation status and flow, with optional lists of documents and steps,
 * where steps is a list of lists of strings.
 */
package com.dalneza.brokstock.domain.entity

data class NextCreationStepEntity(
    val accountCreateStatus: Int,
    val flow: String,
    val accountCreationDocs: List<TermsLocalesEntity>?,
    val requiredDocs: List<RequiredDocEntity>?,
    val invalidDocs: List<DeclinedDocEntity>?,
    val steps: List<List<String>>?
)
