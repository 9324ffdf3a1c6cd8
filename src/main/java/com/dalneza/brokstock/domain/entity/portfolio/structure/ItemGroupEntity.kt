/*
 * Pairs a group item's title with its proportion as a Double.
 */
package com.dalneza.brokstock.domain.entity.portfolio.structure

data class ItemGroupEntity(
    val title: String,
    val proportion: Double
)
