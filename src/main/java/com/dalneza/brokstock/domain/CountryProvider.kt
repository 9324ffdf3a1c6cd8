package com.dalneza.brokstock.domain

/**
 * Single yes/no query; each implementation decides how the default country is known.
 */
interface CountryProvider {
    fun isDefaultCountrySouthAfrica(): Boolean
}
