/*
 * Turns a click on a deal circle into a call to ChartAnnotationManager.clickChartDealAnnotation,
 * passing the circle, its deals, bar position and y value together with the listener given at
 * construction.
 */
package com.dalneza.brokstock.utility.ixvevio

import com.dalneza.brokstock.presentation.model.ChartDealModel
import com.dalneza.brokstock.presentation.model.SymbolDealsModel

internal class ChartDealClickLambda(
        private val manager: ChartAnnotationManager,
        model: SymbolDealsModel,
        private val points: MutableMap<Int, List<ChartDealModel>>,
        private val onChartDealClickedListener: ((List<ChartDealModel>, Boolean) -> Unit)?
) :
    Function4<ChartDealCircleAnnotation, List<ChartDealModel>, Int, Double, Unit> {
    /**
     * `deals` may hold several models when they share a bar.
     */
    override fun invoke(annotation: ChartDealCircleAnnotation, deals: List<ChartDealModel>, xPosition: Int, yValue: Double) {
        manager.clickChartDealAnnotation(annotation, deals, xPosition, yValue, onChartDealClickedListener)
    }
}
