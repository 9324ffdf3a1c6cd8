package com.dalneza.brokstock.domain

/**
 * Single yes/no query; each implementation decides how the default country is known.
 */
interface CountryProvider {
    fun isDefaultCountrySouthAfrica(): Boolean

    /** The country codes of the device's locale, SIM card and network (null when unknown). */
    fun getLocaleCountry(): String?

    fun getSimCardCountry(): String?

    fun getNetworkCountry(): String?
}
