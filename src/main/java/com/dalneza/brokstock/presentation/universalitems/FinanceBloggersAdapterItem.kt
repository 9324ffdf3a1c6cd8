/*
 * Bundles an ordinal with a bloggers model; as a data class, equality covers both fields.
 */
package com.dalneza.brokstock.presentation.universalitems

import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.model.FinanceBloggersDataModel

data class FinanceBloggersAdapterItem(
    val ordinal: Int,
    val model: FinanceBloggersDataModel
): UniversalListAdapter.UniversalData
