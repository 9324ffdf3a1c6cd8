package com.ixrevan.sns.core.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The applicant's verification as the server reports it: review status (init, incomplete,
 * pending, completed) and, once completed, the answer (GREEN or RED) and, for RED, whether the
 * applicant may retry (RETRY) or not (FINAL).
 */
data class Applicant(
    @SerializedName("id") val id: String,
    @SerializedName("reviewStatus") val reviewStatus: String,
    @SerializedName("reviewAnswer") val reviewAnswer: String? = null,
    @SerializedName("reviewRejectType") val reviewRejectType: String? = null,
    @SerializedName("info") val info: Info? = null,
) : Parcelable {

    /** What the applicant told about themselves. */
    data class Info(@SerializedName("country") val country: String?)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(reviewStatus)
        parcel.writeString(reviewAnswer)
        parcel.writeString(reviewRejectType)
        parcel.writeString(info?.country)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Applicant> {
        override fun createFromParcel(parcel: Parcel): Applicant =
            Applicant(parcel.readString()!!, parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readString()?.let { Info(it) })

        override fun newArray(size: Int): Array<Applicant?> = arrayOfNulls(size)
    }
}
