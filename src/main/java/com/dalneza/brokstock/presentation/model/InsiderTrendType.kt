/*
 * Lists the two insider trade directions, each with its string value.
 */
package com.dalneza.brokstock.presentation.model

enum class InsiderTrendType(val value: String) {
    BOUGHT_SHARES("BoughtShares"),
    SOLD_SHARES("SoldShares");

    companion object
}
