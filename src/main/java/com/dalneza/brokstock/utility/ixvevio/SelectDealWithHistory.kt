package com.dalneza.brokstock.utility.ixvevio

import com.dalneza.brokstock.presentation.model.ChartDealModel
import java.util.Date

/**
 * Selects a deal, first loading history when the deal is older than the first loaded bar. The
 * series must not be empty.
 */
class SelectDealWithHistory(
	private val surface: CustomIxveVioSurface,
	private val deal: ChartDealModel,
	private val historyRequest: (date: Date, afterHistory: () -> Unit) -> Unit,
	private val selectDealInner: SelectDealInner
) : () -> Unit {

	override fun invoke() {
		// The deal lies before the loaded data, so history is requested first
		if (surface.xyDataSeries.xRange.min.after(deal.date)) {
			historyRequest(deal.date) { selectDealInner(deal) }
		} else {
			selectDealInner(deal)
		}
	}
}
