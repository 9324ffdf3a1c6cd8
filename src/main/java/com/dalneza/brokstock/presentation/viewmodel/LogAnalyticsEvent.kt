/*
 * Reports a completed deposit. It finds the account with the given id in the list and logs a
 * deposit event to the analytics manager with the account's id, name and the payment method.
 * Unless the account is a demo account, the same event also goes to the Adjust manager.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.AdjustManager
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.model.AccountModel
import com.dalneza.brokstock.presentation.model.PaymentMethodModel

internal class LogAnalyticsEvent(
    private val viewModel: ReplenishmentViewModel
) : (Long, List<AccountModel>, PaymentMethodModel) -> Unit? {
    override fun invoke(
        accountId: Long,
        accounts: List<AccountModel>,
        model: PaymentMethodModel
    ): Unit? {
        // If no account has that id, nothing is logged and null is returned instead of Unit, so a
        // null result means no event was sent.
        val account = accounts.find { it.id == accountId } ?: return null
        val accountIdString = account.id.toString()
        val accountName = account.name
        val paymentMethod = model.paymentMethod
        viewModel.analyticsManager.logEvent(
            AnalyticsManager.EventName.DEPOSIT_DONE,
            AnalyticsManager.ParamName.ACCOUNT_ID to accountIdString,
            AnalyticsManager.ParamName.ACCOUNT_NAME to accountName,
            AnalyticsManager.ParamName.DEPOSIT_TYPE to paymentMethod
        )
        // Demo accounts are not reported to Adjust
        if (!account.isDemo) {
            viewModel.adjustManager.trackEvent(
                AdjustManager.EventName.ADJUST_DEPOSIT_DONE,
                AdjustManager.ParamName.ACCOUNT_NAME to accountName,
                AdjustManager.ParamName.ACCOUNT_ID to accountIdString,
                AdjustManager.ParamName.DEPOSIT_TYPE to paymentMethod
            )
        }
        // The id is converted to a string once above, and the same string is reused for both
        // trackers.
        return Unit
    }
}
