/*
 * Gson maps JSON key locale to nullable local; en is non-null.
 */
package com.dalneza.brokstock.domain.entity

import com.google.gson.annotations.SerializedName

data class TermsLocalesEntity(
    @SerializedName("locale") val local: TermsDocEntity?,
    val en: TermsDocEntity
)
