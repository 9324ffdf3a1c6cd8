/*
 * Adds locale and app headers to each intercepted request, plus a bearer token unless the request
 * opts out, and can redirect server hosts to a debug base URL. The token lives only in memory, is
 * copied to and from a Bundle, and is also applied to DownloadManager requests. Setting a
 * non-empty token reopens each registered connection that is still alive, using its saved
 * listener, and then empties the registry.
 */
package com.dalneza.brokstock.data.network

import android.app.DownloadManager
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import com.dalneza.brokstock.domain.interactor.DebugInteractorImpl
import com.dalneza.brokstock.domain.repository.DebugRepo
import java.lang.ref.WeakReference
import java.util.Locale
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

class ServiceInterceptorImpl(repo: DebugRepo)
  : ServiceInterceptor {

    private val debug = DebugInteractorImpl(repo)

    private var sessionToken: String? = null
    /**
     * Weak references, so registering here does not keep a connection alive; collected entries are
     * skipped.
     */
    val scarletConnections = mutableListOf<WeakReference<ScarletConnectionEstablisher>>()
    private val defaultApiHost by lazy {
        (try { "https://api.trading.example/".toHttpUrl() }
        catch (e: IllegalArgumentException) { null })?.host
    }

    override fun setSessionToken(sessionToken: String?) {
        this.sessionToken = sessionToken
        // Re-establish registered web socket connections once a token is available.
        if (!sessionToken.isNullOrEmpty()) {
            for (ref in scarletConnections) {
                val conn = ref.get() ?: continue
                val listener = conn.webSocketListener ?: continue
                conn.establishConnection(listener)
            }

            // Cleared even when entries were skipped, so each registration gets at most one
            // reconnect.
            scarletConnections.clear()
        }
    }

    override fun addTokenToBundle(bundle: Bundle) {
        bundle.putString("token", sessionToken)
    }

    override fun restoreTokenFromBundle(bundle: Bundle, clearIfMissing: Boolean) {
        val sessionToken = this.sessionToken
        // The bundle is read only when no token is held or clearing is requested; with
        // clearIfMissing, a missing key sets the token to null.
        if (sessionToken == null || clearIfMissing) {
            bundle.getString("token")?.let { setSessionToken(it) }
                ?: run { if (clearIfMissing) setSessionToken(null) }
        }
    }

    override fun applyTokenToDownloadManagerRequest(downloadRequest: DownloadManager.Request) {
        sessionToken?.let { t ->
            downloadRequest.addRequestHeader("Authorization","Bearer $t")
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val req = chain.request()
        val newReq = req.newBuilder()
        // With the debug override base URL set, requests to the server's hosts (REST and the
        // websockets) go to the override instead.
        val base = debug.overrideBaseUrl?.toHttpUrlOrNull()
        // Hosts are compared after their first dot, e.g. ws.trading.example and
        // api.trading.example both give trading.example; if the default host failed to parse,
        // nothing matches.
        if (base != null && req.url.host.substringAfter('.') == defaultApiHost?.substringAfter('.')) {
            newReq.url(req.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build())
        }
        // Only the exact value "true" skips the token, and the marker header stays on the request.
        if (req.header("No-Authentication") == "true") {
            Timber.d("not using auth token header")
        } else {
            val reason = "auth token ${if (sessionToken != null) "present" else "missing"} for ${req.url}"
            Timber.d(reason)
            sessionToken?.let { newReq.addHeader("Authorization","Bearer $it") }
        }

        // Below API 24 one default locale tag is sent; newer versions send the comma-separated
        // list.
        val localeTag = when {
                Build.VERSION.SDK_INT < Build.VERSION_CODES.N -> Locale.getDefault().toLanguageTag()
                else -> LocaleList.getAdjustedDefault().toLanguageTags()
            }
        newReq.addHeader("Accept-Language", localeTag)
        newReq.addHeader("x-app-version", "1.0.0")
        newReq.addHeader("x-app-platform", "android")

        return chain.proceed(newReq.build())
    }
}
