/*
 * Two availability states, each mapped to a lowercase string value.
 */
package com.dalneza.brokstock.presentation.model

enum class BonusStockDetailsStatus(val value: String) {
    AVAILABLE("available"),
    UNAVAILABLE("unavailable");

    companion object {
    }
}
