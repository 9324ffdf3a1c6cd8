package com.ixrevan.sns.core.data.source.applicant

import com.google.gson.Gson
import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.domain.ApplicantState
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

internal class RealApplicantRepository(
    private val client: OkHttpClient,
    private val apiUrl: HttpUrl,
    private val gson: Gson,
) : ApplicantRepository {

    override fun applicantState(accessToken: String): ApplicantState {
        val request = Request.Builder()
            .url(apiUrl.resolve("resources/sdk/applicant/state")!!)
            .header("Authorization", "Bearer $accessToken")
            .build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw SNSException.Api(response.code, response.message)
            return gson.fromJson(response.body!!.charStream(), ApplicantState::class.java)
        }
    }
}
