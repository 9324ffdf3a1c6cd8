/*
 * Keeps the signed-in client's account state as LiveData for the presentation layer, filled from
 * the client, payments, auth, spotlight and promo collaborators. loadAccounts fetches accounts,
 * maps them to models, and posts the list, the primary id and the create status. _primaryAccount
 * is a mediator over the list and the primary id, so a change to either picks the primary account
 * again. Account-change events from the interactor trigger a reload through the _accounts
 * mediator, but only while accounts or the primary account is observed. Sign-out clears the
 * interactor, spotlight, banner, pin and local state, then fires a one-shot signed-out event.
 */
package com.dalneza.brokstock.presentation

import com.dalneza.brokstock.utility.transform
import com.dalneza.brokstock.utility.updateValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData

import com.dalneza.brokstock.domain.entity.AccountEntity
import com.dalneza.brokstock.domain.entity.AccountListEntity
import com.dalneza.brokstock.domain.entity.AccountStatusEntity
import com.dalneza.brokstock.domain.entity.ErrorEntity
import com.dalneza.brokstock.domain.entity.EventEntity
import com.dalneza.brokstock.domain.entity.GetAccountsError
import com.dalneza.brokstock.domain.interactor.AuthInteractor
import com.dalneza.brokstock.domain.interactor.ClientInteractor
import com.dalneza.brokstock.domain.interactor.PaymentsInteractor
import com.dalneza.brokstock.domain.interactor.SpotlightInteractor
import com.dalneza.brokstock.presentation.model.AccountCreateStatusModel
import com.dalneza.brokstock.presentation.model.AccountModel
import com.dalneza.brokstock.presentation.model.AccountsListWithMetadataModel
import com.dalneza.brokstock.presentation.model.EventModel
import com.dalneza.brokstock.presentation.model.OpenAccountFlow
import com.dalneza.brokstock.utility.Mapper
import com.dalneza.brokstock.utility.SingleLiveEvent
import com.haroldadmin.cnradapter.NetworkResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ClientManagerImpl constructor(
    private val accountsListWithMetadataModelMapper: Mapper<AccountListEntity, AccountsListWithMetadataModel>,
    private val authInteractor: AuthInteractor,
    private val clientInteractor: ClientInteractor,
    private val eventModelMapper: Mapper<EventEntity, EventModel>,
    private val paymentsInteractor: PaymentsInteractor,
    private val accountModelMapper: Mapper<AccountEntity, AccountModel>,
    private val promoManager: PromoManager,
    private val spotlightInteractor: SpotlightInteractor
) : ClientManager {

    /**
     * Set by setOpenAccountFlow and read once by getOpenAccountFlow(true), which resets it to
     * false.
     */
    private var openNewCustomerOpenAccountDialog = false

    /**
     * The SupervisorJob keeps one failed launch from cancelling the others, and the Main
     * dispatcher lets launched work set LiveData values directly.
     */
    private val appScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main) }
    /**
     * Stays null until a successful non-payments load, and becomes null again after clearUserData.
     */
    private val _primaryId by lazy { MutableLiveData<Long?>() }

    /**
     * asLiveData collects the event flow only while this LiveData has an active observer, here the
     * _accounts mediator.
     */
    private val _refreshAccountsEvents by lazy { clientInteractor.accountsChangedEvents().map {
        eventModelMapper.map(it)
    }.asLiveData() }

    private val _accounts by lazy { MediatorLiveData<List<AccountModel>>().apply {
        // The event value is ignored; each change event starts a full non-payments reload.
        addSource(_refreshAccountsEvents) { reloadAccounts(false) }
    } }

    private val _accountsForPayments by lazy {  MutableLiveData<List<AccountModel>>() }

    private val _accountCreateStatus by lazy { MutableLiveData<AccountStatusEntity>() }

    private val _isAccountsLoading by lazy { MutableLiveData(false) }

    private val _signedOutEvent = SingleLiveEvent<Unit>()

    private val _isInternetConnected by lazy { MutableLiveData(false) }

    private val _primaryAccount by lazy { MediatorLiveData<AccountModel?>().apply {
        addSource(_primaryId) { updatePrimaryAccountList(_accounts.value.orEmpty()) }
        addSource(_accounts) { updatePrimaryAccountList(it) }
    } }

    // Picks the account with the primary id (or the first one) and updates the value when it differs.
    private fun MediatorLiveData<AccountModel?>.updatePrimaryAccountList(list: List<AccountModel>) {
        (list.firstOrNull { it.id == _primaryId.value } ?: list.firstOrNull())
            .also {
                // For example, with accounts with ids 1 and 2 and a primary id of 2, the one with
                // id 2 is chosen; a primary id of 5 falls back to id 1; an empty list gives null.
                if (value == null || value != it) {
                    value = it
                }
            }
    }

    private val _accountCreateStatusModel by lazy { MutableLiveData<AccountCreateStatusModel?>() }

    /**
     * Uses setValue, so it must run on the main thread; signOut meets this because it runs in the
     * Main-bound appScope.
     */
    private fun clearUserData() {
        clientInteractor.clearUserData()
        spotlightInteractor.clearUserData()
        promoManager.invalidateBanners()
        _accounts.value = emptyList()
        _primaryId.value = null
        _primaryAccount.value = null
        _accountCreateStatusModel.value = null
        authInteractor.deletePinAuth()
    }

    override fun clearUserDataAndNavigateSignOut() {
        clearUserData()
        // Posted after the state is cleared, so observers of the event see empty account data.
        _signedOutEvent.postValue(Unit)
    }

    override val accountCreateStatus: LiveData<AccountStatusEntity> get() = _accountCreateStatus

    override val accounts: LiveData<List<AccountModel>> get() = _accounts
    /**
     * A snapshot that is empty before the first load and after sign-out.
     */
    override fun accounts(): List<AccountModel> = _accounts.value.orEmpty()

    override val accountsForPayments: LiveData<List<AccountModel>> get() = _accountsForPayments

    override suspend fun getAccountsOrLoad(forceLoad: Boolean): AccountCreateStatusModel? {
        // Caches the create status; a failed load caches null, so the next call fetches again.
        return if (_accountCreateStatusModel.value == null || forceLoad) {
            clientInteractor.getAccountsWithMetaData().let { response ->
                if (response is NetworkResponse.Success) {
                    accountsListWithMetadataModelMapper.map(response.body).accountCreateStatus
                        ?: AccountCreateStatusModel()
                } else {
                    null
                }
            }.also {
                // Set with setValue, so callers must be on the main thread.
                _accountCreateStatusModel.value = it
            }
        } else {
            _accountCreateStatusModel.value
        }
    }

    // With useDialogFlag the flow is returned once after the dialog flag was set;
    // otherwise the prompt counter lets it through on every ninth call.
    override fun getOpenAccountFlow(useDialogFlag: Boolean): OpenAccountFlow? {
        var showFlow = true
        if (useDialogFlag) {
            showFlow = openNewCustomerOpenAccountDialog
            // Cleared at once so the new-customer dialog flow is returned only once per
            // setOpenAccountFlow call.
            openNewCustomerOpenAccountDialog = false
        } else {
            val counter = clientInteractor.getInstrumentPromptCounter()
            // For example, a stored counter of 7 is saved as 8 and null is returned; on the next
            // call the counter reads 8, is reset to 0, and the flow is returned.
            if (counter < 8) {
                clientInteractor.setInstrumentPromptCounter(counter + 1)
                showFlow = false
            } else {
                clientInteractor.setInstrumentPromptCounter(0)
            }
        }
        return if (showFlow) {
            clientInteractor.getOpenAccountFlow()
        } else {
            null
        }
    }

    override fun setMarginLevel(marginLevel: Float?) {
        if (marginLevel != null) {
            // Only the primary account value is changed, not the list, so the next recompute from
            // _accounts or _primaryId replaces this margin level. A null primary account stays
            // null.
            _primaryAccount.value = _primaryAccount.value?.copy(marginLevel = marginLevel)
        }
    }

    /**
     * The mediator holds nullable values, so observers can still get null after sign-out or an
     * empty load despite the non-null type.
     */
    @Suppress("UNCHECKED_CAST")
    override val primaryAccount: LiveData<AccountModel> get() = _primaryAccount as LiveData<AccountModel>

    override val signedOutEvent: LiveData<Unit> get() = _signedOutEvent

    override val isAccountsLoading: LiveData<Boolean> get() = _isAccountsLoading

    override val isInternetConnected: LiveData<Boolean> get() = _isInternetConnected

    override val isSignedUp: Boolean get() = clientInteractor.isSignedUp()

    /**
     * The loading flag is set before the request and cleared in finally, so it resets even when
     * the request throws.
     */
    override suspend fun loadAccounts(isForPayments: Boolean): NetworkResponse<Any, GetAccountsError> {
        _isAccountsLoading.updateValue(true)
        return try {
            if (isForPayments) {
                paymentsInteractor.getPaymentsData().also { response ->
                    // Only the payments list is set, at once on the main thread so a caller reads
                    // it right after the load; the main accounts, primary id and create status
                    // stay as the main load left them.
                    _accountsForPayments.updateValue(
                        if (response is NetworkResponse.Success) {
                            response.body.accounts.map { accountModelMapper.map(it) }
                        } else {
                            emptyList()
                        }
                    )
                }
            } else {
                // The accounts branch returns its response with the body turned into Unit, so the
                // caller sees only success or the GetAccountsError.
                clientInteractor.getAccountsWithMetaData().also { response ->
                    _accounts.postValue(
                        if (response is NetworkResponse.Success) {
                            // The primary id changes only on success; a failed load empties the
                            // list but keeps the previous id.
                            _primaryId.postValue(response.body.defaultId)
                            response.body.accounts.map { accountModelMapper.map(it) }
                        } else {
                            emptyList()
                        }
                    )
                    // A failure or a missing create status both report ACCOUNT_EXIST_OR_UNDEFINED.
                    _accountCreateStatus
                        .postValue(
                            if (response is NetworkResponse.Success) {
                                response.body.accountCreateStatus?.state
                                    ?: AccountStatusEntity.ACCOUNT_EXIST_OR_UNDEFINED
                            } else {
                                AccountStatusEntity.ACCOUNT_EXIST_OR_UNDEFINED
                            }
                        )
                }.let { response ->
                    response.transform() { Unit }
                }
            }
        } finally {
            // Posted rather than set, so the false value arrives after the result values posted
            // above are applied.
            _isAccountsLoading.postValue(false)
        }
    }

    /**
     * Fire-and-forget: the response is dropped, and the result reaches the UI only through the
     * LiveData fields.
     */
    override fun reloadAccounts(isForPayments: Boolean) {
        appScope.launch {
            loadAccounts(isForPayments)
        }
    }

    override fun setInternetIsConnected(isConnected: Boolean) {
        _isInternetConnected.also {
            // Compared with the value already applied, so a posted value still pending is not seen
            // and may be posted again.
            if (it.value != isConnected) {
                it.postValue(isConnected)
            }
        }
    }

    override fun setOpenAccountFlow(openNewCustomerOpenAccountDialog: Boolean, flow: OpenAccountFlow?) {
        // Stores the dialog flag here, while the flow itself is kept by the client interactor for
        // getOpenAccountFlow.
        this.openNewCustomerOpenAccountDialog = openNewCustomerOpenAccountDialog
        clientInteractor.setOpenAccountFlow(flow)
    }

    override fun setPhoneNumber(phoneNumber: String) {
        clientInteractor.setPhoneNumber(phoneNumber)
    }

    override suspend fun setPrimaryAccount(accountId: Long): NetworkResponse<Unit, ErrorEntity>? {
        // When the id is unchanged, null is returned and no request is made. Otherwise the local
        // id is set before the request, so the primary account switches whatever the response.
        return if (_primaryId.value == accountId) {
            null
        } else {
            _primaryId.value = accountId
            clientInteractor.setPrimaryAccountId(accountId)
        }
    }

    override suspend fun signOut(): NetworkResponse<Unit, ErrorEntity> {
        // Runs in appScope, so the request and the clearing go on even if the caller's coroutine
        // is cancelled while awaiting.
        return appScope.async {
            clientInteractor.signOut().also {
                if (it is NetworkResponse.Success) {
                    clearUserData()
                    _signedOutEvent.postValue(Unit)
                }
            }
        }.await()
    }
}
