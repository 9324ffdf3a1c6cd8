/*
 * Asks the portfolio interactor to close a pending order on the current tab's account, then closes
 * the dialog and triggers a tab refresh.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.base.handleResponse
import com.dalneza.brokstock.presentation.model.OrderModel

suspend fun TabSymbolChartViewModel.closePendingOrderRequest(viewOrderModel: OrderModel) {
    val account = tabInfo.value?.account ?: return

    // Nothing runs if tabInfo has no account. onFinally also emits Close, clears orderForClosing
    // and sets updateTabInfo to Unit.
    handleResponse(
        portfolioInteractor.closePendingOrder(
            accountId = account.id,
            orderId = viewOrderModel.id
        ),
        onSuccess = {
            _dialogEvent.value = YesNoDialogViewModel.IncomingEvent.Close
        },
        onFinally = {
            _dialogEvent.value = YesNoDialogViewModel.IncomingEvent.Close
            orderForClosing = null
            updateTabInfo.value = Unit
        }
    )
}
