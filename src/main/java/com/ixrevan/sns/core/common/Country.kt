package com.ixrevan.sns.core.common

/** A country: its ISO code (e.g. "DE") and its name. */
data class Country(val countryCodeName: String, val countryName: String)
