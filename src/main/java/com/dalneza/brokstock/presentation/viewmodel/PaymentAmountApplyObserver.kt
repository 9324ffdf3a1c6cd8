/*
 * Observer registered on account changes that re-checks the view model's payment amount each time;
 * the incoming AccountModel is only type-checked, never read.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.dalneza.brokstock.presentation.model.AccountModel
import java.math.BigDecimal

/**
 * Replaces a zero payment amount with the default one, otherwise forwards the current amount.
 */
class PaymentAmountApplyObserver(private val mediator: MediatorLiveData<BigDecimal>, private val outer: PaymentAmount2) : Observer<Any?> {


            override fun onChanged(value: Any?) {
                value as AccountModel
                // BigDecimal equality includes scale, so 0.00 is forwarded rather than reset;
                // after a reset the mediator is not posted, because let returns a non-null Unit.
                outer.viewModel._paymentAmount.value
                    ?.takeIf { it == BigDecimal.ZERO }
                    ?.let { outer.viewModel._paymentAmount.postValue(WithdrawViewModel.DEFAULT_PAYMENT_AMOUNT) }
                    ?: mediator.postValue(
                        outer.viewModel._paymentAmount.value
                    )
            }
        }
