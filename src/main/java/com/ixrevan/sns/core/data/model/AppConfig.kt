package com.ixrevan.sns.core.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * The verification flow's configuration as the server sends it.
 */
class AppConfig(
    @SerializedName("applicantId") val applicantId: String = "",
    @SerializedName("uiConf") val uiConf: JsonObject? = null,
    @SerializedName("countries") val countries: Map<String, String>? = null,
) : Parcelable {

    /** The documents asked for in each country, by ISO code (uiConf.documentsByCountries). */
    @Suppress("UNCHECKED_CAST")
    fun documentsByCountries(gson: Gson): Map<String, Any?>? =
        uiConf?.get("documentsByCountries")?.let { gson.fromJson(it, Map::class.java) as Map<String, Any?> }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Gson().toJson(this))
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AppConfig> {
        override fun createFromParcel(parcel: Parcel): AppConfig = Gson().fromJson(parcel.readString(), AppConfig::class.java)

        override fun newArray(size: Int): Array<AppConfig?> = arrayOfNulls(size)
    }
}

/** Whether liveness frames are to be sent scaled down (uiConf.livenessSaveMode). */
fun AppConfig.livenessSaveMode(gson: Gson): Boolean =
    uiConf?.get("livenessSaveMode")?.let { gson.fromJson(it, Boolean::class.java) } ?: false
