/*
 * Sends an identity document, together with the SMS code and customer id already held here, to the
 * auth interactor and reacts to the result. On success it maps the entity to a model and records
 * the customer id with both analytics and Adjust. It logs a registration or an authentication
 * event, then goes to password setup if a phone number is set. On an incorrect-document error it
 * either opens the attempts-exceeded dialog or emits the number of attempts left. The screen must
 * fill the SMS code and customer id before calling checkDocument, or the call does nothing.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.domain.entity.CheckDocumentError
import com.dalneza.brokstock.presentation.fragment.IdentityVerificationFragmentDirections

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.entity.CheckDocumentEntity
import com.dalneza.brokstock.domain.interactor.AuthInteractor
import com.dalneza.brokstock.presentation.AdjustManager
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.base.handleResponse
import com.dalneza.brokstock.presentation.fragment.`IdentityVerificationFragmentDirections$ActionIdentityVerificationFragmentToSetPasswordFragment` as ActionIdentityVerificationFragmentToSetPasswordFragment
import com.dalneza.brokstock.presentation.model.CheckDocumentModel
import com.dalneza.brokstock.utility.Mapper
import com.dalneza.brokstock.utility.SingleLiveEvent
import kotlinx.coroutines.launch
import timber.log.Timber

class IdentityVerificationViewModel(
    private val authInteractor: AuthInteractor,
    private val mapper: Mapper<CheckDocumentEntity, CheckDocumentModel>,
    private val analyticsManager: AnalyticsManager,
    private val adjustManager: AdjustManager
) : BaseViewModel() {

    val _phoneNumber by lazy { MutableLiveData<String>() }
    val _smsCode by lazy { MutableLiveData<String>() }
    val _customerId by lazy { MutableLiveData<String>() }
    val _documentLength by lazy { MutableLiveData<Int>() }
    val _documentMaxAttempts by lazy { MutableLiveData<Int>() }

    /**
     * Carries the attempts left after a rejected document; it is nullable because the error's
     * attemptsLeft may be null.
     */
    val _documentErrorEvent by lazy { SingleLiveEvent<Int?>() }

    val _isLoading by lazy { MutableLiveData<Boolean>(false) }

    fun checkDocument(document: String) {
        Timber.d("checkDocument - %s", document)
        // If the SMS code or customer id is unset, the method returns before turning loading on,
        // so nothing visible happens.
        val smsCode = _smsCode.value ?: return
        val customerId = _customerId.value ?: return
        // Turned off again at the end of the coroutine, once handleResponse has returned.
        _isLoading.value = true
        viewModelScope.launch {
            val response = authInteractor.checkDocument(document, smsCode, customerId)
            handleResponse(response,
                doOnSuccess = { entity ->
                    val model = mapper.map(entity)
                    Timber.d("checkPasswordSuccess - %s", model)
                    val adjustParam = AdjustManager.ParamName.USER_ID to model.customerId
                    analyticsManager.setCustomerId(model.customerId)
                    adjustManager.setUserId(model.customerId)
                    if (model.isNewCustomer) {
                        // New customers get the registration events and existing ones get the auth
                        // events; both Adjust events carry the same user id parameter.
                        analyticsManager.logEvent(AnalyticsManager.EventName.REG_SUCCESS)
                        adjustManager.trackEvent(
                            AdjustManager.EventName.ADJUST_REG_SUCCESS,
                            adjustParam
                        )
                    } else {
                        analyticsManager.logEvent(AnalyticsManager.EventName.AUTH_SUCCESS)
                        adjustManager.trackEvent(
                            AdjustManager.EventName.ADJUST_AUTH_SUCCESS,
                            adjustParam
                        )
                    }
                    _phoneNumber.value?.also {
                        // Navigation happens only when a phone number has been set; the second
                        // argument of the action is passed as null.
                        navigate(
                            ActionIdentityVerificationFragmentToSetPasswordFragment(
                                it,
                                null
                            )
                        )
                    }
                },
                doOnError = { error ->
                    Timber.d("handleCheckPasswordError - %s", error)
                    when (error.code) {
                        CheckDocumentError.CODE_INCORRECT_DOCUMENT_DATA -> {
                            // attemptsLeft 0 or below opens the dialog. 2 emits 2 through the
                            // error event. Null makes the let yield null, which is not true, so
                            // null is emitted as well.
                            if (error.attemptsLeft?.let { it <= 0 } == true) {
                                Timber.d("navigateToAttemptsExceed")
                                navigate(ActionOnlyNavDirections(R.id.action_identityVerificationFragment_to_identityVerifyAttemptsExceedDialog))
                            } else {
                                _documentErrorEvent.value = error.attemptsLeft
                            }
                            // The lambda yields true for the incorrect-document code and false for
                            // every other code; that result goes back to handleResponse.
                            true
                        }
                        else -> {
                            false
                        }
                    }
                }
            )
            _isLoading.value = false
        }
    }

}
