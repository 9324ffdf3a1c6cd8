/*
 * Filtered countries map and the chosen default key; either may be null.
 */
package com.ixrevan.sns.core.domain

data class CountryResultData(
    val countriesMap: Map<String, String>?,
    val currentCountryKey: String?
)
