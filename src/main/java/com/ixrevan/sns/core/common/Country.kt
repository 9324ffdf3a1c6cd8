package com.ixrevan.sns.core.common

/** A country: its ISO code (e.g. "DE") and its name. */
data class Country(val countryCodeName: String, val countryName: String) {
    companion object {
        /** Countries from a map of ISO code to name. */
        fun getCountriesFromMap(map: Map<String, String>): List<Country> = map.map { (code, name) -> Country(code, name) }
    }
}
