/*
 * Holds payment-flow state that several screens share, as LiveData: the chosen trading account,
 * cards, bank accounts, the withdrawal method and instruments, and refresh events. Callers supply
 * accounts through setAccounts, which also decides whether the account can be changed and which
 * account stays selected. The setters use postValue, so observers get the new values later on the
 * main thread. The internal backing fields let other code in the module write them directly, while
 * screens read the read-only views.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.dalneza.brokstock.presentation.ClientManager
import com.dalneza.brokstock.presentation.base.SharedDataViewModel
import com.dalneza.brokstock.presentation.model.AccountModel
import com.dalneza.brokstock.presentation.model.BankAccountModel
import com.dalneza.brokstock.presentation.model.CardModel
import com.dalneza.brokstock.presentation.model.WithdrawPaymentInstrumentModel
import com.dalneza.brokstock.presentation.model.WithdrawPaymentMethodModel
import com.dalneza.brokstock.utility.SingleLiveEvent

class PaymentsSharedViewModel(private val clientManager: ClientManager) : SharedDataViewModel() {
    internal val _selectedAccountId: MutableLiveData<Long> by lazy { MutableLiveData() }
    private val _accountList: MediatorLiveData<List<AccountModel>> by lazy { MediatorLiveData<List<AccountModel>>() }

    /**
     * Starts as true, so the account stays changeable until setAccounts posts a list with one
     * account or none.
     */
    private val _isAccountChangeable: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>(true) }

    private val _selectedCardId: MutableLiveData<Long> by lazy { MutableLiveData() }
    internal val _selectedBankAccountId: MutableLiveData<Long> by lazy { MutableLiveData() }

    internal val _cardList: MutableLiveData<List<CardModel>> by lazy { MutableLiveData<List<CardModel>>() }
    internal val _cardListNeedRefresh by lazy { SingleLiveEvent<Any>() }

    internal val _depositExternalResult: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    internal val _bankAccounts: MutableLiveData<List<BankAccountModel>> by lazy { MutableLiveData<List<BankAccountModel>>() }
    internal val _bankAccountsNeedRefresh: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    internal val _selectedWithdrawMethod: MutableLiveData<WithdrawPaymentMethodModel.Method> by lazy { MutableLiveData<WithdrawPaymentMethodModel.Method>() }

    internal val _withdrawCardList: MutableLiveData<List<WithdrawPaymentInstrumentModel>> by lazy { MutableLiveData<List<WithdrawPaymentInstrumentModel>>() }
    internal val _withdrawBankAccounts: MutableLiveData<List<WithdrawPaymentInstrumentModel>> by lazy { MutableLiveData<List<WithdrawPaymentInstrumentModel>>() }

    internal val _bankCardAddable = MutableLiveData<Boolean>()
    internal val _bankAccountAddable = MutableLiveData<Boolean>()

    val accountList: LiveData<List<AccountModel>>
        get() = _accountList

    val cardList: LiveData<List<CardModel>>
        get() = _cardList

    val selectedBankAccountId: LiveData<Long>
        get() = _selectedBankAccountId

    val selectedCardId: LiveData<Long>
        get() = _selectedCardId

    val isAccountChangeable: LiveData<Boolean>
        get() = _isAccountChangeable

    fun selectAccountId(id: Long) {
        // postValue can be called from any thread; if several posts happen before dispatch, only
        // the last one is delivered.
        _selectedAccountId.postValue(id)
    }

    fun selectCardId(cardId: Long){_selectedCardId.postValue(cardId)}

    fun setAccounts(accounts: List<AccountModel>, accountId: Long? = null) {
        // For example, two accounts post true, while one account or an empty list posts false.
        _isAccountChangeable.postValue(accounts.size > 1)

        _accountList.postValue(accounts)

        // Keep the current selection if it is still present; otherwise prefer accountId, then the first account
        val selectedId = _selectedAccountId.value
        // value does not yet show a pending postValue, so a selectAccountId call made just before
        // can still read as the older id here.
        if (selectedId != null) {
            // For example, if id 7 is selected and the ids are 3 and 5, accountId 5 posts 5 and
            // accountId 9 posts 3. With an empty list nothing is posted and the old id stays.
            if (accounts.all { item -> item.id != selectedId }) {
                if (accountId != null && accounts.any { item -> item.id == accountId })
                    _selectedAccountId.postValue(accountId)
                else accounts.firstOrNull()?.apply { _selectedAccountId.postValue(id) }
            }
        } else accounts.firstOrNull()?.apply { _selectedAccountId.postValue(id) }
    }
}
