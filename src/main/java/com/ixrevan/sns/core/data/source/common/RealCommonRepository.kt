package com.ixrevan.sns.core.data.source.common

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.ixrevan.sns.core.data.model.AppConfig
import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.core.data.model.SNSSDKState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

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

    override suspend fun getConfig(flowName: String?): AppConfig = withContext(Dispatchers.IO) {
        val url = apiUrl.resolve("resources/sdk/config")!!.newBuilder()
            .apply { if (flowName != null) addQueryParameter("flow", flowName) }
            .build()
        val request = Request.Builder().url(url).header("Authorization", "Bearer ${accessToken()}").build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw SNSException.Api(response.code, response.message)
            gson.fromJson(response.body!!.charStream(), AppConfig::class.java)
        }
    }
}
