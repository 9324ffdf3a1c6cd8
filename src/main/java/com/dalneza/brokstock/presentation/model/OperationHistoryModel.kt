/*
 * Defines the closed set of rows an operation history list can hold: deal, payment operation,
 * commission, gift, dividends, refer, and a date title. Each row except the title wraps one
 * operation model. Only deal and payment rows carry a click callback.
 */
package com.dalneza.brokstock.presentation.model

import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.model.portfilio.operations.CommissionModel
import com.dalneza.brokstock.presentation.model.portfilio.operations.DealModel
import com.dalneza.brokstock.presentation.model.portfilio.operations.DividendsModel
import com.dalneza.brokstock.presentation.model.portfilio.operations.GiftModel
import com.dalneza.brokstock.presentation.model.portfilio.operations.PaymentOperationModel
import com.dalneza.brokstock.presentation.model.portfilio.operations.ReferModel

sealed class OperationHistoryModel : UniversalListAdapter.UniversalData {
    /**
     * As a data class holding a lambda, equality also compares the itemClick reference. Two rows
     * with equal models but separately created lambdas are therefore unequal.
     */
    data class OperationDeal(
        val model: DealModel,
        val itemClick: () -> Unit
    ) : OperationHistoryModel()

    data class PaymentOperation(
        val model: PaymentOperationModel,
        val itemClick: () -> Unit
    ) : OperationHistoryModel()

    data class Commission(
        val model: CommissionModel
    ) : OperationHistoryModel()

    data class Gift(
        val model: GiftModel
    ) : OperationHistoryModel()

    data class Dividends(
        val model: DividendsModel
    ) : OperationHistoryModel()

    data class Refer(
        val model: ReferModel
    ) : OperationHistoryModel()

    /**
     * Carries the date as an already formatted String rather than a date value.
     */
    data class Title(
        val date: String
    ) : OperationHistoryModel()
}
