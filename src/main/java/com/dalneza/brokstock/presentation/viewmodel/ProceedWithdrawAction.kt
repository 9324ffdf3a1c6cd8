/*
 * Validates a withdrawal amount against the loaded limits, then sends a withdraw request through
 * the view model's payments interactor. It works directly on the given WithdrawViewModel's state.
 * Validation errors and missing selections end the call before any request, and a validation error
 * is shown through the amount input error. The response handlers clear the processing flag and
 * reload accounts. On finish they also log completion events, refresh account info and post a
 * success message that navigates up.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.entity.WithdrawRequestEntity
import com.dalneza.brokstock.presentation.AdjustManager
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.model.AccountModel
import com.dalneza.brokstock.presentation.model.MessageData
import com.dalneza.brokstock.presentation.model.WithdrawPaymentMethodModel
import java.math.BigDecimal
import kotlinx.coroutines.launch

/**
 * Used as a plain function taking the source account and amount; it reads and writes the view
 * model's underscore-prefixed fields, so those must be reachable from this class.
 */
class ProceedWithdrawAction(private val viewModel: WithdrawViewModel) : (AccountModel, BigDecimal) -> Unit {
    override fun invoke(account: AccountModel, amount: BigDecimal) {
        with(viewModel) {
            // Limits are checked only when methods and limits have loaded and limits is non-null;
            // otherwise any amount passes. Example: with min 10 and max 500, an amount of 5 sets
            // the min error and returns, and 600 sets the max error.
            if (_withdrawMethodsAndLimits.value != null) {
                limits?.let {
                    if (amount < it.min) {
                        // Returning here leaves the processing flag untouched and sends no
                        // request.
                        _amountInputError.value = R.string.payments_deposit_error_limit_min
                        return
                    }
                    if (amount > it.max) {
                        _amountInputError.value = R.string.payments_deposit_error_limit_max
                        return
                    }
                }
            }

            // With no selected method the call ends without setting any error.
            _selectedMethod.value?.let { method ->
                val account_id = when (method) {
                    // The destination id depends on the method: a bank account or a card.
                    WithdrawPaymentMethodModel.Method.BANK_ACCOUNT -> sharedDataViewModel.selectedBankAccountId.value
                    // A null destination id for the chosen method also ends the call silently.
                    WithdrawPaymentMethodModel.Method.BANK_CARD -> sharedDataViewModel.selectedCardId.value
                }

                if (account_id != null) {
                    // Set before launching so progress shows while the request runs; the success
                    // and finish handlers post false from the coroutine.
                    this@with._withdrawIsProcessing.value = true
                    this@with.viewModelScope.launch {
                        // The request carries the source account id, the amount as a Double, the
                        // method id and the destination id.
                        paymentsInteractor.withdraw(
                            WithdrawRequestEntity(account.id, amount.toDouble(), method.id, account_id)
                        ).handleResponse(
                            onSuccess = {
                                _withdrawIsProcessing.postValue(false)

                                viewModelScope.launch {
                                    // The reload runs in its own coroutine, so the success handler
                                    // returns without waiting for it.
                                    reloadAccountsAfterWithdraw()
                                }
                            },
                            onError = {
                                analyticsManager.logEvent(
                                    AnalyticsManager.EventName.WITHDRAWAL_ERROR, Pair(
                                        AnalyticsManager.ParamName.MESSAGE,
                                        it.code.toString()
                                    )
                                )
                                false
                            },
                            onFinish = {
                                _withdrawIsProcessing.postValue(false)

                                viewModelScope.launch {
                                    // This account is the view model's selected account, which
                                    // shadows the invoke parameter; events are logged only if an
                                    // account and a method are still selected.
                                    _selectedAccount.value?.let { account ->
                                        val account_id = account.id.toString()
                                        val account_name = account.name
                                        _selectedMethod.value?.let { method ->
                                            analyticsManager.logEvent(
                                                AnalyticsManager.EventName.WITHDRAWAL_DONE,
                                                Pair(AnalyticsManager.ParamName.ACCOUNT_ID, account_id),
                                                Pair(AnalyticsManager.ParamName.ACCOUNT_NAME, account_name),
                                                Pair(AnalyticsManager.ParamName.WITHDRAWAL_TYPE, method.id))
                                            // The same account id, name and method id are sent to
                                            // both analytics and Adjust.
                                            adjustManager.trackEvent(
                                                AdjustManager.EventName.ADJUST_WITHDRAWAL_DONE,
                                                Pair(AdjustManager.ParamName.ACCOUNT_NAME, account_name),
                                                Pair(AdjustManager.ParamName.ACCOUNT_ID, account_id),
                                                Pair(AdjustManager.ParamName.WITHDRAWAL_TYPE, method.id))
                                        }
                                    }

                                    (updateAccountsInfo())

                                    // The Up command in the message makes showing it also leave
                                    // the withdraw screen.
                                    val message = R.string.withdraw_succeed
                                    val command = BaseViewModel.NavigationCommand.Up
                                    _messageData.postValue(
                                        MessageData(message, navCommand = command)
                                    )
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}
