/*
 * Universal-list entry holding a technical analysis model together with an integer ordinal, both
 * fixed at construction.
 */
package com.dalneza.brokstock.presentation.universalitems

import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.model.TechAnalysisDataModel

data class TechnicalAnalysisAdapterItem(
    val ordinal: Int,
    val model: TechAnalysisDataModel
) : UniversalListAdapter.UniversalData
