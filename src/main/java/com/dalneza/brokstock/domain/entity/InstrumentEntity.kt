/*
 * Holds an instrument's titles and icon path, where only fullTitle may be null.
 */
package com.dalneza.brokstock.domain.entity

data class InstrumentEntity(
    val title: String,
    val fullTitle: String?,
    val displayTitle: String,
    val icoPath: String
)
