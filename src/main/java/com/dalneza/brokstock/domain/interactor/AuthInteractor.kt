/*
 * Declares the authentication steps: sending and checking an SMS code, checking a document and a
 * password, and signing in with a PIN. It also covers local PIN and fingerprint-button settings,
 * the last SMS request and support contacts. The network steps are suspend functions, each
 * returning a NetworkResponse with its own error type. getPin, deletePinAuth, useFingerprintButton
 * and getLastSendSmsRequestData are plain synchronous calls.
 */
package com.dalneza.brokstock.domain.interactor

import com.dalneza.brokstock.domain.entity.AuthEntity
import com.dalneza.brokstock.domain.entity.AuthError
import com.dalneza.brokstock.domain.entity.CheckDocumentEntity
import com.dalneza.brokstock.domain.entity.CheckDocumentError
import com.dalneza.brokstock.domain.entity.CheckPasswordEntity
import com.dalneza.brokstock.domain.entity.CheckPasswordError
import com.dalneza.brokstock.domain.entity.CheckSmsCodeAuthEntity
import com.dalneza.brokstock.domain.entity.CheckSmsCodeError
import com.dalneza.brokstock.domain.entity.SendSmsCodeError
import com.dalneza.brokstock.domain.entity.SendSmsRequestData
import com.dalneza.brokstock.domain.entity.SupportContactsEntity
import com.haroldadmin.cnradapter.NetworkResponse
import java.util.concurrent.TimeUnit

interface AuthInteractor {
    suspend fun sendSmsCode(phoneNumber: String): NetworkResponse<Unit, SendSmsCodeError>

    suspend fun checkSmsCode(phoneNumber: String, code: String): NetworkResponse<CheckSmsCodeAuthEntity, CheckSmsCodeError>

    suspend fun checkDocument(documentType: String, documentNumber: String, documentData: String): NetworkResponse<CheckDocumentEntity, CheckDocumentError>

    suspend fun checkPassword(code: String, password: String, otp: String): NetworkResponse<CheckPasswordEntity, CheckPasswordError>

    suspend fun authByPin(pin: String): NetworkResponse<AuthEntity, AuthError>

    fun getPin(): String?

    fun deletePinAuth()

    fun useFingerprintButton(): Boolean

    /**
     * The result is nullable, so callers must handle the case where no earlier request is
     * recorded.
     */
    fun getLastSendSmsRequestData(): SendSmsRequestData?

    suspend fun getSupportContacts(): NetworkResponse<SupportContactsEntity, Unit>

    companion object {
        // TimeUnit converts 60 seconds to 60000 milliseconds.
        val SEND_SMS_REQUEST_DELAY = TimeUnit.SECONDS.toMillis(60)
    }
}
