package com.dalneza.brokstock.domain

/**
 * Single yes/no query; each implementation decides how the default country is known.
 */
interface CountryProvider {
    fun isDefaultCountrySouthAfrica(): Boolean
    fun getLocaleCountry(): String?
    fun getNetworkCountry(): String?
    fun getSimCardCountry(): String?
}
