/*
 * Backs an account settings screen: it loads an account's settings through the interactor, tracks
 * edits to hedge, margin, leverage and execution type, and saves them back. The account being
 * edited, the chosen leverage and execution type, and the list of leverage levels come from the
 * shared flow view model, while the two switch states and the baseline values are held here. Four
 * per-field change flags are combined into hasSettingsChanged, and the load and the save each fold
 * their own loading and error flags into a three-state UI value. A save needs fragment args to be
 * present and no other save running; on success it may reload accounts and then posts a message
 * that navigates up.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.updateValue

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.entity.AccountExecutionType
import com.dalneza.brokstock.domain.entity.AccountSettingsEntity
import com.dalneza.brokstock.domain.entity.UpdateAccountEntity
import com.dalneza.brokstock.domain.entity.UpdateAccountSettingsErrorEntity
import com.dalneza.brokstock.domain.interactor.AccountInteractor
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.ClientManager
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.base.FlowViewModel
import com.dalneza.brokstock.presentation.model.AccountModel
import com.dalneza.brokstock.presentation.model.AccountSettingsModel
import com.dalneza.brokstock.presentation.model.MessageData
import com.dalneza.brokstock.utility.Mapper

import kotlinx.coroutines.launch

/**
 * The mapper turns loaded entities into the screen model, and the generic argument ties this view
 * model to AccountSettingsSharedViewModel, reached below as sharedDataViewModel for state shared
 * across the flow.
 */
