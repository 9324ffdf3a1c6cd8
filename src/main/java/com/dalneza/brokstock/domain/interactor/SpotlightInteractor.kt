package com.dalneza.brokstock.domain.interactor

interface SpotlightInteractor {
    suspend fun shouldShowSpotlight(screen: String): Boolean
    fun setSpotlightShown(screen: String, shown: Boolean)
    /**
     * Resets the stored flags for every screen at once, not for one screen.
     */
    fun clearUserData()

    /** Whether the spotlight tours are enabled at all (stored flag, on unless turned off). */
    fun isSpotlightEnabled(): Boolean
    fun isMainFlowShown(): Boolean
    fun setMainFlowShown()
    fun isActionOrderShown(): Boolean
    fun setActionOrderShown()
    fun isEquityShown(): Boolean
    fun setEquityShown()
}
