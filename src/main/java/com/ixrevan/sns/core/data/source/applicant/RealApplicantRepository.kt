/*
 * Calls the SDK's applicant endpoints over OkHttp and blocks the calling thread on each call.
 * Every request carries a bearer token read afresh from the accessToken provider, except
 * applicantState, which uses the token passed in. JSON answers go through the private get helper,
 * which turns a non-success status into SNSException.Api. Required documents stay cached per
 * applicant until a forced reload or a successful upload.
 */
package com.ixrevan.sns.core.data.source.applicant

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.core.data.source.applicant.remote.RequestCode
import com.ixrevan.sns.core.data.source.applicant.remote.RequestCodeResponse
import com.ixrevan.sns.domain.ApplicantState
import java.io.File
import java.lang.reflect.Type
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

internal class RealApplicantRepository(
    private val client: OkHttpClient,
    private val apiUrl: HttpUrl,
    private val gson: Gson,
    private val accessToken: () -> String,
) : ApplicantRepository {

    /**
     * Last document lists by applicant id, filled by getRequiredDocuments and dropped by
     * uploadDocumentFile.
     */
    private val documents = HashMap<String, List<Document>>()

    override fun applicantState(accessToken: String): ApplicantState =
        get("resources/sdk/applicant/state", accessToken, ApplicantState::class.java)

    override fun getRequiredDocuments(applicantId: String, force: Boolean): List<Document> {
        // Without force, a cached list is returned with no request.
        if (!force) documents[applicantId]?.let { return it }
        // TypeToken keeps the List<Document> element type, which a plain class literal would lose
        // to erasure.
        val type = object : TypeToken<List<Document>>() {}.type
        return get<List<Document>>("resources/sdk/applicants/$applicantId/documents", accessToken(), type)
            .also { documents[applicantId] = it }
    }

    override fun setPending(applicantId: String): Applicant.Review =
        get("resources/sdk/applicants/$applicantId/status/pending", accessToken(), Applicant.Review::class.java, "{}")

    override fun uploadDocumentFile(applicantId: String, docSetType: String, file: File, phrase: String?, country: String?, idDocType: String?) {
        // Only given values become query parameters; a null phrase adds nothing.
        val url = apiUrl.resolve("resources/sdk/applicants/$applicantId/documents/$docSetType/images")!!.newBuilder()
            .apply { if (phrase != null) addQueryParameter("phrase", phrase) }
            .apply { if (country != null) addQueryParameter("country", country) }
            .apply { if (idDocType != null) addQueryParameter("idDocType", idDocType) }
            .build()
        // The media type follows the extension: clip.mp4 is video/mp4, scan.png is image/png, and
        // anything else, even no extension, is image/jpeg.
        val type = when (file.extension) { "mp4" -> "video/mp4"; "png" -> "image/png"; else -> "image/jpeg" }
        val request = Request.Builder().url(url).header("Authorization", "Bearer ${accessToken()}")
            .post(file.asRequestBody(type.toMediaType()))
            .build()
        // use closes the response; a non-success status becomes SNSException.Api with the HTTP
        // code and reason phrase.
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw SNSException.Api(response.code, response.message)
        }
        // The cached documents are dropped only after a successful upload, so the next
        // getRequiredDocuments fetches the new state.
        documents.remove(applicantId)
    }

    override fun requestCode(applicantId: String, request: RequestCode): RequestCodeResponse =
        get("resources/sdk/applicants/$applicantId/confirmations", accessToken(), RequestCodeResponse::class.java, gson.toJson(request))

    override fun verifyCode(applicantId: String, verificationId: String, code: String): RequestCodeResponse =
        get("resources/sdk/applicants/$applicantId/confirmations/$verificationId", accessToken(), RequestCodeResponse::class.java,
            gson.toJson(mapOf("code" to code)))

    /** GET, or POST of a JSON [body]. */
    private fun <T> get(path: String, accessToken: String, type: Type, body: String? = null): T {
        // A non-null body turns the GET into a JSON POST, as setPending (an empty object),
        // requestCode and verifyCode use.
        val request = Request.Builder()
            .url(apiUrl.resolve(path)!!)
            .header("Authorization", "Bearer $accessToken")
            .apply { if (body != null) post(body.toRequestBody("application/json".toMediaType())) }
            .build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw SNSException.Api(response.code, response.message)
            return gson.fromJson(response.body!!.charStream(), type)
        }
    }
}
