package com.ixrevan.sns.core.data.listener

/**
 * Asked by the SDK for a new access token when the server refuses the current one; null means
 * none could be had. Called off the main thread, so it may block.
 */
interface TokenExpirationHandler {
    fun onTokenExpired(): String?
}
