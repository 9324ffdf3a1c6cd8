/*
 * Names one group of a portfolio structure and lists its items.
 */
package com.dalneza.brokstock.domain.entity.portfolio.structure

data class StructureGroupEntity(
    val title: String,
    val items: List<ItemGroupEntity>
)
