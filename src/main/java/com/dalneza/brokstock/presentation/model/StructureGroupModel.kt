/*
 * Pairs a group title with the item models listed under it.
 */
package com.dalneza.brokstock.presentation.model

data class StructureGroupModel(val title: String, val items: List<ItemGroupModel>)
