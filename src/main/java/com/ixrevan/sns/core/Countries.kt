package com.ixrevan.sns.core

import com.ixrevan.sns.core.data.model.AppConfig

/** The countries the flow accepts, by ISO code, with their names. */
fun getCountries(config: AppConfig): Map<String, String>? = config.countries
