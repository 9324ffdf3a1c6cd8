/*
 * Models selector rows: Multiple and Single hold an id, a title and a mutable checked flag, and
 * SubmitButton holds no data.
 */
package com.dalneza.brokstock.presentation.adapter

sealed class SymbolEventFilterSelectorItem {
    data class Multiple(val id: String, val title: String, var checked: Boolean): SymbolEventFilterSelectorItem()
    data class Single(val id: String, val title: String, var checked: Boolean): SymbolEventFilterSelectorItem()
    object SubmitButton: SymbolEventFilterSelectorItem()
}
