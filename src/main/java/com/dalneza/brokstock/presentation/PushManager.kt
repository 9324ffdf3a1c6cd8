package com.dalneza.brokstock.presentation

/**
 * Marker interface. Token handling is in PushManagerImpl.onNewFCMToken.
 */
interface PushManager
