/*
 * Holds the payment signature for an external replenishment page and derives the page URL from it.
 * It logs an open event and, when the view model is cleared before the signature URL is reached, a
 * cancellation event.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.dalneza.brokstock.domain.entity.PaymentSignatureEntity
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.AnalyticsManager.EventName
import com.dalneza.brokstock.presentation.base.FlowViewModel

class ReplenishmentExternalViewModel(
    analyticsManager: AnalyticsManager
) : FlowViewModel<PaymentsSharedViewModel>() {

    internal val _paymentSignature by lazy { MutableLiveData<PaymentSignatureEntity>() }

    internal val analyticsManager = analyticsManager

    /**
     * The open event is logged once, on first access of paymentPageUrl, not at construction.
     */
    val paymentPageUrl by lazy {

        analyticsManager.logEvent(EventName.PAYMENT_PAGE_OPEN_PROFILE)

        // Emits only after _paymentSignature receives a value, mapping each signature to its
        // paymentPageUrl.
        Transformations.map(_paymentSignature) { it.paymentPageUrl }
    }

    /**
     * Stays false unless set from outside, in which case onCleared logs a cancellation.
     */
    var reachedSignatureUrl: Boolean = false

    override fun onCleared() {
        if (reachedSignatureUrl.not())
            analyticsManager.logEvent(EventName.PAYMENT_PAGE_DEPOSIT_CANCELLED)
    }
}
