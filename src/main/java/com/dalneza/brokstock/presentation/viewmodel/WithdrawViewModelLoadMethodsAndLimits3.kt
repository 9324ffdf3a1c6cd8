/*
 * Handles a loaded methods-and-limits entity by mapping it, publishing the card and bank account
 * lists and repairing the card, bank account and withdraw method selections where needed. It then
 * stores the mapped model in the caller's Ref holder and clears the loading flag. Every LiveData
 * update goes through postValue, so observers receive the updates asynchronously.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.domain.entity.WithdrawMethodsAndLimitsEntity
import com.dalneza.brokstock.presentation.model.WithdrawPaymentMethodModel.Method
import kotlin.jvm.internal.Ref
import timber.log.Timber

class WithdrawViewModelLoadMethodsAndLimits3(
    private val viewModel: WithdrawViewModel,
    private val result: Ref.ObjectRef<Any?>
) : (WithdrawMethodsAndLimitsEntity) -> Unit {

            override fun invoke(entity: WithdrawMethodsAndLimitsEntity) {
                val methodsAndLimits = viewModel.withdrawMethodsMapper.map(entity)

                // Keep the selected card while it is still listed, otherwise fall back to the default one
                val cards = viewModel.getPaymentInstruments(methodsAndLimits, Method.BANK_CARD) ?: emptyList()
                viewModel.sharedDataViewModel._withdrawCardList.postValue(cards)
                // A null selection or an id missing from the new list triggers the fallback. For
                // example, a selected card id absent from cards is replaced with the default card,
                // if getDefaultInstrument finds one.
                if (viewModel.sharedDataViewModel.selectedCardId.value == null ||
                    cards.none { item -> item.id == viewModel.sharedDataViewModel.selectedCardId.value }
                ) {
                    viewModel.getDefaultInstrument(methodsAndLimits, Method.BANK_CARD)
                        ?.let { item -> viewModel.sharedDataViewModel.selectCardId(item.id) }
                }

                // Same for the selected bank account
                val bankAccounts = viewModel.getPaymentInstruments(methodsAndLimits, Method.BANK_ACCOUNT) ?: emptyList()
                viewModel.sharedDataViewModel._withdrawBankAccounts.postValue(bankAccounts)
                if (viewModel.sharedDataViewModel.selectedBankAccountId.value == null ||
                    bankAccounts.none { item -> item.id == viewModel.sharedDataViewModel.selectedBankAccountId.value }
                ) {
                    // Unlike cards, the default bank account id is posted straight to the backing
                    // LiveData rather than through a select method.
                    viewModel.getDefaultInstrument(methodsAndLimits, Method.BANK_ACCOUNT)
                        ?.let { item ->
                            viewModel.sharedDataViewModel._selectedBankAccountId.postValue(item.id)
                        }
                }

                if (viewModel._selectedMethod.value == null) {
                    // A null defaultIndex means index 0. An index outside the list, such as 2 with
                    // two methods, gives null, and only the warning is logged.
                    methodsAndLimits.paymentMethods
                        .getOrNull(methodsAndLimits.defaultIndex ?: 0)?.method
                        ?.let {
                            viewModel.sharedDataViewModel._selectedWithdrawMethod.postValue(it)
                        } ?: Timber.w("initSelectedMethod - no payment methods")
                }

                result.element = methodsAndLimits
                viewModel._methodsAndLimitsIsLoading.postValue(false)

            }
        }
