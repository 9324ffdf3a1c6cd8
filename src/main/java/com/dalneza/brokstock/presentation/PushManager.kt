package com.dalneza.brokstock.presentation

/**
 * Token handling is in PushManagerImpl.onNewFCMToken.
 */
interface PushManager {
    /** Asks Firebase for the current push token and hands it to the token handling. */
    fun fetchFCMToken()
}
