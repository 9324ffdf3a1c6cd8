/*
 * Groups the orders on one symbol with its optional icon, title and subtitle.
 */
package com.dalneza.brokstock.presentation.model

data class OrderSymbolModel(
        val iconUrl: String?,
        val title: String?,
        val symbol: String,
        val subtitle: String?,
        val orders: List<OrderModel>?
)
