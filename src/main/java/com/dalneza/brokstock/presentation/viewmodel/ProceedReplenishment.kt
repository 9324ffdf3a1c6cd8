/*
 * Starts a deposit for the selected account. The amount is first checked against the selected
 * payment method's min and max. Then, in a coroutine on the view model scope, a demo account is
 * credited directly. A real account instead fetches a payment signature and opens the external
 * payment screen with it. Only the demo path can navigate up afterwards.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.fragment.ReplenishmentFragmentDirections
import com.dalneza.brokstock.presentation.model.AccountModel
import kotlinx.coroutines.launch
import java.math.BigDecimal

internal class ProceedReplenishment(
    private val viewModel: ReplenishmentViewModel
) : (AccountModel, BigDecimal) -> Unit {
    override fun invoke(selectedAccount: AccountModel, paymentAmount: BigDecimal) {
        // Check the amount against the limits of the selected payment method
        viewModel._selectedPaymentMethod.value?.let { paymentMethod ->
            if (paymentAmount.compareTo(paymentMethod.min.toBigDecimal()) < 0) {
                viewModel._amountInputError.value = R.string.payments_deposit_error_limit_min
                return
            }
            if (paymentAmount.compareTo(paymentMethod.max.toBigDecimal()) > 0) {
                viewModel._amountInputError.value = R.string.payments_deposit_error_limit_max
                return
            }
        }
        // Set synchronously on the caller's thread before the coroutine starts, so the processing
        // state shows at once.
        viewModel._depositIsProcessing.value = true
        viewModel.viewModelScope.launch {
            val shouldNavigateUp = if (selectedAccount.isDemo) {
                viewModel.depositDemoAccount(
                    account = selectedAccount,
                    amount = paymentAmount
                )
            } else {
                val paymentMethod = viewModel._selectedPaymentMethod.value?.paymentMethod.orEmpty()
                viewModel.loadPaymentSignature(
                    selectedAccount,
                    paymentAmount,
                    paymentMethod
                )?.let { paymentSignature ->
                    viewModel.navigate(
                        ReplenishmentFragmentDirections
                            .actionReplenishmentFragmentToReplenishmentExternalFragment(
                                paymentSignature
                            )
                    )
                }
                // A null signature skips navigation, and in either case the real-account path
                // never navigates up.
                false
            }
            if (shouldNavigateUp) {
                viewModel.navigateUp()
            }
        }
    }
}
