/*
 * Wraps an OrderSymbolModel so it can be an item in UniversalListAdapter.
 */
package com.dalneza.brokstock.presentation.model

import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter

data class OrderTitleModel(
        val value: OrderSymbolModel
): UniversalListAdapter.UniversalData
