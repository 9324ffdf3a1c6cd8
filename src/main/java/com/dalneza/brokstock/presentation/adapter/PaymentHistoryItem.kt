/*
 * Defines the two row kinds the payment history adapter receives: a wrapped payment model or a
 * date header string.
 */
package com.dalneza.brokstock.presentation.adapter

import com.dalneza.brokstock.presentation.model.PaymentHistoryItemModel

sealed class PaymentHistoryItem {
    data class DefaultItem(val model: PaymentHistoryItemModel) : PaymentHistoryItem()
    data class DateHeader(val date: String) : PaymentHistoryItem()
}
