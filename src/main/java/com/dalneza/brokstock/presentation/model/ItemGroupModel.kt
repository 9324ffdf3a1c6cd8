/*
 * Pairs a group title with its proportion as a Double.
 */
package com.dalneza.brokstock.presentation.model

data class ItemGroupModel(val title: String, val proportion: Double)
