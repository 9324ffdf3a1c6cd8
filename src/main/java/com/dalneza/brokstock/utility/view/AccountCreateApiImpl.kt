/*
 * Drives the account-opening flow: it fetches the server's list of creation steps, stores them in
 * shared companion state, and maps the next pending step to a screen. goNextStep loads the steps
 * and then calls next. next picks the step after the furthest step it is given and reports that
 * step's screen to the registered callingStep listener and to the caller's willStartOnScreen
 * callback. Account creation also posts a request, and on error it reloads the steps and starts
 * again. Person identification fetches a token and publishes a RequestActivity so that an observer
 * can supply an Activity to launch the identity SDK. A pending or approved SDK state fetches the
 * steps again and continues the flow.
 */
package com.dalneza.brokstock.utility.view

import android.app.Activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.entity.CreateAccountRequestEntity
import com.dalneza.brokstock.domain.interactor.OpenAccountInteractor
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.base.FlowViewModel
import com.dalneza.brokstock.presentation.model.AccountCreateStatus
import com.dalneza.brokstock.presentation.model.AccountScreen
import com.dalneza.brokstock.presentation.viewmodel.OpenAccountViewModel
import com.haroldadmin.cnradapter.NetworkResponse
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.data.listener.TokenExpirationHandler
import com.ixrevan.sns.core.data.model.SNSSDKState

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import java.util.Locale

import timber.log.Timber

