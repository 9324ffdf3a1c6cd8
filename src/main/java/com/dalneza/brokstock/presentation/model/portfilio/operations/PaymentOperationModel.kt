/*
 * Holds one payment operation's status, amount, commission, payment type and instrument name,
 * along with a private invoice id and an optional currency.
 */
package com.dalneza.brokstock.presentation.model.portfilio.operations

import com.dalneza.brokstock.presentation.model.OperationStatusModel
import com.dalneza.brokstock.presentation.model.PaymentTypeModel

import java.math.BigDecimal
import java.util.Currency

data class PaymentOperationModel(
    val status: OperationStatusModel,
    val amount: BigDecimal,
    val commission: BigDecimal,
    val type: PaymentTypeModel,
    val paymentInstrumentName: String,
    private val invoiceId: Int,
    val currency: Currency?
)
