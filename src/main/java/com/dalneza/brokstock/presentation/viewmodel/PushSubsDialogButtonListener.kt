/*
 * Info-dialog button handler that navigates up and then posts EnableNotification to the view
 * model's analystFollowEvent.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.model.InfoButtonListener

class PushSubsDialogButtonListener(
    private val viewModel: AnalyticProfileAndRecommenadationsViewModel,
    title: String,
    message: String
) : InfoButtonListener(title, message) {
    override fun onClick() {
        viewModel.navigateUp()
        viewModel.analystFollowEvent.value = AnalyticProfileAndRecommenadationsViewModel.AnalyticProfileFollowStateEvent.EnableNotification
    }
}