class AccountCreateApiImpl(private val openAccountInteractor: OpenAccountInteractor,
                           private val analyticsManager: AnalyticsManager) :
    FlowViewModel<OpenAccountViewModel>(), AccountCreateApi {

    /**
     * The personIdentification branch sets this. An observer must call onResume with a live
     * Activity before the SDK launches.
     */
    override val requestActivity: MutableLiveData<RequestActivity> by lazy { MutableLiveData<RequestActivity>() }

    /**
     * Each step name carries the index of the server group it came from. Several names can share
     * one position.
     */
    class AccountStep(val stepName: String, val position: Int) {
        /**
         * Equality compares both the name and the group position, so the same name in two groups
         * gives two distinct steps.
         */
        override fun equals(other: Any?): Boolean = when (other) {
            !is AccountStep -> false
            else -> this.stepName == other.stepName && this.position == other.position
        }

        override fun hashCode(): Int {
            var result = stepName.hashCode()
            result = 31 * result + position
            return result
        }

        override fun toString(): String {
            return "AccountStep(stepName=$stepName, position=$position)"
        }

    }

    /**
     * This defaults to a no-op. While no listener is set, only willStartOnScreen sees screen
     * changes.
     */
    private var callingStep: (AccountScreen) -> Unit = {}

    override fun setCallingStep(onCallingStep: (AccountScreen) -> Unit) {
        callingStep = onCallingStep
    }

    companion object {
        /**
         * The companion holds this list, so every instance shares it. Whatever setSteps last
         * stored is what next and getPositionForStep read.
         */
        internal val _steps = ArrayList<AccountStep>()

        internal var _totalSteps: Int = 0

        /**
         * This flattens the groups in order. For [["a","b"],["c"]] it stores a@0, b@0 and c@1, and
         * _totalSteps becomes 2. With null the list is emptied and _totalSteps becomes 1.
         */
        fun setSteps(newSteps: List<List<String>>?) {
            _totalSteps = newSteps?.size ?: 1
            _steps.clear()

            val tempList = ArrayList<AccountStep>()
            newSteps?.forEachIndexed { position, it -> tempList.addAll(it.map { AccountStep(it, position) })}

            _steps.addAll(tempList)
        }

        /**
         * This maps the enum's ordinal to a step name. Ordinals that are not listed yield an empty
         * name.
         */
        fun getPositionForStep(status: AccountCreateStatus): Int? {
            // step name by status ordinal
            val stepName = when (status.ordinal) {
                0 -> "documentsPreparation"
                1 -> "personIdentification"
                2 -> "processing"
                3 -> "invalidDocuments"
                4 -> "applicationDeclined"
                6 -> "questionnaire"
                11 -> "registrationAddress"
                else -> ""
            }
            // This returns the matching step's group position plus one. For "processing" stored at
            // position 1 it returns 2. It returns null when no stored step has that name.
            return _steps.find { it.stepName == stepName }?.let {
                it.position + 1 // take next step
            }
        }
    }

    /**
     * The steps are refreshed before next runs, so next always works on the server's latest list.
     */
    override fun goNextStep(vararg afterStep: String, willStartOnScreen: (AccountScreen) -> Unit) {
        viewModelScope.launch {
            openAccountInteractor.getNextCreationStep().handleResponse(
                onSuccess = {
                    setSteps(it.steps)
                    next(*afterStep, willStartOnScreen = willStartOnScreen)
                }
            )
        }
    }

    @Suppress("NAME_SHADOWING")
    private fun next(vararg afterStep: String, willStartOnScreen: (AccountScreen) -> Unit) {

        // If setSteps has not been called, or the server sent no steps, nothing is shown.
        if (_steps.size <= 0) {
            return
        }

        // the step right after the furthest of the given steps, or the first one
        val nextStepName = if (afterStep.isNotEmpty()) {
            // This works on indices into the flattened list, not on group positions. With steps
            // [a,b,c] and afterStep ("a","b"), the candidates are 1 and 2, so c is chosen. Unknown
            // names give -1, which never beats 0, so the first step is used.
            var position = 0
            afterStep.forEach { step ->
                val index = _steps.indexOfFirst { it.stepName == step }
                val stepPosition = if (index >= 0) index + 1 else index
                if (stepPosition > position) position = stepPosition
            }
            _steps.forEach { Timber.d("nextStepAfter step: ${it.stepName}") }
            // When the furthest given step is the last one, this is null and no branch below runs.
            _steps.getOrNull(position)?.stepName
        } else {
            _steps[0].stepName
        }

        when (nextStepName) {
            "registrationAddress" -> {
                callingStep(AccountScreen.REGISTRATION_ADDRESS)
                willStartOnScreen(AccountScreen.REGISTRATION_ADDRESS)
            }
            "accountCreation" -> {
                callingStep(AccountScreen.ACCOUNT_CREATION)
                willStartOnScreen(AccountScreen.ACCOUNT_CREATION)
                viewModelScope.launch {
                    // The request carries only nulls. On an error, the error payload's steps
                    // replace the stored list. next then restarts from the first step without an
                    // afterStep.
                    openAccountInteractor.createAccount(CreateAccountRequestEntity(null, null, null, null)).handleResponse(
                        errorHandler = {
                            AccountCreateApiImpl.setSteps(it.steps)
                            next(willStartOnScreen = willStartOnScreen)
                            true
                        },
                        onSuccess = {
                            showMessage(R.string.open_account_ok)
                        }
                    )
                }
            }
            "documentsPreparation" -> {
                callingStep(AccountScreen.DOCUMENTS_PREPARATION)
                willStartOnScreen(AccountScreen.DOCUMENTS_PREPARATION)
            }
            "personIdentification" -> {
                // Only callingStep is notified here. No screen is passed to willStartOnScreen, because
                // the SDK shows its own UI.
                callingStep(AccountScreen.LAUNCH_SUMSUB)
                viewModelScope.launch {
                    openAccountInteractor.getSumSubToken().handleResponse(
                        onSuccess = { entity ->
                            requestActivity.value = object : RequestActivity {
                                override fun onResume(activity: Activity) {
                                    val token = entity.token

                                    // This reloads the steps after the SDK reports progress and
                                    // shows the first step of the new list.
                                    fun nextStepAfter() {
                                        viewModelScope.launch {
                                            openAccountInteractor.getNextCreationStep().handleResponse(
                                                onSuccess = {
                                                    setSteps(it.steps)
                                                    next(willStartOnScreen = willStartOnScreen)
                                                }
                                            )
                                        }
                                    }

                                    // Each call to onResume launches a new SDK session with the
                                    // token fetched earlier.
                                    viewModelScope.launch {
                                        val locale = Locale.getDefault()
                                        Timber.d("launchSumSub // locale = $locale")
                                        SNSMobileSDK.Builder(activity)
                                            .withLocale(locale)
                                            .withTheme(R.style.Theme_SNSCore_Brockstock)
                                            .withAccessToken(token, onTokenExpiration = object : TokenExpirationHandler {
                                                // This blocks the calling thread until a fresh token
                                                // arrives. Any non-success response returns null.
                                                override fun onTokenExpired(): String? = runBlocking {
                                                    when (val response = openAccountInteractor.getSumSubToken()) {
                                                        is NetworkResponse.Success -> response.body.token
                                                        else -> null
                                                    }
                                                }
                                            })
                                            .withHandlers(onStateChanged = { newState: SNSSDKState, _: SNSSDKState ->
                                                if (newState is SNSSDKState.Pending || newState is SNSSDKState.Approved) {
                                                    // Only the Pending and Approved states move the flow
                                                    // on. The previous state is ignored.
                                                    nextStepAfter()
                                                }
                                            })
                                            .build()
                                            .launch()
                                    }

                                }
                            }
                        }
                    )
                }
            }
            "processing" -> {
                callingStep(AccountScreen.PROCESSING)
                willStartOnScreen(AccountScreen.PROCESSING)
            }
            "invalidDocuments" -> {
                callingStep(AccountScreen.INVALID_DOCUMENTS)
                willStartOnScreen(AccountScreen.INVALID_DOCUMENTS)
            }
            "questionnaire" -> {
                callingStep(AccountScreen.QUESTIONNAIRE)
                willStartOnScreen(AccountScreen.QUESTIONNAIRE)
            }
            "applicationDeclined" -> {
                callingStep(AccountScreen.APPLICATION_DECLINED)
                willStartOnScreen(AccountScreen.APPLICATION_DECLINED)
            }
        }
    }

    /**
     * Callers implement this to receive the Activity needed to start the identity SDK.
     */
    fun interface RequestActivity {
        fun onResume(activity: Activity)
    }
}
