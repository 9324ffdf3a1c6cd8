/*
 * A titled indicator with an optional description and its IndicatorValueEntity value.
 */
package com.dalneza.brokstock.domain.entity

data class IndicatorEntity(
    val description: String?,
    val title: String,
    val value: IndicatorValueEntity
)
