/*
 * Carries the requested language as a plain string for a language change.
 */
package com.dalneza.brokstock.domain.entity

data class LanguageChangeCommand(
    val language: String
)
