/*
 * View model for the profile accounts screen. It folds the client manager's accounts-loading flag
 * and an empty-accounts error flag into a single UI state, and it turns account item clicks into
 * analytics events and navigation. It also reacts to default-account and empty-list callbacks from
 * its base class. The error flag changes only through onAccountsEmptyListError, and the state
 * mediator recomputes whenever either flag changes. Opening a trading account is passed to the
 * account-creation API, together with a navigator that routes to the open-account screen.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.updateValue

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.ForYouDirections
import com.dalneza.brokstock.domain.interactor.AccountInteractor
import com.dalneza.brokstock.domain.interactor.ClientInteractor
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.AnalyticsManager.EventName
import com.dalneza.brokstock.presentation.AnalyticsManager.ParamName.ACCOUNT_ID
import com.dalneza.brokstock.presentation.AnalyticsManager.ParamName.ACCOUNT_NAME
import com.dalneza.brokstock.presentation.AnalyticsManager.ParamName.SCREEN
import com.dalneza.brokstock.presentation.ClientManager
import com.dalneza.brokstock.presentation.base.BaseCustomerAccountsViewModel
import com.dalneza.brokstock.presentation.fragment.ProfileAccountsFragmentDirections
import com.dalneza.brokstock.presentation.mapper.AccountsListWithMetadataModelMapper
import com.dalneza.brokstock.presentation.model.AccountModel
import com.dalneza.brokstock.utility.Utils
import com.dalneza.brokstock.utility.view.AccountCreateApi

class ProfileAccountsViewModel(
    clientManager: ClientManager,
    clientInteractor: ClientInteractor,
    accountsListWithMetadataModelMapper: AccountsListWithMetadataModelMapper,
    accountInteractor: AccountInteractor,
    analyticsManager: AnalyticsManager,
    val accountCreateApi: AccountCreateApi
) : BaseCustomerAccountsViewModel(
    clientInteractor,
    clientManager,
    accountsListWithMetadataModelMapper,
    accountInteractor,
    analyticsManager
) {
    /**
     * Starts as false, so a non-null error value is there as soon as the loading flag first emits.
     */
    val _isAccountsListError: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>(false)
    }

    private val _areAccountsLoading by lazy {
        clientManager.isAccountsLoading
    }

    /**
     * Each source callback pairs its fresh value with the other source's current value; the ?.let
     * pushes a state only when executeIfNotNull returns non-null.
     */
    val accountsUiState : MediatorLiveData<ProfileAccountsUiState> by lazy {
        MediatorLiveData<ProfileAccountsUiState>().apply {
            addSource(_areAccountsLoading) {
                Utils.executeIfNotNull(it, _isAccountsListError.value) {
                    isLoading, isError ->
                    uiState(isLoading, isError)
                }?.let { updateValue(it) }
            }
            addSource(_isAccountsListError) {
                Utils.executeIfNotNull(_areAccountsLoading.value, it) {
                        isLoading, isError ->
                    uiState(isLoading, isError)
                }?.let { updateValue(it) }
            }
        }
    }

    sealed class ProfileAccountsUiState {
        object Loading : ProfileAccountsUiState()
        object Error : ProfileAccountsUiState()
        object Default : ProfileAccountsUiState()
    }

    /**
     * Loading wins whenever isLoading is true, whatever the error flag: (true, true) gives
     * Loading, (false, true) gives Error and (false, false) gives Default.
     */
    private fun uiState(isLoading: Boolean, isError: Boolean) =
        when {
            isLoading && !isError -> ProfileAccountsUiState.Loading
            isLoading && isError  -> ProfileAccountsUiState.Loading //loading takes priority over the error
            !isLoading && isError -> ProfileAccountsUiState.Error
            else                  -> ProfileAccountsUiState.Default
        }

    /**
     * postValue may be called from any thread and hands the value to the main thread later; every
     * default-account outcome clears the loading flag this way.
     */
    override fun onSetDefaultAccountAnyError() {
        _isLoading.postValue(false)
    }

    /**
     * The base class handling runs first, then the success message is shown, and only then is
     * loading cleared.
     */
    override fun onSetDefaultAccountSuccess(accountId: Long) {
        super.onSetDefaultAccountSuccess(accountId)
        showMessage(R.string.account_select_success_msg)
        _isLoading.postValue(false)
    }

    override fun onDefaultAccountNotChanged() {
        _isLoading.postValue(false)
    }

    /**
     * isEmpty becomes the error flag directly, so once loading ends an empty list shows Error and
     * a non-empty one shows Default.
     */
    override fun onAccountsEmptyListError(isEmpty: Boolean) {
        _isAccountsListError.postValue(isEmpty)
    }

    //ACCOUNT ITEM CLICK FUNCS
    override fun onAccountSettingsClicked(model: AccountModel) {
        analyticsManager.logEvent(
            EventName.ACCOUNT_SETTINGS_CLICK,
            SCREEN to "profile_account_info"
        )

        navigate(
            ProfileAccountsFragmentDirections
                .actionProfileAccountsFragmentToAccountSettingsFragment(model)
        )
    }

    override fun onDepositClicked(model: AccountModel) {
        analyticsManager.logEvent(
            EventName.DEPOSIT_FROM_PROFILE,
            ACCOUNT_NAME to model.name,
            ACCOUNT_ID to model.id.toString()
        )

        // The account id is set on the generated directions object before navigating, so the
        // replenishment screen receives the clicked account.
        with(ForYouDirections.actionGlobalToReplenishmentFragment()) {
            setAccountId(model.id)
            navigate(this)
        }
    }

    override fun onWithdrawClicked(model: AccountModel) {
        with(ForYouDirections.actionGlobalToWithdrawFragment()) {
            setAccountId(model.id)
            navigate(this)
        }
    }

    /** Opening a trading account goes on from the next step of the account creation. */
    fun onOpenTradingAccountBtnClicked() {
        // The navigator holds this view model and calls its navigate when the API hands it a
        // screen.
        accountCreateApi.goNextStep(willStartOnScreen = OpenTradingAccountNavigator(this))
    }
}
