/*
 * Drives a verification-code screen: one call checks a code the user entered, and the other asks
 * the backend to send a code to an identifier. Each call reads the applicant id from its use
 * case's settings repository, then calls the applicant repository. It turns the outcome into an
 * Either and publishes it to one of two LiveData fields, one for success and one for failure.
 * Checking and sending use separate fields, so observers can tell the two flows apart.
 */
package com.ixrevan.sns.presentation.screen.authVerification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.data.source.applicant.remote.RequestCode
import com.ixrevan.sns.core.data.source.applicant.remote.RequestCodeResponse
import com.ixrevan.sns.core.domain.model.Either
import com.ixrevan.sns.domain.CheckCodeUseCase
import com.ixrevan.sns.domain.RequestCodeUseCase
import com.ixrevan.sns.presentation.screen.base.SNSBaseViewModel
import kotlinx.coroutines.launch

internal class SNSCheckVerificationCodeViewModel(
    val checkCodeUseCase: CheckCodeUseCase,
    val requestCodeUseCase: RequestCodeUseCase,
) : SNSBaseViewModel() {

    lateinit var codeResponse: RequestCodeResponse
    /**
     * Receives any exception from checkCode, including one thrown while reading the applicant id.
     */
    val error = MutableLiveData<Exception>()
    val checkCodeResult = MutableLiveData<RequestCodeResponse>()
    val resendError = MutableLiveData<Exception>()
    val verificationResult = MutableLiveData<RequestCodeResponse>()

    fun checkCode(verificationId: String, code: String) {
        viewModelScope.launch {
            val either = try {
                val applicantId = checkCodeUseCase.settingsRepository.getApplicantId()
                val requestResponse = checkCodeUseCase.applicantRepository.verifyCode(applicantId, verificationId, code)
                Either.Right(requestResponse)
            } catch (e: Exception) {
                Either.Left(e)
            }
            // Setting value directly is allowed here because viewModelScope runs on the main
            // dispatcher.
            when (either) {
                is Either.Left -> error.value = either.a
                is Either.Right -> checkCodeResult.value = either.b
            }
        }
    }

    fun sendVerification(identifierType: String, identifier: String) {
        viewModelScope.launch {
            val either = try {
                val applicantId = requestCodeUseCase.settingsRepository.getApplicantId()
                // The first field is always the literal "applicant"; only the identifier type and
                // identifier come from the caller.
                val request = RequestCode("applicant", identifierType, identifier)
                val requestResponse = requestCodeUseCase.applicantRepository.requestCode(applicantId, request)
                Either.Right(requestResponse)
            } catch (e: Exception) {
                Either.Left(e)
            }
            when (either) {
                is Either.Left -> resendError.value = either.a
                is Either.Right -> verificationResult.value = either.b
            }
        }
    }

}
