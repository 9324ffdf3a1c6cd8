package com.dalneza.brokstock.domain.interactor

interface SpotlightInteractor {
    suspend fun shouldShowSpotlight(screen: String): Boolean
    fun setSpotlightShown(screen: String, shown: Boolean)
    /**
     * Resets the stored flags for every screen at once, not for one screen.
     */
    fun clearUserData()
}
