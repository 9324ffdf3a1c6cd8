/*
 * Fakes the account REST calls with canned results. Settings are parsed from a bundled asset after
 * a random delay, every update fails, and every deposit succeeds.
 */
package com.dalneza.brokstock.data.api

import android.content.Context
import com.dalneza.brokstock.domain.entity.AccountSettingsEntity
import com.dalneza.brokstock.domain.entity.DepositDemoAccountRequestEntity
import com.dalneza.brokstock.domain.entity.ErrorEntity
import com.dalneza.brokstock.domain.entity.UpdateAccountEntity
import com.dalneza.brokstock.domain.entity.UpdateAccountSettingsErrorEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.haroldadmin.cnradapter.NetworkResponse
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.random.Random
import timber.log.Timber

internal class AccountMockApi(
	private val context: Context,
	private val gson: Gson
) : AccountApi {

	override suspend fun getAccountSettings(accountId: Long): NetworkResponse<AccountSettingsEntity, Any> {
		delay(Random.nextLong(250, 750))
		val filename = "account_settings.json"
		Timber.d("Use mock API file: $filename")
		// The asset is read on the IO dispatcher, and a missing file makes open throw an
		// IOException.
		val response: String = withContext(Dispatchers.IO) {
			context.assets.open(filename).bufferedReader().use { it.readText() }
		}

		// The TypeToken gives Gson the target type. The parsed object is returned as HTTP 200 with
		// no raw response attached.
		val result = gson.fromJson<AccountSettingsEntity>(response, object : TypeToken<AccountSettingsEntity>() {}.type)
		return NetworkResponse.Success(result, null, HttpURLConnection.HTTP_OK)
	}

	override suspend fun updateAccount(data: UpdateAccountEntity): NetworkResponse<Unit, UpdateAccountSettingsErrorEntity> {
		delay(Random.nextLong(250, 750))
		// Every update is answered with HTTP 422 and error code 3, whatever the request holds.
		return NetworkResponse.ServerError(
			UpdateAccountSettingsErrorEntity(3),
			422,
			null
		)
	}

	override suspend fun depositDemoAccount(data: DepositDemoAccountRequestEntity): NetworkResponse<Any, ErrorEntity> {
		// Returns at once, without the simulated delay the other calls use.
		return NetworkResponse.Success("OK", null, HttpURLConnection.HTTP_OK)
	}
}
