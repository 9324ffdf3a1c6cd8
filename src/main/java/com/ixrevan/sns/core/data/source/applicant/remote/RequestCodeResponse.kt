/*
 * The answer to a code confirmation, parsed from JSON. It can also pass between Android
 * components, because its fields are written and read by hand in a fixed order.
 */
package com.ixrevan.sns.core.data.source.applicant.remote

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A confirmation by code: its id, its status (see [Status]), where the code went, the code's
 * length and how long before another code may be asked for.
 */
data class RequestCodeResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("identifierType") val identifierType: String?,
    @SerializedName("identifier") val identifier: String?,
    @SerializedName("verificationCodeLength") val verificationCodeLength: Int?,
    @SerializedName("timeToResendInSec") val timeToResendInSec: Long?,
) : Parcelable {

    /**
     * Fields go out in constructor order, and createFromParcel must read them in exactly this
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(status)
        parcel.writeString(identifierType)
        parcel.writeString(identifier)
        // writeValue, unlike writeInt, also records a null, so a missing length or resend time
        // comes back as null.
        parcel.writeValue(verificationCodeLength)
        parcel.writeValue(timeToResendInSec)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so Android finds the creator it needs to rebuild the object.
     */
    companion object CREATOR : Parcelable.Creator<RequestCodeResponse> {
        override fun createFromParcel(parcel: Parcel) = RequestCodeResponse(
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as Int?, parcel.readValue(Long::class.java.classLoader) as Long?,
        )

        override fun newArray(size: Int): Array<RequestCodeResponse?> = arrayOfNulls(size)
    }
}
