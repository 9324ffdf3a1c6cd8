/*
 * Turns payments domain data into observable state for a payments history screen, sharing the
 * account list and selected account id through sharedDataViewModel. The first read of
 * selectedAccount starts the account load and yields the account matching the shared selection.
 * History follows the same selected id: each new id requests a fresh paged history and inserts
 * date headers between days.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map

import com.dalneza.brokstock.domain.entity.AccountEntity
import com.dalneza.brokstock.domain.entity.PaymentHistoryItemEntity
import com.dalneza.brokstock.domain.interactor.PaymentsInteractor
import com.dalneza.brokstock.presentation.adapter.PaymentHistoryItem
import com.dalneza.brokstock.presentation.base.FlowViewModel
import com.dalneza.brokstock.presentation.model.AccountModel
import com.dalneza.brokstock.presentation.model.PaymentHistoryItemModel
import com.dalneza.brokstock.utility.Mapper

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class PaymentsHistoryViewModel(
    private val paymentsInteractor: PaymentsInteractor,
    private val historyItemModelMapper: Mapper<PaymentHistoryItemEntity, PaymentHistoryItemModel>,
    private val accountModelMapper: Mapper<AccountEntity, AccountModel>
) :
    FlowViewModel<PaymentsSharedViewModel>() {

    /**
     * Stays true from the start of the account request until handleResponse reports either
     * outcome.
     */
    private val _accountInfoIsLoading: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val accountInfoIsLoading: LiveData<Boolean> get() = _accountInfoIsLoading

    // Loads the account list on first access, then resolves the selected account from it
    val selectedAccount by lazy {
        // The launched job is not kept, and the lazy value is the LiveData built below, so the
        // request runs only on the first read of selectedAccount.
        viewModelScope.launch {
            _accountInfoIsLoading.value = true
            val response = paymentsInteractor.getPaymentsData()
            handleResponse(response,
                onError = {
                    _accountInfoIsLoading.postValue(false)
                },
                onSuccess = {
                    _accountInfoIsLoading.postValue(false)
                    sharedDataViewModel.setAccounts(it.accounts.map(accountModelMapper::map), it.defaultId)
                })
        }
        // Looks the id up in whatever accountList holds when the id arrives, so an id emitted
        // before the accounts are set yields null.
        sharedDataViewModel._selectedAccountId.map { id ->
            sharedDataViewModel.accountList.value?.find { it.id == id }
        }
    }

    /**
     * Formats a day number and full month name in the device locale, with no year.
     */
    private val dateFormatter = SimpleDateFormat("d MMMM", Locale.getDefault())

    val history: LiveData<Flow<PagingData<PaymentHistoryItem>>> get() = _history

    val _history: LiveData<Flow<PagingData<PaymentHistoryItem>>> by lazy {
        // Every id change yields a new Flow from getHistory, so observers must collect the latest
        // one.
        sharedDataViewModel._selectedAccountId.map { id ->
            paymentsInteractor.getHistory(id).map pagingDataFlow@{ pagingData ->
                return@pagingDataFlow pagingData.map { model ->
                    PaymentHistoryItem.DefaultItem(historyItemModelMapper.map(model))
                }.insertSeparators { before: PaymentHistoryItem.DefaultItem?,
                                     after: PaymentHistoryItem.DefaultItem? ->
                    if (before == null) {
                        // Header above the first item
                        return@insertSeparators after?.model?.createdAt?.let {
                            // An empty list gets no header, since after is then null too.
                            PaymentHistoryItem.DateHeader(
                                dateFormatter.format(it.time)
                            )
                        }
                    } else if (after == null) {
                        // No separator follows the last item.
                        null
                    } else {
                        val beforeDate = before.model.createdAt
                        val afterDate = after.model.createdAt
                        // Both the day of year and the year are compared, so day 40 of one year
                        // and day 40 of the next still get a header between them.
                        if ((beforeDate.get(Calendar.DAY_OF_YEAR) != afterDate.get(Calendar.DAY_OF_YEAR))
                            || beforeDate.get(Calendar.YEAR) != afterDate.get(Calendar.YEAR)
                        ) {
                            // The header carries the later item's date and sits above that item.
                            PaymentHistoryItem.DateHeader(dateFormatter.format(afterDate.time))
                        } else {
                            null
                        }
                    }
                }
            }
        }
    }


}
