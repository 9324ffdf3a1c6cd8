/*
 * Gson-mapped applicant record with an id, an optional email and phone, and a list of metadata
 * entries.
 */
package com.ixrevan.sns.core.data.model.remote

import com.google.gson.annotations.SerializedName

data class Metadata(
    @SerializedName("id")
    val id: String,
    @SerializedName("email")
    val email: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("metadata")
    val metadata: List<Metavalue>,
)
