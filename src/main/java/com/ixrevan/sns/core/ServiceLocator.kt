package com.ixrevan.sns.core

import android.content.Context
import com.google.gson.Gson
import com.ixrevan.sns.core.data.model.Session
import com.ixrevan.sns.core.data.source.applicant.ApplicantRepository
import com.ixrevan.sns.core.data.source.applicant.RealApplicantRepository
import com.ixrevan.sns.core.data.source.common.CommonRepository
import com.ixrevan.sns.core.data.source.common.RealCommonRepository
import com.ixrevan.sns.core.data.source.log.LogRepository
import com.ixrevan.sns.core.data.source.log.LogService
import com.ixrevan.sns.core.data.source.log.RealLogRepository
import com.ixrevan.sns.core.data.source.resources.StringResourceRepository
import com.ixrevan.sns.core.data.source.settings.RealSettingsRepository
import com.ixrevan.sns.core.data.source.settings.SettingsRepository
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds what the SDK's screens and use cases share for one launch.
 */
class ServiceLocator internal constructor(context: Context, sdk: SNSMobileSDK.SDK) {

    internal val session = Session(sdk.accessToken, sdk.locale)

    internal val gson = Gson()

    /** On a refused token (401) asks the host for a new one once and repeats the request with it. */
    internal val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .authenticator { _, response ->
            val refused = response.request.header("Authorization")
            val token = if (response.priorResponse == null) sdk.onTokenExpiration?.onTokenExpired() else null
            if (token == null || "Bearer $token" == refused) {
                null
            } else {
                session.accessToken = token
                response.request.newBuilder().header("Authorization", "Bearer $token").build()
            }
        }
        .build()

    internal val stringResourceRepository = StringResourceRepository(context)

    internal val settingsRepository: SettingsRepository =
        RealSettingsRepository(context.getSharedPreferences("sns_settings", Context.MODE_PRIVATE))

    internal val commonRepository: CommonRepository =
        RealCommonRepository(sdk.onStateChanged, okHttpClient, SNSMobileSDK.apiUrl.toHttpUrl(), gson) { session.accessToken }

    internal val applicantRepository: ApplicantRepository =
        RealApplicantRepository(okHttpClient, SNSMobileSDK.apiUrl.toHttpUrl(), gson) { session.accessToken }

    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(SNSMobileSDK.apiUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()

    internal val logRepository: LogRepository = RealLogRepository(retrofit.create(LogService::class.java))
}
