/*
 * Models the rows of a symbol search list: HintSection, HintVariant and SymbolSection each hold
 * only text, and Symbol wraps a SymbolSearchItemModel.
 */
package com.dalneza.brokstock.presentation.adapter

import com.dalneza.brokstock.presentation.model.SymbolSearchItemModel

sealed class SearchSymbolItem {
    data class HintSection(val text: String): SearchSymbolItem()
    data class HintVariant(val text: String): SearchSymbolItem()
    data class SymbolSection(val text: String): SearchSymbolItem()
    data class Symbol(val model: SymbolSearchItemModel): SearchSymbolItem()
}
