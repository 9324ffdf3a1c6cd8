/*
 * Stands in for the account-opening API by answering with canned data after a random delay,
 * without any network call. Most read methods load a JSON asset through readJsonFile, which parses
 * it with Gson into the caller's declared result type. Write methods return an empty success with
 * HTTP 204. The promo call fails about half the time, the token is random, and account creation
 * returns a server error on every call. No state is kept between calls, so they can be made in any
 * order.
 */
package com.dalneza.brokstock.data.api

import android.content.Context
import com.dalneza.brokstock.domain.entity.AccountCreationPromoEntity
import com.dalneza.brokstock.domain.entity.AddressFieldsEntity
import com.dalneza.brokstock.domain.entity.AddressFieldsPostEntity
import com.dalneza.brokstock.domain.entity.AddressSearchEntity
import com.dalneza.brokstock.domain.entity.CreateAccountError
import com.dalneza.brokstock.domain.entity.CreateAccountRequestEntity
import com.dalneza.brokstock.domain.entity.ErrorEntity
import com.dalneza.brokstock.domain.entity.FieldsEntity
import com.dalneza.brokstock.domain.entity.NextCreationStepEntity
import com.dalneza.brokstock.domain.entity.SetApplicantFormRequestEntity
import com.dalneza.brokstock.domain.entity.SumSubTokenEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.haroldadmin.cnradapter.NetworkResponse
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.random.Random
import timber.log.Timber

class OpenAccountMockApi(
    private val context: Context,
    private val gson: Gson
) : OpenAccountApi {

    override suspend fun getNextCreationStep()
    : NetworkResponse<NextCreationStepEntity, ErrorEntity> {
        // The delay is drawn from 250 up to but not including 750 ms; every method suspends like
        // this before answering.
        delay(Random.nextLong(250L, 750L))
        return readJsonFile(
            filePath = "next_creation_step_rsa.json",
            successAvailable = true
        )
    }

    override suspend fun getAddress(
        query: String
    ): NetworkResponse<AddressSearchEntity, ErrorEntity> {
        delay(Random.nextLong(250L, 750L))
        return readJsonFile(
            filePath = "address.json",
            successAvailable = true
        )
    }

    override suspend fun getAddressFields(
        params: AddressFieldsEntity
    ): NetworkResponse<FieldsEntity, ErrorEntity> {
        delay(Random.nextLong(250L, 750L))
        return readJsonFile(
            filePath = "address_form_fields.json",
            successAvailable = true
        )
    }

    override suspend fun postAddressFields(
        params: AddressFieldsPostEntity
    ): NetworkResponse<Unit, ErrorEntity> {
        delay(Random.nextLong(250L, 750L))
        return NetworkResponse.Success(Unit, null, HttpURLConnection.HTTP_NO_CONTENT)
    }

    override suspend fun getAccountCreationPromo(
    ): NetworkResponse<AccountCreationPromoEntity, ErrorEntity> {
        // The coin flip passed as successAvailable sends roughly half the calls into
        // readJsonFile's 500 error branch, after a longer 750 to 2000 ms wait.
        delay(Random.nextLong(750L, 2000L))
        return readJsonFile(
            filePath = "account_creation_promo.json",
            successAvailable = Random.nextBoolean()
        )
    }

    override suspend fun getSumSubToken(
    ): NetworkResponse<SumSubTokenEntity, ErrorEntity> {
        delay(Random.nextLong(250L, 750L))
        // The token is a random number from 0 to 999998 turned into a string, so two calls usually
        // differ.
        return Random.nextLong(999999L).let { randomToken ->
            NetworkResponse.Success(SumSubTokenEntity(randomToken.toString()), null, HttpURLConnection.HTTP_OK)
        }
    }

    override suspend fun setApplicantFormData(
        params: SetApplicantFormRequestEntity
    ): NetworkResponse<Unit, ErrorEntity> {
        delay(Random.nextLong(250L, 750L))
        return NetworkResponse.Success(Unit, null, HttpURLConnection.HTTP_NO_CONTENT)
    }

    override suspend fun createAccount(
        params: CreateAccountRequestEntity
    ): NetworkResponse<Unit, CreateAccountError> {
        delay(Random.nextLong(250L, 750L))
        // The result is the same whatever params hold: a ServerError with code 41 and HTTP 504.
        return NetworkResponse.ServerError(CreateAccountError(41, null), HttpURLConnection.HTTP_GATEWAY_TIMEOUT, null)
    }

    // Reads a mocked response body from the app assets, or fails with a server error
    private suspend inline fun <reified T : Any> readJsonFile(
        filePath: String,
        successAvailable: Boolean
    ): NetworkResponse<T, ErrorEntity> {
        // This check runs before any asset is opened, so a failing call does no I/O and logs
        // nothing.
        if (!successAvailable) {
            return NetworkResponse.ServerError(
                ErrorEntity(500),
                HttpURLConnection.HTTP_INTERNAL_ERROR,
                null
            )
        }
        Timber.d("Use mock API file: $filePath")
        val json = withContext(Dispatchers.IO) {
            // The asset read runs on the IO dispatcher. A missing file throws IOException out of
            // the call instead of turning into an error response.
            context.assets.open(filePath).bufferedReader().use { it.readText() }
        }
        // The anonymous TypeToken captures the reified T, including generic arguments, so Gson
        // builds the right type. Malformed JSON throws instead of returning an error.
        val data = gson.fromJson<T>(json, object : TypeToken<T>() {}.type)
        return NetworkResponse.Success(data, null, HttpURLConnection.HTTP_OK)
    }
}
