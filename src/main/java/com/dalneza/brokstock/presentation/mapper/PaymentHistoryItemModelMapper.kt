/*
 * Converts a payment history entry into its display model. The creation time goes from seconds to
 * a Calendar, and the numeric status and type codes become enums.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.PaymentHistoryItemEntity
import com.dalneza.brokstock.presentation.model.PaymentHistoryItemModel
import com.dalneza.brokstock.utility.Mapper
import java.util.Calendar
import java.util.concurrent.TimeUnit

class PaymentHistoryItemModelMapper : Mapper<PaymentHistoryItemEntity, PaymentHistoryItemModel> {
    override fun map(input: PaymentHistoryItemEntity): PaymentHistoryItemModel {
        val createdAtCalendar = Calendar.getInstance().apply {
            // createdAt is in seconds, and multiplying by the milliseconds in one second gives
            // epoch milliseconds, so 90 becomes 90000. The Calendar uses the default time zone and
            // locale.
            timeInMillis = TimeUnit.SECONDS.toMillis(1) * input.createdAt
        }
        // Only codes 1 to 3 have a status; any other value, including 0, becomes UNKNOWN instead
        // of failing.
        val status = when (input.status) {
            1 -> PaymentHistoryItemModel.Status.PROCESSING
            2 -> PaymentHistoryItemModel.Status.COMPLETED
            3 -> PaymentHistoryItemModel.Status.REJECTED
            else -> PaymentHistoryItemModel.Status.UNKNOWN
        }
        // Only 0 and 1 are known types; every other code maps to UNKNOWN.
        val type = when (input.type) {
            0 -> PaymentHistoryItemModel.Type.DEPOSIT
            1 -> PaymentHistoryItemModel.Type.WITHDRAW
            else -> PaymentHistoryItemModel.Type.UNKNOWN
        }
        return PaymentHistoryItemModel(
            createdAt = createdAtCalendar,
            status = status,
            amount = input.amount,
            commission = input.commission,
            type = type,
            paymentInstrumentName = input.paymentInstrumentName
        )
    }
}