class AccountSettingsViewModel(
    private val accountInteractor: AccountInteractor,
    private val clientManager: ClientManager,
    private val analyticsManager: AnalyticsManager,
    private val accountSettingsMapper: Mapper<AccountSettingsEntity, AccountSettingsModel>
) : FlowViewModel<AccountSettingsSharedViewModel>() {

    /**
     * Current switch states set by the screen; in the change check a null value counts as
     * unchanged.
     */
    internal val _isHedgeSwitchChecked: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    internal val _isMarginSwitchChecked: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    /**
     * Baselines the change check compares against; this class never assigns them, so while a
     * baseline is null any non-null current value for that field counts as changed.
     */
    internal val _initSelectedLeverageLevel = MutableLiveData<Int>()

    internal val _initExecutionType = MutableLiveData<AccountExecutionType>()

    internal val _initHedgeSwitch = MutableLiveData<Boolean>()

    internal val _initMarginSwitch = MutableLiveData<Boolean>()

    /**
     * Resolved from the shared view model on first access, so the screen and the flow read the
     * same account.
     */
    val fragmentArgs: MutableLiveData<AccountModel> by lazy {
        sharedDataViewModel.accountSettingsFragmentArgs
    }

    val sharedDataSelectedExecutionType: LiveData<AccountExecutionType> by lazy {
        sharedDataViewModel._selectedExecutionType
    }

    val sharedDataSelectedLeverageLevel: LiveData<Int> by lazy {
        sharedDataViewModel._selectedLeverageLevel
    }

    /**
     * Each source handler takes its new value from the lambda argument and reads the other three
     * current values, so any single edit rechecks all four fields. Example: hedge baseline false,
     * the user turns hedge on, result true; turning it off again gives false if the other three
     * still match. The baselines are not sources, so setting one alone does not trigger a
     * recompute.
     */
    val hasSettingsChanged: MediatorLiveData<Boolean> by lazy {
        MediatorLiveData<Boolean>().apply {
            addSource(_isHedgeSwitchChecked) {
                val isMarginChecked = _isMarginSwitchChecked.value
                val selectedLeverage = sharedDataSelectedLeverageLevel.value
                val executionType = sharedDataSelectedExecutionType.value
                updateValue(
                    isSaveButtonEnabled(
                        it != null && it != _initHedgeSwitch.value,
                        isMarginChecked != null && isMarginChecked != _initMarginSwitch.value,
                        selectedLeverage != null && selectedLeverage != _initSelectedLeverageLevel.value,
                        executionType != null && executionType != _initExecutionType.value
                    )
                )
            }
            addSource(_isMarginSwitchChecked) {
                val isHedgeChecked = _isHedgeSwitchChecked.value
                val selectedLeverage = sharedDataSelectedLeverageLevel.value
                val executionType = sharedDataSelectedExecutionType.value
                updateValue(
                    isSaveButtonEnabled(
                        isHedgeChecked != null && isHedgeChecked != _initHedgeSwitch.value,
                        it != null && it != _initMarginSwitch.value,
                        selectedLeverage != null && selectedLeverage != _initSelectedLeverageLevel.value,
                        executionType != null && executionType != _initExecutionType.value
                    )
                )
            }
            addSource(sharedDataSelectedLeverageLevel) {
                val isHedgeChecked = _isHedgeSwitchChecked.value
                val isMarginChecked = _isMarginSwitchChecked.value
                val executionType = sharedDataSelectedExecutionType.value
                updateValue(
                    isSaveButtonEnabled(
                        isHedgeChecked != null && isHedgeChecked != _initHedgeSwitch.value,
                        isMarginChecked != null && isMarginChecked != _initMarginSwitch.value,
                        it != null && it != _initSelectedLeverageLevel.value,
                        executionType != null && executionType != _initExecutionType.value
                    )
                )
            }
            addSource(sharedDataSelectedExecutionType) {
                val isHedgeChecked = _isHedgeSwitchChecked.value
                val isMarginChecked = _isMarginSwitchChecked.value
                val selectedLeverage = sharedDataSelectedLeverageLevel.value
                updateValue(
                    isSaveButtonEnabled(
                        isHedgeChecked != null && isHedgeChecked != _initHedgeSwitch.value,
                        isMarginChecked != null && isMarginChecked != _initMarginSwitch.value,
                        selectedLeverage != null && selectedLeverage != _initSelectedLeverageLevel.value,
                        it != null && it != _initExecutionType.value
                    )
                )
            }
        }
    }

    /**
     * Starts true, so the load state reads Loading before the first response arrives even though
     * the request method never sets it to true.
     */
    private val _getSettingsLoading: MutableLiveData<Boolean> by lazy { MutableLiveData(true) }
    private val _getSettingsError: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    /**
     * Mapped settings from the last successful load.
     */
    internal val _accountSettings: MutableLiveData<AccountSettingsModel> by lazy { MutableLiveData() }

    /**
     * Starts null, which the state compiler treats the same as false.
     */
    private val _updateSettingsLoading: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    private val _updateSettingsError: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    /**
     * Recomputed from both flags whenever either one changes.
     */
    val getSettingsUiState: MediatorLiveData<GetAccountSettingsUiState> by lazy {
        MediatorLiveData<GetAccountSettingsUiState>().apply {

            addSource(_getSettingsLoading) {
                updateValue(compileGetSettingsUiState(it, _getSettingsError.value))
            }

            addSource(_getSettingsError) {
                updateValue(compileGetSettingsUiState(_getSettingsLoading.value, it))
            }

        }
    }

    val updateSettingsUiState: MediatorLiveData<UpdateAccountSettingsUiState> by lazy {
        MediatorLiveData<UpdateAccountSettingsUiState>().apply {

            addSource(_updateSettingsLoading) {
                updateValue(compileUpdateSettingsUIState(it, _updateSettingsError.value))
            }

            addSource(_updateSettingsError) {
                updateValue(compileUpdateSettingsUIState(_updateSettingsLoading.value, it))
            }

        }
    }

    /**
     * Loading outranks error and null counts as false: loading true with error true gives Loading,
     * loading false with error true gives Error, and both false or null gives Default.
     */
    private fun compileGetSettingsUiState(isLoading: Boolean?, isError: Boolean?): GetAccountSettingsUiState {
        return when {
            isLoading == true -> GetAccountSettingsUiState.Loading
            isError == true -> GetAccountSettingsUiState.Error
            else -> GetAccountSettingsUiState.Default
        }
    }

    /**
     * Same precedence as the load state, applied to the save flags.
     */
    private fun compileUpdateSettingsUIState(isLoading: Boolean?, isError: Boolean?): UpdateAccountSettingsUiState {
        return when {
            isLoading == true -> UpdateAccountSettingsUiState.Loading
            isError == true -> UpdateAccountSettingsUiState.Error
            else -> UpdateAccountSettingsUiState.Default
        }
    }

    /**
     * True as soon as any one field differs from its baseline.
     */
    private fun isSaveButtonEnabled(
        isHedgeChanged: Boolean,
        isMarginChanged: Boolean,
        isLeverageChanged: Boolean,
        isExecutionTypeChanged: Boolean
    ): Boolean {
        return isHedgeChanged || isMarginChanged || isLeverageChanged || isExecutionTypeChanged
    }

    /**
     * Always shows the tooltip, but logs an info-click analytics event only when a tooltip name is
     * given, tagged with this screen's fixed name.
     */
    fun onTooltipClicked(
        @StringRes tooltipRes: Int,
        tooltipName: AnalyticsManager.TooltipName? = null
    ) {
        showTooltip(tooltipRes)
        tooltipName?.let {
            analyticsManager.logEvent(
                AnalyticsManager.EventName.I_INFO_CLICK,
                AnalyticsManager.ParamName.INFO_NAME to it.value,
                AnalyticsManager.ParamName.TRACKED_SCREEN_NAME to "account_settings"
            )
        }
    }

    /** Loads the settings of the account the screen was opened with. */
    fun getAccountSettingsData() {
        // Does nothing when no account was passed to the screen.
        fragmentArgs.value?.let { getAccountSettingsData(it.id) }
    }

    /**
     * Saves the values on the screen for the account it was opened with; execution types go by
     * their ids (1 market, 2 instant), switches as 1 or 0.
     */
    fun onSaveChangesClicked() {
        // Without an account there is nothing to save; any field the screen has not set goes
        // through as null.
        val account = fragmentArgs.value ?: return
        onSaveChangesClicked(
            UpdateAccountEntity(
                leverage = sharedDataSelectedLeverageLevel.value,
                isHedge = _isHedgeSwitchChecked.value?.let { if (it) 1 else 0 },
                accountId = account.id,
                executionType = sharedDataSelectedExecutionType.value?.let {
                    if (it == AccountExecutionType.INSTANT_EXECUTION) 2 else 1
                },
                isMargin = _isMarginSwitchChecked.value?.let { if (it) 1 else 0 }
            )
        )
    }

    /**
     * Runs in viewModelScope, so the request is cancelled when the view model is cleared. On
     * success the mapped model is stored before the loading flag drops, so settings observers are
     * notified before the state leaves Loading; the shared leverage list is replaced only when the
     * response carries leverage.
     */
    fun getAccountSettingsData(accountId: Long) {
        viewModelScope.launch {
            handleResponse(accountInteractor.getAccountSettings(accountId),
                doOnError = {
                    _getSettingsLoading.value = false
                    _getSettingsError.value = true
                },
                doOnSuccess = { data: AccountSettingsEntity ->
                    _accountSettings.value = accountSettingsMapper.map(data)

                    data.leverage?.let {
                        sharedDataViewModel._leverageLevelsList.updateValue(it.values)
                    }

                    _getSettingsLoading.value = false
                    _getSettingsError.value = false
                })
        }
    }

    fun onSaveChangesClicked(params: UpdateAccountEntity) {
        // Ignores taps while a save is in flight; the flag is raised before launching, so a tap
        // arriving before the coroutine runs is also rejected.
        if (_updateSettingsLoading.value == true) return
        _updateSettingsLoading.value = true
        viewModelScope.launch {
            // Business errors go to updateSettingsError, other failures clear loading and raise
            // the error flag. On success, accounts are reloaded only if leverage or margin differ
            // from their baselines, so a hedge or execution type change alone does not reload. The
            // confirmation is posted rather than set and carries an Up command, so the screen
            // closes after saving.
            handleResponse(accountInteractor.updateAccount(params),
                doOnBusinessError = ::updateSettingsError,
                doOnError = {
                    _updateSettingsLoading.value = false
                    _updateSettingsError.value = true
                },
                doOnSuccess = {
                    _updateSettingsLoading.value = false
                    _updateSettingsError.value = false

                    if (_initSelectedLeverageLevel.value != sharedDataSelectedLeverageLevel.value
                        || _initMarginSwitch.value != _isMarginSwitchChecked.value
                    ) clientManager.reloadAccounts(false)

                    _messageData.postValue(
                        MessageData(
                            messageId = R.string.account_settings_changes_saved_message,
                            navCommand = BaseViewModel.NavigationCommand.Up
                        )
                    )
                }
            )
        }
    }

    /**
     * Picks a tooltip by error code. Only the open-trades case returns true; the hedge and
     * open-positions cases show their tooltip and return false, and any other code returns false
     * without showing anything.
     */
    private fun updateSettingsError(error: UpdateAccountSettingsErrorEntity): Boolean {
        return when (error.code) {
            UpdateAccountSettingsErrorEntity.ACCOUNT_HAS_OPEN_TRADES -> {
                showTooltip(
                    tooltipMessage = R.string.account_settings_change_error_message,
                    tooltipTitle = R.string.account_settings_change_error_title
                )
                true
            }
            UpdateAccountSettingsErrorEntity.ACCOUNT_HAS_ENABLED_HEDGE -> {
                showTooltip(tooltipMessage = R.string.account_settings_hedge_warning_text)
                false
            }
            UpdateAccountSettingsErrorEntity.ACCOUNT_HAS_OPEN_POSITIONS -> {
                showTooltip(
                    tooltipMessage = R.string.account_settings_change_error_not_empty_message,
                    tooltipTitle = R.string.account_settings_change_error_not_empty_title
                )
                false
            }
            else -> false
        }
    }

    /**
     * Object subtypes make each state a singleton, so a when over them can be exhaustive without
     * an else branch.
     */
    sealed class GetAccountSettingsUiState {
        object Loading : GetAccountSettingsUiState()
        object Error : GetAccountSettingsUiState()
        object Default : GetAccountSettingsUiState()
    }

    /**
     * Mirrors the load states for the save request.
     */
    sealed class UpdateAccountSettingsUiState {
        object Loading : UpdateAccountSettingsUiState()
        object Error : UpdateAccountSettingsUiState()
        object Default : UpdateAccountSettingsUiState()
    }
}
