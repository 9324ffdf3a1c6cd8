package com.dalneza.brokstock.data.repository

import com.dalneza.brokstock.data.api.PaymentsApi
import com.dalneza.brokstock.domain.repository.PaymentsRepo

/**
 * Holds only the api; PaymentHistoryPagingSource reads it through its factory.
 */
class PaymentsRepoImpl(val api: PaymentsApi) : PaymentsRepo
