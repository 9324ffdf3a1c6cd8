package com.dalneza.brokstock.presentation

import android.content.Context
import android.os.Bundle
import com.dalneza.brokstock.domain.CountryProvider
import com.dalneza.brokstock.presentation.AnalyticsManager.EventName
import com.dalneza.brokstock.presentation.AnalyticsManager.ParamName
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Logs events to Google Analytics (firebase).
 * Country codes of the device are set as user properties on creation.
 */
class AnalyticsManagerImpl(
    context: Context,
    provider: CountryProvider
) : AnalyticsManager {

    /**
     * User properties are set only when this instance is built, so a later change of locale, SIM
     * or network is not reported until a new instance is created.
     */
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context).apply {
        provider.run {
            setUserProperty(ParamName.DEVICE_COUNTRY_CODE.value, getLocaleCountry())
            setUserProperty(ParamName.CELLULAR_COUNTRY_CODE.value, getSimCardCountry())
            setUserProperty(ParamName.NETWORK_COUNTRY_CODE.value, getNetworkCountry())
        }
    }

    fun log(
        eventName: String,
        vararg pairs: Pair<ParamName, String>
    ) {
        // Keys repeated in pairs overwrite earlier ones; with no pairs an empty Bundle is logged.
        val params = Bundle().apply {
            pairs.forEach { pair -> putString(pair.first.value, pair.second) }
        }

        firebaseAnalytics.logEvent(eventName, params)
    }

    override fun logCustomEvent(
        eventName: String,
        vararg pairs: Pair<ParamName, String>
    ) = log(eventName, *pairs)

    /**
     * Logs pre-defined event.
     */
    override fun logEvent(name: EventName, vararg pairs: Pair<ParamName, String>) {
        // The spread operator forwards the pairs as separate arguments rather than as one array.
        log(name.value, *pairs)
    }

    /**
     * Applies to events logged after this call; earlier events keep whatever id was set before.
     */
    override fun setCustomerId(customerId: String) {
        firebaseAnalytics.setUserId(customerId)
    }
}
