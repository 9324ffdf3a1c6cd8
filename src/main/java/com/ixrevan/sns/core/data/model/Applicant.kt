package com.ixrevan.sns.core.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The applicant's verification as the server reports it: its review, with the status (init,
 * incomplete, pending, completed) and, once completed, the result: the answer (GREEN or RED),
 * for RED whether the applicant may retry (RETRY) or not (FINAL), and the moderator's comment;
 * the language the applicant's texts are in, and their data.
 */
data class Applicant(
    @SerializedName("id") val id: String,
    @SerializedName("review") var review: Review,
    @SerializedName("lang") val lang: String? = null,
    @SerializedName("info") val info: Info? = null,
    /** The applicant's data by field name (see [ApplicantDataField]). */
    @SerializedName("fixedInfo") val fixedInfo: Map<String, String>? = null,
) : Parcelable {

    val reviewStatus: String
        get() = review.status?.value.orEmpty()

    val reviewAnswer: String?
        get() = review.result?.reviewAnswer

    val reviewRejectType: String?
        get() = review.result?.reviewRejectType

    data class Review(
        @SerializedName("reviewStatus") val status: ReviewStatusType?,
        @SerializedName("reviewResult") val result: Result? = null,
    ) {
        data class Result(
            @SerializedName("reviewAnswer") val reviewAnswer: String?,
            @SerializedName("reviewRejectType") val reviewRejectType: String?,
            @SerializedName("moderationComment") val moderationComment: String?,
        )
    }

    /** What the applicant told about themselves. */
    data class Info(@SerializedName("country") val country: String?)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(review.status?.name)
        parcel.writeInt(if (review.result != null) 1 else 0)
        review.result?.let {
            parcel.writeString(it.reviewAnswer)
            parcel.writeString(it.reviewRejectType)
            parcel.writeString(it.moderationComment)
        }
        parcel.writeString(lang)
        parcel.writeString(info?.country)
        parcel.writeValue(fixedInfo)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Applicant> {
        override fun createFromParcel(parcel: Parcel): Applicant = Applicant(
            parcel.readString()!!,
            Review(
                parcel.readString()?.let { ReviewStatusType.valueOf(it) },
                if (parcel.readInt() == 1) Review.Result(parcel.readString(), parcel.readString(), parcel.readString()) else null,
            ),
            parcel.readString(),
            parcel.readString()?.let { Info(it) },
            @Suppress("UNCHECKED_CAST") (parcel.readValue(Applicant::class.java.classLoader) as Map<String, String>?),
        )

        override fun newArray(size: Int): Array<Applicant?> = arrayOfNulls(size)
    }
}
