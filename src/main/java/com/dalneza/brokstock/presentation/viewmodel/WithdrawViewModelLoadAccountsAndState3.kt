package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.domain.entity.PaymentsDataEntity
import com.dalneza.brokstock.presentation.model.PaymentsDataModel
import kotlin.jvm.internal.Ref
import timber.log.Timber

class WithdrawViewModelLoadAccountsAndState3(
    private val viewModel: WithdrawViewModel,
    private val paymentsData: Ref.ObjectRef<Any?>
) : (PaymentsDataEntity) -> Unit {

            /**
             * Maps the payment data, publishes whether a bank account and a bank card may be
             * added, and leaves the mapped model in paymentsData for the caller.
             */
            override fun invoke(result: PaymentsDataEntity) {
                viewModel.paymentsDataModelMapper.map(result).let {
                    Timber.d("paymentData: $it")
                    // Publish which payment instruments the user may add
                    val bankAccountAddable = it.addableMethods.contains(PaymentsDataModel.AddableMethod.BANK_ACCOUNT)
                    val bankCardAddable = it.addableMethods.contains(PaymentsDataModel.AddableMethod.BANK_CARD)
                    // postValue lets this run off the main thread; observers get both flags only
                    // after a main-thread dispatch.
                    viewModel.sharedDataViewModel._bankAccountAddable.postValue(bankAccountAddable)
                    viewModel.sharedDataViewModel._bankCardAddable.postValue(bankCardAddable)
                    // The caller reads back the mapped model, not the raw entity.
                    paymentsData.element = it
                }

            }
        }
