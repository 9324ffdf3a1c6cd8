/*
 * A titled terms document with separate dark and light string values.
 */
package com.dalneza.brokstock.domain.entity

data class TermsDocEntity(
    val title: String,
    val dark: String,
    val light: String
)
