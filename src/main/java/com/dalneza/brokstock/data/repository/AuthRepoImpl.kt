/*
 * Wraps an authentication API for a login flow and returns each NetworkResponse to the caller
 * unchanged. Requests are built from the caller's values, and some also carry the id from
 * FirebaseIdProvider. On a Success, the PIN, document, password and SMS-code checks pass the
 * returned token to the shared ServiceInterceptor through setSessionToken. Sending an SMS code
 * instead stores the phone number and send time in the "auth" shared preferences. Error and
 * failure responses cause no side effects.
 */
package com.dalneza.brokstock.data.repository

import android.content.Context
import com.dalneza.brokstock.data.FirebaseIdProvider
import com.dalneza.brokstock.data.api.AuthApi
import com.dalneza.brokstock.data.network.ServiceInterceptor
import com.dalneza.brokstock.domain.entity.AuthEntity
import com.dalneza.brokstock.domain.entity.AuthError
import com.dalneza.brokstock.domain.entity.AuthPinRequestEntity
import com.dalneza.brokstock.domain.entity.CheckDocumentEntity
import com.dalneza.brokstock.domain.entity.CheckDocumentError
import com.dalneza.brokstock.domain.entity.CheckDocumentRequestEntity
import com.dalneza.brokstock.domain.entity.CheckPasswordEntity
import com.dalneza.brokstock.domain.entity.CheckPasswordError
import com.dalneza.brokstock.domain.entity.CheckPasswordRequestEntity
import com.dalneza.brokstock.domain.entity.CheckSmsCodeAuthEntity
import com.dalneza.brokstock.domain.entity.CheckSmsCodeError
import com.dalneza.brokstock.domain.entity.CheckSmsCodeRequestEntity
import com.dalneza.brokstock.domain.entity.SendSmsCodeError
import com.dalneza.brokstock.domain.entity.SendSmsCodeRequestEntity
import com.dalneza.brokstock.domain.repository.AuthRepo
import com.haroldadmin.cnradapter.NetworkResponse

/**
 * Keeps no state of its own: each call reads the device id or writes to the interceptor or
 * preferences at that moment.
 */
class AuthRepoImpl(
    val context: Context,
    val authApi: AuthApi,
    private val serviceInterceptor: ServiceInterceptor,
    private val deviceIdProvider: FirebaseIdProvider
) : AuthRepo {
    /**
     * Only a Success triggers setSessionToken, so a wrong PIN or a network failure leaves whatever
     * token the interceptor already had.
     */
    suspend fun authByPin(pin: String, phone: String): NetworkResponse<AuthEntity, AuthError> =
        authApi.authByPin(AuthPinRequestEntity(phoneNumber = phone, deviceId = deviceIdProvider.getId(), pin = pin))
            .also { response ->
                if (response is NetworkResponse.Success) {
                    serviceInterceptor.setSessionToken(response.body.token)
                }
            }

    suspend fun checkDocument(
        document: String,
        smsCode: String,
        customerId: String
    ): NetworkResponse<CheckDocumentEntity, CheckDocumentError> =
        authApi.checkDocument(
            CheckDocumentRequestEntity(
                document = document,
                smsCode = smsCode,
                customerId = customerId
            )
        ).also { response ->
            if (response is NetworkResponse.Success) {
                // A successful document check replaces the session token, just as authByPin does.
                serviceInterceptor.setSessionToken(response.body.token)
            }
        }

    suspend fun checkPassword(
        password: String,
        smsCode: String,
        customerId: String
    ): NetworkResponse<CheckPasswordEntity, CheckPasswordError> =
        authApi.checkPassword(
            CheckPasswordRequestEntity(
                password = password,
                smsCode = smsCode,
                customerId = customerId
            )
        ).also { response ->
            if (response is NetworkResponse.Success) {
                // The token is replaced only on Success, so a failed password check keeps the
                // earlier token in place.
                serviceInterceptor.setSessionToken(response.body.token)
            }
        }

    /**
     * The user's code travels in the request's smsCode field.
     */
    suspend fun checkSmsCode(
        phoneNumber: String,
        code: String
    ): NetworkResponse<CheckSmsCodeAuthEntity, CheckSmsCodeError> =
        authApi.checkSmsCode(
            CheckSmsCodeRequestEntity(
                phoneNumber = phoneNumber,
                smsCode = code,
                deviceId = deviceIdProvider.getId()
            )
        ).also { response ->
            if (response is NetworkResponse.Success) {
                // The token is nullable here, so a Success whose body has no token leaves the
                // interceptor's current token unchanged.
                response.body.token?.apply { serviceInterceptor.setSessionToken(this) }
            }
        }

    /**
     * The response body is Unit, so there is no token to set, and only the preferences are updated
     * on Success.
     */
    suspend fun sendSmsCode(phoneNumber: String): NetworkResponse<Unit, SendSmsCodeError> =
        authApi.sendSmsCode(SendSmsCodeRequestEntity(phoneNumber = phoneNumber, deviceId = deviceIdProvider.getId()))
            .also { response ->
                if (response is NetworkResponse.Success) {
                    // Remember which number the code went to and when it was sent
                    val currentTimeMillis = System.currentTimeMillis()
                    // apply writes asynchronously. A repeat send overwrites both keys, so after
                    // sending to one number and then another, only the second number and its time
                    // remain.
                    context.getSharedPreferences("auth", Context.MODE_PRIVATE)
                        .edit()
                        .putString("sms_code_phone_number", phoneNumber)
                        .putLong("sms_code_timestamp", currentTimeMillis)
                        .apply()
                }
            }
}
