/*
 * Answers AuthApi calls from JSON files bundled in the app's assets instead of a server. Most
 * methods first wait a random 250–999 ms. They then read their asset on the IO dispatcher, parse
 * it with the injected Gson and return it as NetworkResponse.Success with status 200. The request
 * contents are ignored except for two values, SMS code "0004" and PIN "0003", which return a 422
 * ServerError. No state is shared between calls beyond the context and Gson.
 */
package com.dalneza.brokstock.data.api

import android.content.Context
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
import com.dalneza.brokstock.domain.entity.SupportContactsEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.haroldadmin.cnradapter.NetworkResponse
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.random.Random
import timber.log.Timber

class AuthMockApi(private val context: Context, private val gson: Gson) : AuthApi {

    override suspend fun checkDocument(entity: CheckDocumentRequestEntity): NetworkResponse<CheckDocumentEntity, CheckDocumentError> {
        // nextLong's upper bound is exclusive, so the delay is between 250 and 999 ms.
        delay(Random.nextLong(250, 1000))
        Timber.d("Use mock API file: check_document.json")

        // The blocking asset read runs on Dispatchers.IO, and use closes the reader even if
        // readText throws.
        val json = withContext(Dispatchers.IO) {
            context.assets.open("check_document.json").bufferedReader().use { it.readText() }
        }
        // The anonymous TypeToken subclass captures the target type. A missing asset or malformed
        // JSON throws here and reaches the caller as an exception, not as an error response.
        val data = gson.fromJson<CheckDocumentEntity>(json, object : TypeToken<CheckDocumentEntity>() {}.type)
        // The headers are null and the code is HTTP 200, so callers see an ordinary successful
        // response.
        return NetworkResponse.Success(data, null, HttpURLConnection.HTTP_OK)
    }

    override suspend fun checkSmsCode(entity: CheckSmsCodeRequestEntity): NetworkResponse<CheckSmsCodeAuthEntity, CheckSmsCodeError> {
        delay(Random.nextLong(250, 1000))
        // Only the exact code "0004" yields this error: CheckSmsCodeError(4) with status 422 and
        // no headers. Any other code, such as "1234", falls through to the success file.
        if (entity.smsCode == "0004") return NetworkResponse.ServerError(CheckSmsCodeError(4), 422, null)

        Timber.d("Use mock API file: check_sms_code_auth.json")

        val json = withContext(Dispatchers.IO) {
            context.assets.open("check_sms_code_auth.json").bufferedReader().use { it.readText() }
        }
        val data = gson.fromJson<CheckSmsCodeAuthEntity>(json, object : TypeToken<CheckSmsCodeAuthEntity>() {}.type)
        return NetworkResponse.Success(data, null, HttpURLConnection.HTTP_OK)
    }

    override suspend fun checkPassword(entity: CheckPasswordRequestEntity): NetworkResponse<CheckPasswordEntity, CheckPasswordError> {
        delay(Random.nextLong(250, 1000))
        Timber.d("Use mock API file: check_password.json")

        val json = withContext(Dispatchers.IO) {
            context.assets.open("check_password.json").bufferedReader().use { it.readText() }
        }
        val data = gson.fromJson<CheckPasswordEntity>(json, object : TypeToken<CheckPasswordEntity>() {}.type)
        return NetworkResponse.Success(data, null, HttpURLConnection.HTTP_OK)
    }

    /**
     * No asset is read and the request is ignored; the reply is Unit with HTTP 204 No Content.
     */
    override suspend fun sendSmsCode(entity: SendSmsCodeRequestEntity): NetworkResponse<Unit, SendSmsCodeError> {
        delay(Random.nextLong(250, 1000))
        return NetworkResponse.Success(Unit, null, HttpURLConnection.HTTP_NO_CONTENT)
    }

    override suspend fun authByPin(entity: AuthPinRequestEntity): NetworkResponse<AuthEntity, AuthError> {
        // Unlike the other methods, this one has no delay. The PIN "0003" returns AuthError(3)
        // with 422 at once, and every other PIN is answered from the success file.
        if (entity.pin == "0003") return NetworkResponse.ServerError(AuthError(3), 422, null)

        Timber.d("Use mock API file: auth.json")
        val json = withContext(Dispatchers.IO) {
            context.assets.open("auth.json").bufferedReader().use { it.readText() }
        }
        val data = gson.fromJson<AuthEntity>(json, object : TypeToken<AuthEntity>() {}.type)
        return NetworkResponse.Success(data, null, HttpURLConnection.HTTP_OK)
    }

    /**
     * The error type is Unit, so this call carries no typed error body.
     */
    override suspend fun getSupportContacts(): NetworkResponse<SupportContactsEntity, Unit> {
        delay(Random.nextLong(250, 1000))
        Timber.d("Use mock API file: support_contacts.json")
        val json = withContext(Dispatchers.IO) {
            context.assets.open("support_contacts.json").bufferedReader().use { it.readText() }
        }
        val data = gson.fromJson<SupportContactsEntity>(json, object : TypeToken<SupportContactsEntity>() {}.type)
        return NetworkResponse.Success(data, null, HttpURLConnection.HTTP_OK)
    }
}
