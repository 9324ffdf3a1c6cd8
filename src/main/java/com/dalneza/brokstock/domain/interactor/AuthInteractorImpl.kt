/*
 * Implements AuthInteractor by splitting the work across three repositories. The network steps go
 * to AuthRepoImpl, which is cast from the injected AuthRepo; PIN and fingerprint settings go to
 * PincodeRepo; and the stored phone number comes from ClientRepo. authByPin joins the PIN with
 * that phone number. getLastSendSmsRequestData reads the last SMS request straight from the "auth"
 * shared preferences through the repo's context. If the repo is not an AuthRepoImpl, every method
 * that casts it throws ClassCastException.
 */
package com.dalneza.brokstock.domain.interactor

import android.content.Context
import android.content.SharedPreferences
import com.dalneza.brokstock.data.repository.AuthRepoImpl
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
import com.dalneza.brokstock.domain.repository.AuthRepo
import com.dalneza.brokstock.domain.repository.ClientRepo
import com.dalneza.brokstock.domain.repository.PincodeRepo
import com.haroldadmin.cnradapter.NetworkResponse

class AuthInteractorImpl(
    private val repo: AuthRepo,
    private val clientRepo: ClientRepo,
    private val pincodeRepo: PincodeRepo
) : AuthInteractor {

    override suspend fun sendSmsCode(phoneNumber: String): NetworkResponse<Unit, SendSmsCodeError> {
        return (repo as AuthRepoImpl).sendSmsCode(phoneNumber)
    }

    override suspend fun checkSmsCode(
        phoneNumber: String,
        code: String
    ): NetworkResponse<CheckSmsCodeAuthEntity, CheckSmsCodeError> {
        return (repo as AuthRepoImpl).checkSmsCode(phoneNumber, code)
    }

    override suspend fun checkDocument(
        documentType: String,
        documentNumber: String,
        documentData: String
    ): NetworkResponse<CheckDocumentEntity, CheckDocumentError> {
        return (repo as AuthRepoImpl).checkDocument(documentType, documentNumber, documentData)
    }

    override suspend fun checkPassword(
        code: String,
        password: String,
        otp: String
    ): NetworkResponse<CheckPasswordEntity, CheckPasswordError> {
        return (repo as AuthRepoImpl).checkPassword(code, password, otp)
    }

    override suspend fun authByPin(pin: String): NetworkResponse<AuthEntity, AuthError> {
        // When ClientRepo has no phone number, an empty string is passed instead, so the request
        // is still made.
        return (repo as AuthRepoImpl).authByPin(
            pin,
            clientRepo.getPhoneNumber() ?: ""
        )
    }

    override fun getPin(): String? {
        return pincodeRepo.getPin()
    }

    override fun deletePinAuth() {
        // The PIN is removed and the fingerprint button is switched off in the same call, so no
        // fingerprint-button setting outlives the PIN.
        pincodeRepo.deletePin()
        pincodeRepo.useFingerprintButton(false)
    }

    override fun useFingerprintButton(): Boolean {
        return pincodeRepo.useFingerprintButton()
    }

    override fun getLastSendSmsRequestData(): SendSmsRequestData? {
        val authRepo = repo as AuthRepoImpl
        // Both values come from the private "auth" preferences file, under the keys
        // sms_code_phone_number and sms_code_timestamp.
        val sharedPreferences: SharedPreferences = authRepo.context.getSharedPreferences("auth", Context.MODE_PRIVATE)
        val phoneNumber = sharedPreferences.getString("sms_code_phone_number", null)
        // A zero timestamp means no SMS request has been stored
        val timestamp = authRepo.context.getSharedPreferences("auth", Context.MODE_PRIVATE)
            .getLong("sms_code_timestamp", 0L)
            .takeIf { it != 0L }
        // Both values must be present. For example, a stored phone number with timestamp 0 yields
        // null, and so does a timestamp with no phone number.
        return if (phoneNumber != null && timestamp != null) {
            SendSmsRequestData(phoneNumber, timestamp)
        } else {
            null
        }
    }

    override suspend fun getSupportContacts(): NetworkResponse<SupportContactsEntity, Unit> {
        // This goes to the repo's authApi directly rather than through a repo method.
        return (repo as AuthRepoImpl).authApi.getSupportContacts()
    }
}
