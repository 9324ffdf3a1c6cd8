package com.ixrevan.sns.core.data.model

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * The verification flow's configuration as the server sends it.
 */
class AppConfig(
    @SerializedName("applicantId") val applicantId: String? = null,
    @SerializedName("uiConf") val uiConf: JsonObject? = null,
)

/** Whether liveness frames are to be sent scaled down (uiConf.livenessSaveMode). */
fun AppConfig.livenessSaveMode(gson: Gson): Boolean =
    uiConf?.get("livenessSaveMode")?.let { gson.fromJson(it, Boolean::class.java) } ?: false
