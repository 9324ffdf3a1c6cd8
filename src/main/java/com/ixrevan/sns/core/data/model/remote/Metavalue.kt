/*
 * Gson-mapped metadata entry with a required key and an optional value.
 */
package com.ixrevan.sns.core.data.model.remote

import com.google.gson.annotations.SerializedName

data class Metavalue(
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: String?,
)
