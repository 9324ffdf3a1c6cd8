/*
 * Drives the open-account status screen. The first read of _docs starts a request for the next
 * creation step. The returned steps are stored in AccountCreateApiImpl, and the first step's name
 * is mapped to an AccountScreen that is published with the required and invalid docs.
 * onNextButtonClicked routes by that screen and then logs the step list and the shown step.
 * _isAccountCreateLaunch carries state between clicks: a click on APPLICATION_DECLINED sets it,
 * and a later click while the screen is PROCESSING reloads the steps instead of leaving the flow.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.fragment.OpenAccountInitFragmentDirections
import com.dalneza.brokstock.presentation.fragment.ResourceNavGraphDirections

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.R
import com.dalneza.brokstock.domain.interactor.OpenAccountInteractor
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.base.FlowViewModel
import com.dalneza.brokstock.presentation.model.AccountScreen
import com.dalneza.brokstock.presentation.model.Screen
import com.dalneza.brokstock.presentation.model.StatusModel
import com.dalneza.brokstock.utility.view.AccountCreateApi
import com.dalneza.brokstock.utility.view.AccountCreateApiImpl
import kotlinx.coroutines.launch

class OpenAccountStatusViewModel(
    val openAccountInteractor: OpenAccountInteractor,
    val analyticsManager: AnalyticsManager,
    val accountCreateApi: AccountCreateApi): FlowViewModel<OpenAccountViewModel>() {

    // Loading starts on first access to the docs
    internal val _docs by lazy {
        // loadDocs is called from the initializer, so the first access to _docs is what sends the
        // request; the result arrives later through the coroutine.
        MutableLiveData<StatusModel>().apply { loadDocs() }
    }

    private val _isAccountCreateLaunch by lazy { MutableLiveData<Boolean>(false) }


    private fun loadDocs() {
        viewModelScope.launch {
            handleResponse(openAccountInteractor.getNextCreationStep()) {
                AccountCreateApiImpl.setSteps(it.steps)
                // Only index 0 of the stored steps picks the screen, so steps ["questionnaire",
                // "processing"] give QUESTIONNAIRE, and any name not listed gives UNKNOWN.
                _docs.value = StatusModel(
                    when (AccountCreateApiImpl._steps[0].stepName) {
                        "personIdentification" -> AccountScreen.PERSON_IDENTIFICATION
                        "accountCreation" -> AccountScreen.ACCOUNT_CREATION
                        "registrationAddress" -> AccountScreen.REGISTRATION_ADDRESS
                        "documentsPreparation" -> AccountScreen.DOCUMENTS_PREPARATION
                        "questionnaire" -> AccountScreen.QUESTIONNAIRE
                        "invalidDocuments" -> AccountScreen.INVALID_DOCUMENTS
                        "processing" -> AccountScreen.PROCESSING
                        "applicationDeclined" -> AccountScreen.APPLICATION_DECLINED
                        else -> AccountScreen.UNKNOWN
                    }, it.requiredDocs, it.invalidDocs)
            }
        }
    }

    fun onNextButtonClicked() {
        // Until the docs have loaded, a click does nothing, not even the analytics below.
        val screen = _docs.value?.accountScreen ?: return
        when(screen) {
            AccountScreen.PERSON_IDENTIFICATION ->{
                navigate(OpenAccountInitFragmentDirections.actionInitToOpenAccountDocsFragment())
            }
            // This screen has no navigation, but the analytics after the when still run.
            AccountScreen.ACCOUNT_CREATION ->{

            }
            AccountScreen.REGISTRATION_ADDRESS -> {
                navigate(ResourceNavGraphDirections.actionGlobalAccountAddressFragment())
            }
            AccountScreen.DOCUMENTS_PREPARATION -> {
                // DOCUMENTS_PREPARATION and INVALID_DOCUMENTS lead to the same status destination.
                navigate(ResourceNavGraphDirections.actionGlobalToOpenAccountStatusFragment())
            }
            AccountScreen.QUESTIONNAIRE ->{
                navigate(ResourceNavGraphDirections.actionGlobalToOpenAccountApplicantFormFragment())
            }
            AccountScreen.INVALID_DOCUMENTS -> {
                navigate(ResourceNavGraphDirections.actionGlobalToOpenAccountStatusFragment())
            }
            AccountScreen.PROCESSING -> {
                // The flag is cleared after the reload, so only one PROCESSING click per decline
                // click reloads; the next one navigates to the symbols list.
                if(_isAccountCreateLaunch.value == true) {
                    loadDocs()
                    _isAccountCreateLaunch.value = false
                }else {
                    navigate(Screen.SYMBOLS_COLLECTIONS_LIST)
                }
            }
            AccountScreen.APPLICATION_DECLINED -> {
                // This only sets the flag; the screen value stays the same until the docs are
                // reloaded.
                _isAccountCreateLaunch.value = true
            }
            else -> {}
        }
        // joinToString uses ", " by default, so steps named processing and questionnaire are
        // logged as "processing, questionnaire".
        AccountCreateApiImpl._steps.map { it.stepName }.joinToString().let {
            analyticsManager.logEvent(
                AnalyticsManager.EventName.ACCOUNT_STEPS_RECEIVED,
                AnalyticsManager.ParamName.STEPS to it
            )
        }
        analyticsManager.logEvent(
            AnalyticsManager.EventName.ACCOUNT_STEP_WAS_SHOWN,
            AnalyticsManager.ParamName.STEP to screen.toString()
        )
    }


}
