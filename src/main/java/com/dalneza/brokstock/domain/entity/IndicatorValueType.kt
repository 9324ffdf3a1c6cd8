/*
 * Lists the kinds of indicator value, and Gson maps each JSON string name to its constant.
 */
package com.dalneza.brokstock.domain.entity

import com.google.gson.annotations.SerializedName

enum class IndicatorValueType{
    @SerializedName("percent")
    PERCENT,
    @SerializedName("currency")
    CURRENCY,
    @SerializedName("plainNumber")
    PLAIN_NUMBER,
    @SerializedName("plainString")
    PLAIN_STRING
}
