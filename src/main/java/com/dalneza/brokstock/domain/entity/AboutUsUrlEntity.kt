package com.dalneza.brokstock.domain.entity

/**
 * Immutable value holding one URL string; equality compares that string.
 */
data class AboutUsUrlEntity(
    val url: String
)
