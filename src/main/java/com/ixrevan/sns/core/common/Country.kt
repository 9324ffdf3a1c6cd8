package com.ixrevan.sns.core.common

/** A country: its ISO code (e.g. "DE") and its name. */
data class Country(val countryCodeName: String, val countryName: String) {

    /** The name, as lists and fields show a country. */
    override fun toString(): String = countryName

    companion object {
        /** Countries from a map of ISO code to name. */
        fun getCountriesFromMap(map: Map<String, String>): List<Country> = map.map { (code, name) -> Country(code, name) }
    }
}

/** Orders countries by name, in the SDK's language. */
class CountryComparator : Comparator<Country> {
    private val collator = java.text.Collator.getInstance(com.ixrevan.sns.core.SNSMobileSDK.locale)

    override fun compare(a: Country, b: Country): Int = collator.compare(a.countryName, b.countryName)
}
