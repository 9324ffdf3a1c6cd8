/*
 * Pairs an ordinal with an insiders model; equality and hashCode are generated from both fields.
 */
package com.dalneza.brokstock.presentation.universalitems

import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.model.InsidersDataModel

data class InsidersAdapterItem(
    val ordinal: Int,
    val model: InsidersDataModel
): UniversalListAdapter.UniversalData
