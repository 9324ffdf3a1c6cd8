/*
 * Combines the loaded withdraw methods and limits with a method into a payment-methods UI state.
 * The state is ready only when both bank card and bank account methods exist. The selected
 * instrument is the one matching the saved id for that method, or otherwise a default. The result
 * is wrapped with the view model's limits.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.model.WithdrawMethodsAndLimitsModel
import com.dalneza.brokstock.presentation.model.WithdrawPaymentInstrumentModel
import com.dalneza.brokstock.presentation.model.WithdrawPaymentMethodModel.Method
import com.dalneza.brokstock.presentation.model.WithdrawPaymentMethodModel.Method.BANK_ACCOUNT
import com.dalneza.brokstock.presentation.model.WithdrawPaymentMethodModel.Method.BANK_CARD
import com.dalneza.brokstock.presentation.viewmodel.WithdrawViewModel.PaymentMethodsUiState

class CombineDataUiStateFunction(
    private val viewModel: WithdrawViewModel,
    private val selectedBankAccountId: Long?,
    private val selectedCardId: Long?
) : (WithdrawMethodsAndLimitsModel?, Method) -> PaymentMethodsUiState? {
    override fun invoke(
        methodsAndLimits: WithdrawMethodsAndLimitsModel?,
        method: Method
    ): PaymentMethodsUiState? {
        // Example: a model holding only BANK_CARD gives isReady false.
        val isReady = viewModel.getPaymentMethod(methodsAndLimits, BANK_CARD) != null &&
                viewModel.getPaymentMethod(methodsAndLimits, BANK_ACCOUNT) != null
        // The when has no else branch, so these two cases must cover every Method value.
        val selectedInstrumentId: Long? = when (method) {
            BANK_ACCOUNT -> selectedBankAccountId
            BANK_CARD -> selectedCardId
        }
        // Fall back to the default instrument of the currently selected method
        val selectedInstrument: WithdrawPaymentInstrumentModel? = (selectedInstrumentId?.let { instrumentId ->
            viewModel.getPaymentInstruments(methodsAndLimits, method)?.find {
                // No saved id, or an id absent from the instruments, falls through to the default,
                // which reads the view model's stored methods and selected method instead of the
                // arguments.
                it.id == instrumentId
            }
        } ?: viewModel._withdrawMethodsAndLimits.value?.let {
            viewModel._selectedMethod.value?.let { selectedMethod ->
                viewModel.getDefaultInstrument(it, selectedMethod)
            }
        })
        // Returns null while limits are missing, so no Data state exists without them.
        return viewModel.limits?.let { limits ->
            PaymentMethodsUiState.Data(method, isReady, selectedInstrument, limits)
        }
    }
}
