/*
 * Decides whether the device looks South African by checking three country sources in turn: the
 * SIM card, the registered network, then the default locale. Each lookup returns a country code or
 * null and logs the value through Timber. The check succeeds as soon as one source matches "za",
 * ignoring case. Nothing is cached, so the SIM and network lookups query TelephonyManager again on
 * every call.
 */
package com.dalneza.brokstock

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.LocaleList
import android.telephony.TelephonyManager
import com.dalneza.brokstock.domain.CountryProvider
import timber.log.Timber
import java.util.Locale

class CountryProviderImpl(private val context: Context) : CountryProvider {

    override fun isDefaultCountrySouthAfrica(): Boolean {
        // Kotlin's nullable equals returns false for a null receiver, so a missing code just
        // passes on to the next source; for example, a SIM reporting "ZA" matches even when the
        // locale is "US".
        return getSimCardCountry().equals(SOUTH_AFRICA_COUNTRY_CODE, true)
                || getNetworkCountry().equals(SOUTH_AFRICA_COUNTRY_CODE, true)
                || getLocaleCountry().equals(SOUTH_AFRICA_COUNTRY_CODE, true)
    }

    override fun getLocaleCountry(): String? {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                // get(0) is the user's top preferred locale; a blank country, as in a
                // language-only locale such as "en", becomes null.
                LocaleList.getAdjustedDefault().get(0).country.takeIf { it.isNotBlank() }

            }
            else -> {
                Locale.getDefault().country.takeIf { it.isNotBlank() }
            }
        }.also { Timber.d("getLocaleCountry - $it") }
    }

    @SuppressLint("HardwareIds")
    override fun getNetworkCountry(): String? {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        /* Returns the ISO country code equivalent of current registered operator's country.
        Availability: Only when user registered to a network. Result may be unreliable on CDMA
        networks (use phoneType() to determine if on a CDMA network).*/
        return (if (tm.phoneType == TelephonyManager.PHONE_TYPE_CDMA) null else tm.networkCountryIso).also {
            Timber.d("getNetworkCountry - $it")
        }
    }

    @SuppressLint("HardwareIds")
    override fun getSimCardCountry(): String? {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Unlike getLocaleCountry, blank values are not turned into null here, so callers may
        // receive an empty string.
        return tm.simCountryIso.also {
            Timber.d("getSimCardCountry - $it")
        }
    }

    companion object {
        /**
         * The value is lowercase, and the comparisons ignore case, so a locale country of "ZA"
         * still matches.
         */
        private const val SOUTH_AFRICA_COUNTRY_CODE = "za"
    }
}
