/*
 * Maps each input mode to a string key; the price mode uses "quantity".
 */
package com.dalneza.brokstock.presentation.viewmodel

enum class InputType(val type: String) {
    PRICE_INPUT("quantity"),
    PERCENT_INPUT("percent")
}
