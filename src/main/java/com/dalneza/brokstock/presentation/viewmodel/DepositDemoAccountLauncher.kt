/*
 * Reloads accounts on the view model's coroutine scope and clears the deposit-processing flag when
 * the response is handled.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class DepositDemoAccountLauncher(
    private val viewModel: ReplenishmentViewModel,
    private val result: Ref.BooleanRef
) : Function1<Any?, Unit> {
    override fun invoke(param: Any?) {
        viewModel.viewModelScope.launch {
            viewModel.handleResponse(
                viewModel.clientManager.loadAccounts(false),
                { viewModel._depositIsProcessing.value = false }
            ) {
                viewModel._depositIsProcessing.value = false
                // Only the trailing callback sets the ref, and it runs inside the launched
                // coroutine, so the ref may still hold its old value when invoke returns.
                result.element = true
            }
        }
    }
}
