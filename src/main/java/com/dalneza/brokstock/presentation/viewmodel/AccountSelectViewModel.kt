/*
 * Drives an account picker built on the customer-accounts base view model, narrowing the list and
 * the checked id it exposes. When a payments shared view model is attached, demo accounts are
 * hidden, and an account already chosen in that flow seeds the checked id. The confirm button is
 * offered only when more than one account remains. Confirming either hands the checked id back to
 * the payment flow and navigates up, or asks the base class to set the default account. That
 * request's success, failure or no-change callback then clears loading. Row actions log analytics
 * and open settings, deposit or withdrawal screens.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewmodel.R
import com.dalneza.brokstock.ForYouDirections
import com.dalneza.brokstock.domain.interactor.AccountInteractor
import com.dalneza.brokstock.domain.interactor.ClientInteractor
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.ClientManager
import com.dalneza.brokstock.presentation.base.BaseCustomerAccountsViewModel
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.mapper.AccountsListWithMetadataModelMapper
import com.dalneza.brokstock.presentation.model.AccountModel
import com.dalneza.brokstock.presentation.model.MessageData
import com.dalneza.brokstock.utility.view.AccountCreateApi

class AccountSelectViewModel(
    clientManager: ClientManager,
    clientInteractor: ClientInteractor,
    mapper: AccountsListWithMetadataModelMapper,
    accountInteractor: AccountInteractor,
    analyticsManager: AnalyticsManager,
    val accountCreateApi: AccountCreateApi
) :
    BaseCustomerAccountsViewModel(
        clientInteractor, clientManager, mapper, accountInteractor, analyticsManager
    ) {
    /**
     * Read on every emission and every checked-id calculation rather than captured once, so
     * whether demo accounts are hidden depends on its value at the moment the base list changes.
     */
    var paymentsSharedViewModel: PaymentsSharedViewModel? = null

    private val accountsDelegate by lazy {
        // Uses super because the overridden accounts getter returns this delegate, and reading it
        // here would refer to itself.
        Transformations.map(super.accounts) { list ->
            if (paymentsSharedViewModel != null) {
                list.filter { !it.isDemo }
            } else {
                list
            }
        }
    }

    private val checkedAccountIdDelegate by lazy {
        // Recomputes whenever either the base checked id or the filtered list changes; a null
        // result leaves the last emitted value in place instead of clearing it.
        MediatorLiveData<Long?>().also { liveDate: MediatorLiveData<Long?> ->
            liveDate.addSource(super.checkedAccountId) { accountId ->
                compileCheckedAccountId(
                    accounts.value,
                    accountId
                )?.let {
                    liveDate.value = it
                }
            }
            // Listens to the filtered list, so when a payment flow is attached the fallback pick
            // can never be a demo account.
            liveDate.addSource(accounts) { list ->
                compileCheckedAccountId(
                    list,
                    super.checkedAccountId.value
                )?.let {
                    liveDate.value = it
                }
            }
        }
    }

    private val confirmButtonIsAvailableDelegate by lazy {
        Transformations.map(accounts) {
            // One account gives false and two give true, so an empty or single-account list keeps
            // the confirm button unavailable.
            it.size > 1
        }
    }

    override val accounts: LiveData<List<AccountModel>>
        get() = accountsDelegate

    override val checkedAccountId: LiveData<Long?>
        get() = checkedAccountIdDelegate

    val confirmButtonIsAvailable: LiveData<Boolean>
        get() = confirmButtonIsAvailableDelegate

    override fun onSetDefaultAccountAnyError() {
        _isLoading.postValue(false)
    }

    override fun onSetDefaultAccountSuccess(accountId: Long) {
        // Base handling runs first, then loading is cleared and a message is posted whose Up
        // command closes the screen.
        super.onSetDefaultAccountSuccess(accountId)
        _isLoading.postValue(false)
        _messageData.postValue(
            MessageData(
                com.dalneza.bcstrade.R.string.account_select_success_msg,
                navCommand = BaseViewModel.NavigationCommand.Up
            )
        )
    }

    /**
     * Nothing changed, so the screen closes without a success message.
     */
    override fun onDefaultAccountNotChanged() {
        _isLoading.postValue(false)
        navigateUp()
    }

    // Picks the account to show as checked; before anything is checked, an account
    // already selected in the payment flow takes priority and is pushed as the checked one.
    private fun compileCheckedAccountId(
        list: List<AccountModel>?,
        accountId: Long?
    ): Long? {
        // No list yet means no answer, and the mediator keeps its previous value.
        if (list == null) return null

        // Normally the incoming id wins and the payment flow's selection is only the fallback.
        var resultAccountId: Long? = accountId ?: paymentsSharedViewModel?._selectedAccountId?.value
        // This reads the overridden mediator; until it has emitted, the priority flips so the
        // payment flow's selection wins.
        checkedAccountId.value ?: run {
            resultAccountId = paymentsSharedViewModel?._selectedAccountId?.value ?: accountId

            // Example: base id 5 and payment selection 7 give a result of 7, which differs from 5.
            // So 7 is pushed through updateCheckedAccountId and null is returned for this pass. If
            // the base later reports 7, both agree and the lookup below runs.
            if (accountId != resultAccountId) {
                resultAccountId?.apply { updateCheckedAccountId(this) }
                return null
            }
        }

        // An id missing from the list, such as a filtered-out demo account, falls through to the
        // first account.
        list.firstOrNull { it.id == resultAccountId }
            ?.apply {
                return id
            }

        // An empty list ends with null, leaving the checked id unchanged.
        list.firstOrNull()
            ?.apply {
                return id
            }
        return null
    }

    fun mainButtonClicked() {
        // Does nothing unless more than one account is listed.
        if (confirmButtonIsAvailable.value == true) {
            // The outer elvis fires only when no payment flow is attached; the inner one fires
            // only when there is no checked id.
            paymentsSharedViewModel?.apply {
                checkedAccountId.value?.let {
                    selectAccountId(it)
                    // Qualified so the navigate-up command is issued by this view model, not the
                    // shared one inside apply.
                    this@AccountSelectViewModel.navigateUp()
                } ?: setDefaultAccount()
            } ?: setDefaultAccount()
        }
    }

    override fun onAccountSettingsClicked(model: AccountModel) {
        analyticsManager.logEvent(
            AnalyticsManager.EventName.ACCOUNT_SETTINGS_CLICK,
            AnalyticsManager.ParamName.SCREEN to "account_info"
        )
        navigate(
            ForYouDirections.actionAccountSelectDialogFragmentToAccountSettingsFragment(model)
        )
    }

    override fun onDepositClicked(model: AccountModel) {
        // The account is looked up in the client manager's list only for the analytics name. If it
        // is absent or the list is null, no event is logged, but navigation still happens.
        clientManager.accounts.value?.filter { it.id == model.id }?.getOrNull(0)?.let {
            analyticsManager.logEvent(AnalyticsManager.EventName.DEPOSIT_CLICK_POPUP,
                AnalyticsManager.ParamName.ACCOUNT_NAME to it.name,
                AnalyticsManager.ParamName.ACCOUNT_ID to it.id.toString())
        }
        navigate(ForYouDirections.actionGlobalToReplenishmentFragment().setAccountId(model.id))
    }

    override fun onWithdrawClicked(model: AccountModel) {
        navigate(ForYouDirections.actionGlobalToWithdrawFragment().setAccountId(model.id))
    }
}
