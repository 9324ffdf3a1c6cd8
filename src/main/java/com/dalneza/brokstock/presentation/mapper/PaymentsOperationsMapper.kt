/*
 * Converts a portfolio payment operation entity into its model. Status and type codes become
 * enums, the currency code becomes a Currency through the injected mapper, and amounts, instrument
 * name and invoice id are copied.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.portfolio.operations.PaymentOperationEntity
import com.dalneza.brokstock.presentation.model.OperationStatusModel
import com.dalneza.brokstock.presentation.model.PaymentTypeModel
import com.dalneza.brokstock.presentation.model.portfilio.operations.PaymentOperationModel
import com.dalneza.brokstock.utility.Mapper
import java.util.Currency

class PaymentsOperationsMapper(
    private val currencyMapper: Mapper<String, Currency>
) : Mapper<PaymentOperationEntity, PaymentOperationModel> {
    override fun map(input: PaymentOperationEntity): PaymentOperationModel = PaymentOperationModel(
        status = when (input.status) {
            // Codes 1, 2 and 3 are the only known statuses; anything else, including 0, maps to
            // UNKNOWN.
            1 -> OperationStatusModel.IN_PROCESSING
            2 -> OperationStatusModel.COMPLETED
            3 -> OperationStatusModel.REJECTED
            else -> OperationStatusModel.UNKNOWN
        },
        amount = input.amount,
        commission = input.commission,
        type = when (input.type) {
            // Only 0 and 1 are known; any other type code maps to UNKNOWN rather than failing.
            0 -> PaymentTypeModel.REPLENISHMENT
            1 -> PaymentTypeModel.WITHDRAWAL
            else -> PaymentTypeModel.UNKNOWN
        },
        paymentInstrumentName = input.paymentInstrumentName,
        invoiceId = input.invoiceId,
        currency = currencyMapper.map(input.currency)
    )
}
