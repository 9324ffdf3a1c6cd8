package com.dalneza.brokstock.domain.repository

import com.dalneza.brokstock.domain.entity.PaymentHistoryError

interface PaymentsRepo {

    /**
     * Wraps a PaymentHistoryError so a history failure can be thrown and caught.
     */
    data class GetHistoryException(val error: PaymentHistoryError) : Exception()
}
