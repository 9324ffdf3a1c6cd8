/*
 * Backs the open-account info and documents screens with lazily loaded LiveData for the next
 * creation step and the start screen. It starts loading the account-creation promo as soon as it
 * is built. Step changes go through AccountCreateApi: each button handler first registers a step
 * logger with setCallingStep, then calls goNextStep with a navigator, and both callbacks reach
 * back into this view model for analyticsManager and navigate. Loading and network-error flags are
 * posted from a coroutine on viewModelScope.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.lazyLiveData

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalneza.brokstock.domain.entity.AccountCreationPromoEntity
import com.dalneza.brokstock.domain.interactor.OpenAccountInteractor
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.RemoteConfig
import com.dalneza.brokstock.presentation.base.FlowViewModel
import com.dalneza.brokstock.presentation.model.AccountCreationPromoModel
import com.dalneza.brokstock.presentation.model.DocumentPrepareModel
import com.dalneza.brokstock.presentation.model.OpenAccountFlow
import com.dalneza.brokstock.utility.Mapper
import com.dalneza.brokstock.utility.view.AccountCreateApi
import kotlinx.coroutines.launch

/**
 * @property interactor the [OpenAccountInteractor]
 *
 */
class OpenAccountInfoViewModel(
    val interactor: OpenAccountInteractor,
    val analyticsManager: AnalyticsManager,
    private val remoteConfig: RemoteConfig,
    val accountCreateApi: AccountCreateApi,
    private val accountCreationPromoMapper: Mapper<AccountCreationPromoEntity, AccountCreationPromoModel>,
) : FlowViewModel<OpenAccountViewModel>() {

    val _isLoadingOnButton by lazy {
        MutableLiveData<Boolean>(false)
    }
    val _networkError by lazy {
        MutableLiveData<Boolean>(false)
    }

    /**
     * The first read triggers the request. A non-null response first writes its document list into
     * the shared view model, with null replaced by an empty list, and is then turned into a
     * DocumentPrepareModel. A null response leaves shared state untouched and yields null.
     */
    val flowAndDocuments: LiveData<DocumentPrepareModel?> by lazyLiveData {
        interactor.getNextCreationStep().handleResponse()?.also { model ->
            sharedDataViewModel._docs.value = model.accountCreationDocs ?: arrayListOf()
        }?.run {
            DocumentPrepareModel(
                OpenAccountFlow.getByValue(flow),
                requiredDocs ?: arrayListOf()
            )
        }
    }

    /**
     * Fetches the next step separately from flowAndDocuments. Null without a response; otherwise
     * the South Africa prompt when the remote config selects the prompt variant, else INFO.
     */
    val openAccountStartScreen: LiveData<StartScreen?> by lazyLiveData {
        val response = interactor.getNextCreationStep().handleResponse()
        // The remote config is read even when the response is null, and it only decides the
        // variant when a response exists.
        val isPromptVariant = remoteConfig.showOpenAccountOrDemoModePromptVariant()
        if (response != null) (if (isPromptVariant) StartScreen.PROMPT_SOUTH_AFRICA else StartScreen.INFO) else null
    }

    val _accountCreationPromo by lazy { MutableLiveData<AccountCreationPromoModel>() }
    val accountCreationPromo: LiveData<AccountCreationPromoModel> get() = _accountCreationPromo
    /**
     * This is the shared view model's own LiveData instance, so writes here show up for anything
     * that reads sharedDataViewModel._openAccountFlow.
     */
    val openAccountFlow: MutableLiveData<OpenAccountFlow?> by lazy {
        sharedDataViewModel._openAccountFlow
    }

    init {
        // The promo request starts at construction, so accountCreationPromo fills without any
        // screen asking for it.
        getAccountCreationPromo()
    }

    fun getAccountCreationPromo() {
        viewModelScope.launch {
            // Either outcome turns off the button loader. Failure also raises _networkError, while
            // success posts the mapped promo. postValue can be called from any thread.
            interactor.getAccountCreationPromo().handleResponse(
                onFail = {
                    _isLoadingOnButton.postValue(false)
                    _networkError.postValue(true)
                },
                onSuccess = { responseModel ->
                    _isLoadingOnButton.postValue(false)
                    _accountCreationPromo.postValue(accountCreationPromoMapper.map(responseModel))
                }
            )
        }
    }

    /** Goes on to the step after the info screen, logging each step shown. */
    fun onInfoFragmentNextButtonClicked() {
        // The logger is registered before goNextStep, so it is already set when the API reports
        // the next screen.
        accountCreateApi.setCallingStep(InfoNextStepsLogger(this))
        accountCreateApi.goNextStep(willStartOnScreen = InfoNextNavigator(this))
    }

    /** Goes on to the step after documents preparation, logging each step shown. */
    fun onAfterDocts() {
        accountCreateApi.setCallingStep(AfterDocsStepsLogger(this))
        // Unlike the info-screen path, this passes the step name "documentsPreparation" as the
        // first argument to goNextStep.
        accountCreateApi.goNextStep("documentsPreparation", willStartOnScreen = AfterDocsNavigator(this))
    }

    fun getScreenForAnalytics(): Int {
        return when {
            // Returns 21 only when the start screen has loaded as PROMPT_SOUTH_AFRICA. It returns
            // 22 for INFO, and also while the value is still null.
            openAccountStartScreen.value == StartScreen.PROMPT_SOUTH_AFRICA -> 21
            else -> 22
        }
    }

    /**
     * openAccountStartScreen produces only INFO or PROMPT_SOUTH_AFRICA, never INFO_SOUTH_AFRICA.
     */
    enum class StartScreen {
        INFO, INFO_SOUTH_AFRICA, PROMPT_SOUTH_AFRICA
    }
}
