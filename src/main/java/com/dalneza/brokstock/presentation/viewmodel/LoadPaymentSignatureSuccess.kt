/*
 * Handles a loaded payment signature: it clears the deposit-processing flag, then stores the
 * signature, which may be null, in a shared reference for the caller to read.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.domain.entity.PaymentSignatureEntity
import kotlin.jvm.internal.Ref

internal class LoadPaymentSignatureSuccess(
    private val viewModel: ReplenishmentViewModel,
    private val result: Ref.ObjectRef<PaymentSignatureEntity?>
) : (PaymentSignatureEntity?) -> Unit {
    override fun invoke(entity: PaymentSignatureEntity?) {
        viewModel._depositIsProcessing.postValue(false)
        result.element = entity
    }
}
