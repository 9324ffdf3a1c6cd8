/*
 * Handles a successful deposit-limits load. It clears the payment-methods loading flag, then maps
 * each payment method entity to a UI model with the view model's mapper. The resulting list goes
 * into a shared reference that the caller reads afterwards.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.domain.entity.PaymentMethodEntity
import com.dalneza.brokstock.presentation.model.PaymentMethodModel
import com.dalneza.brokstock.utility.Mapper
import kotlin.jvm.internal.Ref

internal class LoadDepositLimitsSuccess(
    private val viewModel: ReplenishmentViewModel,
    private val result: Ref.ObjectRef<List<PaymentMethodModel>?>
) : (List<PaymentMethodEntity>) -> Unit {
    override fun invoke(entities: List<PaymentMethodEntity>) {
        viewModel._paymentMethodsIsLoading.postValue(false)
        val mapper: Mapper<PaymentMethodEntity, PaymentMethodModel> = viewModel.paymentMethodModelMapper
        // An empty entity list stores an empty list here, never null.
        result.element = entities.map(mapper::map)
    }
}
