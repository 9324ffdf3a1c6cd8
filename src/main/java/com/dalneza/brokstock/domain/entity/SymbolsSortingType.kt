/*
 * Maps each sorting choice to a sortName key, and a leading minus marks each descending variant.
 */
package com.dalneza.brokstock.domain.entity

enum class SymbolsSortingType(val sortName: String) {
    ALPHABETICALLY_ASCENDING("title"),
    ALPHABETICALLY_DESCENDING("-title"),
    PRICE_ASCENDING("bid"),
    PRICE_DESCENDING("-bid"),
    PRICE_CHANGE_ASCENDING("difference"),
    PRICE_CHANGE_DESCENDING("-difference");
}
