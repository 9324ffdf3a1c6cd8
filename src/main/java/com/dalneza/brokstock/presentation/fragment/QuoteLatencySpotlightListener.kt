/*
 * A one-shot layout listener that shows the quote-latency spotlight. On the first layout change
 * after it is attached, it passes the fragment's main actions the flow built by
 * createSpotlightFlow.
 */
package com.dalneza.brokstock.presentation.fragment

import android.view.View
import com.dalneza.brokstock.presentation.model.SymbolTabInfoModel
import com.dalneza.brokstock.presentation.spotlight.SpotlightFlowKey

class QuoteLatencySpotlightListener(
    private val fragment: TabSymbolChartFragment,
    symbolTabInfo: SymbolTabInfoModel
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // It is removed before showing, so the spotlight is requested once rather than on every
        // later layout.
        v.removeOnLayoutChangeListener(this)
        fragment.mainActions.showSpotlight(SpotlightFlowKey.QUOTE_LATENCY, fragment.createSpotlightFlow())
    }
}
