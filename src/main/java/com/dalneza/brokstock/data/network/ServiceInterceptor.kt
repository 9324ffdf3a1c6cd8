package com.dalneza.brokstock.data.network

import android.app.DownloadManager
import android.os.Bundle
import okhttp3.Interceptor

/**
 * Owns the session token: adds it as a bearer header to OkHttp requests and DownloadManager
 * downloads, and saves and restores it through a Bundle.
 */
interface ServiceInterceptor : Interceptor {
    /**
     * Set the auth token to be added to all (further) HTTP requests.
     */
    fun setSessionToken(sessionToken: String?)
    /**
     * Stores the current session token in [bundle].
     */
    fun addTokenToBundle(bundle: Bundle)
    /**
     * Restores the session token from [bundle]; clears it if missing and [clearIfMissing] is set.
     */
    fun restoreTokenFromBundle(bundle: Bundle, clearIfMissing: Boolean)
    /**
     * Adds the auth header to a [DownloadManager] request.
     */
    fun applyTokenToDownloadManagerRequest(downloadRequest: DownloadManager.Request)
}
