/*
 * When invoked, shows the swap tooltip through the given dialog view model, and it can be passed
 * wherever a plain () -> Unit callback is expected.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.bcstrade.R

class SwapTooltipAction(private val viewModel: OperationsInfoDialogViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.showTooltip(R.string.tooltip_swap)
    }
}
