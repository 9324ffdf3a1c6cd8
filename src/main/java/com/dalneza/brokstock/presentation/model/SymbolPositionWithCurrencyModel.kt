package com.dalneza.brokstock.presentation.model

import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import java.util.Currency

/**
 * Symbol position data with currencies to display in a list
 * @property symbolPositionModel - Data class for symbol position data
 * @property priceCurrencyCode - symbol price currency
 * @property costCurrencyCode - position cost currency
 */
data class SymbolPositionWithCurrencyModel constructor(val symbolPositionModel: SymbolPositionModel, val priceCurrencyCode: Currency?, val costCurrencyCode: Currency?) : UniversalListAdapter.UniversalData
