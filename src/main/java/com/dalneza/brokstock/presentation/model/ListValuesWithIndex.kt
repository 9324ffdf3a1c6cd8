/*
 * Pairs a list of integer values with the position currently selected in it.
 */
package com.dalneza.brokstock.presentation.model

data class ListValuesWithIndex(
        val values: List<Int>,
        val currentIndex: Int
)
