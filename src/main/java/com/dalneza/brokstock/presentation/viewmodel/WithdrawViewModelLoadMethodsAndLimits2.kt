/*
 * Callback that marks the methods-and-limits load as finished by posting false to the loading
 * flag.
 */
package com.dalneza.brokstock.presentation.viewmodel

class WithdrawViewModelLoadMethodsAndLimits2(
    private val viewModel: WithdrawViewModel
) : () -> Unit {

            override fun invoke() {
                viewModel._methodsAndLimitsIsLoading.postValue(false)
            }
        }
