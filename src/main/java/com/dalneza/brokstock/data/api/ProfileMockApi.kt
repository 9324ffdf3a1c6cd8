/*
 * Stands in for the profile API without a network: each call waits a random 250 to 999 ms, then
 * returns a successful response built on the device. Customer info and contacts are parsed with
 * Gson from bundled asset files, and the about-us URL comes from an inline JSON string. The
 * password and PIN calls ignore their input. No state is shared beyond the injected context and
 * Gson.
 */
package com.dalneza.brokstock.data.api

import android.content.Context
import com.dalneza.brokstock.domain.entity.AboutUsUrlEntity
import com.dalneza.brokstock.domain.entity.ContactsEntity
import com.dalneza.brokstock.domain.entity.CustomerInfoEntity
import com.dalneza.brokstock.domain.entity.SetPasswordError
import com.dalneza.brokstock.domain.entity.SetPasswordRequestEntity
import com.dalneza.brokstock.domain.entity.SetPinError
import com.dalneza.brokstock.domain.entity.SetPinRequestEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.haroldadmin.cnradapter.NetworkResponse
import java.net.HttpURLConnection
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber

class ProfileMockApi(
    private val context: Context,
    private val gson: Gson,
) : ProfileApi {

    override suspend fun getCustomerInfo(): NetworkResponse<CustomerInfoEntity, Unit> {
        // The upper bound of nextLong is exclusive, so the simulated latency falls between 250 and
        // 999 ms.
        delay(Random.nextLong(250, 1000))

        val fileName = "customer_info.json"
        Timber.d("Use mock API file: $fileName")

        // Reading the asset blocks, so it moves to the IO dispatcher. The use block closes the
        // reader even if reading throws, and an open or read failure propagates as an exception
        // rather than an error response.
        val json = withContext(Dispatchers.IO) {
            context.assets.open(fileName).bufferedReader().use { it.readText() }
        }
        // The anonymous TypeToken subclass keeps the full generic type for Gson. The response then
        // carries no headers and status 200.
        val type = object : TypeToken<CustomerInfoEntity>() {}.type

        return NetworkResponse.Success(gson.fromJson(json, type), null, HttpURLConnection.HTTP_OK)
    }

    override suspend fun getAboutUsUrl(systemTheme: String): NetworkResponse<AboutUsUrlEntity, Unit> {
        delay(Random.nextLong(250, 1000))

        // The theme is pasted into both the JSON and the URL as is; for example, "dark" yields a
        // url ending in theme=dark.
        val json =
            "{\"url\":\"https://broker.example/en/company/webview/?app=mobile&theme=$systemTheme\"}"
        val type = object : TypeToken<AboutUsUrlEntity>() {}.type

        return NetworkResponse.Success(gson.fromJson(json, type), null, HttpURLConnection.HTTP_OK)
    }

    override suspend fun getContacts(): NetworkResponse<ContactsEntity, Unit> {
        delay(Random.nextLong(250, 1000))

        val fileName = "contacts.json"
        Timber.d("Use mock API file: $fileName")

        val json = withContext(Dispatchers.IO) {
            context.assets.open(fileName).bufferedReader().use { it.readText() }
        }
        val type = object : TypeToken<ContactsEntity>() {}.type

        return NetworkResponse.Success(gson.fromJson(json, type), null, HttpURLConnection.HTTP_OK)
    }

    override suspend fun setPassword(param: SetPasswordRequestEntity): NetworkResponse<Unit, SetPasswordError> {
        delay(Random.nextLong(250, 1000))
        // The request is discarded and SetPasswordError is never produced; success is reported as
        // 204 with a Unit body.
        return NetworkResponse.Success(Unit, null, HttpURLConnection.HTTP_NO_CONTENT)
    }

    override suspend fun setPin(param: SetPinRequestEntity): NetworkResponse<Unit, SetPinError> {
        delay(Random.nextLong(250, 1000))
        // Unlike setPassword, success here is reported as 200.
        return NetworkResponse.Success(Unit, null, HttpURLConnection.HTTP_OK)
    }
}
