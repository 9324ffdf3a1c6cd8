package com.ixrevan.sns.core.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A document the applicant is asked for, with where it stands: not yet submitted, submitted,
 * under review, or reviewed with an answer.
 */
data class Document(
    @SerializedName("id") val id: String,
    @SerializedName("idDocSetType") val type: IdentityType,
    @SerializedName("submitted") val isSubmitted: Boolean = false,
    @SerializedName("reviewing") val isReviewing: Boolean = false,
    @SerializedName("review") val review: Review? = null,
) : Parcelable {

    val isRejected: Boolean
        get() = review?.answer == ReviewAnswerType.Red

    data class Review(
        @SerializedName("answer") val answer: ReviewAnswerType?,
        @SerializedName("moderationComment") val moderationComment: String?,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type.value)
        parcel.writeInt(if (isSubmitted) 1 else 0)
        parcel.writeInt(if (isReviewing) 1 else 0)
        parcel.writeInt(if (review != null) 1 else 0)
        review?.let {
            parcel.writeString(it.answer?.name)
            parcel.writeString(it.moderationComment)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Document> {
        override fun createFromParcel(parcel: Parcel): Document = Document(
            parcel.readString()!!,
            IdentityType(parcel.readString()!!),
            parcel.readInt() == 1,
            parcel.readInt() == 1,
            if (parcel.readInt() == 1) Review(parcel.readString()?.let { ReviewAnswerType.valueOf(it) }, parcel.readString()) else null,
        )

        override fun newArray(size: Int): Array<Document?> = arrayOfNulls(size)
    }
}
