/*
 * List entry data for the universal adapter: a mutable total value with an optional currency, the
 * proportion models, and an optional update callback.
 */
package com.dalneza.brokstock.presentation.universalitems

import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.model.PortfolioAnalysisModel
import java.math.BigDecimal
import java.util.Currency

data class PortfolioAnalysisDonutAdapterItem(
    var value: BigDecimal,
    val currency: Currency?,
    val proportions: List<PortfolioAnalysisModel>,
    var update: (() -> Unit)? = null
) : UniversalListAdapter.UniversalData
