/*
 * Selects a single deal on the chart through a UI-thread post. A deal circle annotation that
 * already holds the deal is reused; otherwise a new one is created at the deal's bar and added to
 * the surface. Either way only that deal is then shown.
 */
package com.dalneza.brokstock.utility.ixvevio

import com.dalneza.brokstock.presentation.model.ChartDealModel
import com.ixvevio.core.utility.Dispatcher
import com.ixvevio.data.numerics.SearchMode
import java.util.Collections

class SelectDealInner(
	private val surface: CustomIxveVioSurface,
	private val onChartDealClickedListener: ((dealInfo: List<ChartDealModel>, isHistory: Boolean) -> Unit)?
) : (ChartDealModel) -> Unit {

	override fun invoke(deal: ChartDealModel) {
		Dispatcher.postOnUiThread {
			with(surface) {
				val dateAnnotation = annotations.firstOrNull {
					when (it) {
						is ChartDealCircleAnnotation -> it.deals.contains(deal)
						else -> false
					}
				}

				if (dateAnnotation != null) {
					(dateAnnotation as ChartDealCircleAnnotation).showSingleDeal(deal)
				} else {
					// RoundDown matches the grouping in setDealsAnnotations, and clicks go to the
					// same annotation manager handler.
					val tickPosition = transformDateToPosition(deal.date, SearchMode.RoundDown)
					ChartDealCircleAnnotation(
						context,
						chartType,
						xyDataSeries,
						Collections.singletonList(deal),
						tickPosition
					) { annotation, deals, xPosition, yValue ->
						annotationManager.clickChartDealAnnotation(
							annotation,
							deals,
							xPosition,
							yValue,
							onChartDealClickedListener
						)
					}
						.run {
							// Added past the first seven annotations, so the next
							// setDealsAnnotations removes it.
							annotations.add(this)
							showSingleDeal(deal)
						}
				}
			}
		}
	}
}
