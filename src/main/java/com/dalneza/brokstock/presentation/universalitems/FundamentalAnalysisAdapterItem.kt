/*
 * Bundles an ordinal with a fundamental-analysis model; data-class equality and hashing use both
 * fields.
 */
package com.dalneza.brokstock.presentation.universalitems

import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.model.FundamentalAnalysisDataModel

data class FundamentalAnalysisAdapterItem(
    val ordinal: Int,
    val model: FundamentalAnalysisDataModel
): UniversalListAdapter.UniversalData
