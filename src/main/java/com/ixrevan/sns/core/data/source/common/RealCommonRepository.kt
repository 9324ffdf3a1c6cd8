package com.ixrevan.sns.core.data.source.common

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.ixrevan.sns.core.data.model.AppConfig
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.core.data.model.SNSSDKState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

internal class RealCommonRepository(
    private val onStateChanged: ((SNSSDKState, SNSSDKState) -> Unit)?,
    private val client: OkHttpClient,
    private val apiUrl: HttpUrl,
    private val gson: Gson,
    private val accessToken: () -> String,
) : CommonRepository {

    @Volatile
    private var state: SNSSDKState = SNSSDKState.Initial

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun getSDKState(): SNSSDKState = state

    override fun setSDKState(state: SNSSDKState) {
        val previous = synchronized(this) {
            val previous = this.state
            if (previous == state) return
            this.state = state
            previous
        }
        mainHandler.post { onStateChanged?.invoke(state, previous) }
    }

    private val configs = HashMap<String?, AppConfig>()

    override suspend fun getConfig(flowName: String?, force: Boolean): AppConfig {
        if (!force) configs[flowName]?.let { return it }
        return get("resources/sdk/config", "flow" to flowName, type = AppConfig::class.java).also { configs[flowName] = it }
    }

    override suspend fun getClientIntegrationSettings(): Map<*, *>? =
        get("resources/sdk/integration-settings", type = Map::class.java)

    private val applicants = HashMap<String, Applicant>()

    override suspend fun getApplicantById(applicantId: String, force: Boolean): Applicant {
        if (!force) applicants[applicantId]?.let { return it }
        return get("resources/sdk/applicants/$applicantId", type = Applicant::class.java).also { applicants[applicantId] = it }
    }

    override suspend fun getAgreement(): String =
        get("resources/sdk/agreement", type = JsonObject::class.java).get("text").asString

    override suspend fun acceptAgreement(applicantId: String) = withContext(Dispatchers.IO) {
        val request = Request.Builder().url(apiUrl.resolve("resources/sdk/applicants/$applicantId/agreement")!!)
            .header("Authorization", "Bearer ${accessToken()}")
            .post(ByteArray(0).toRequestBody(null))
            .build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw SNSException.Api(response.code, response.message)
        }
    }

    override suspend fun getStringResources(language: String): Map<String, Any?> =
        gson.fromJson<Map<String, Any?>>(get("resources/sdk/strings", "lang" to language, type = JsonObject::class.java),
            object : TypeToken<Map<String, Any?>>() {}.type)

    private suspend fun <T> get(path: String, vararg query: Pair<String, String?>, type: Class<T>): T = withContext(Dispatchers.IO) {
        val url = apiUrl.resolve(path)!!.newBuilder()
            .apply { query.forEach { (name, value) -> if (value != null) addQueryParameter(name, value) } }
            .build()
        val request = Request.Builder().url(url).header("Authorization", "Bearer ${accessToken()}").build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw SNSException.Api(response.code, response.message)
            gson.fromJson(response.body!!.charStream(), type)
        }
    }
}
