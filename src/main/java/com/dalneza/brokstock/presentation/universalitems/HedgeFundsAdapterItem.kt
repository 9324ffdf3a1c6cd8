/*
 * Bundles an ordinal with a hedge-funds model; both fields drive data-class equality and hashing.
 */
package com.dalneza.brokstock.presentation.universalitems

import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.model.HedgeFundsDataModel

data class  HedgeFundsAdapterItem(
    val ordinal: Int,
    val model: HedgeFundsDataModel
): UniversalListAdapter.UniversalData
