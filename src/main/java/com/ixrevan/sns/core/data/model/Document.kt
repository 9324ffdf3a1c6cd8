/*
 * Holds a document as Gson reads it from the server, and writes it to a Parcel and back by hand.
 * writeToParcel and createFromParcel must handle the same fields in the same order. Each nullable
 * nested object is preceded by an int flag, 1 when present and 0 when absent. Whether a document
 * is rejected follows only from its review's answer.
 */
package com.ixrevan.sns.core.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A document the applicant is asked for, with where it stands: not yet submitted, submitted,
 * under review, or reviewed with a result (the review's answer and comments, the country and
 * identity of the document, its images and their results).
 */
data class Document(
    @SerializedName("id") val id: String,
    @SerializedName("idDocSetType") val type: IdentityType,
    @SerializedName("submitted") val isSubmitted: Boolean = false,
    @SerializedName("reviewing") val isReviewing: Boolean = false,
    @SerializedName("result") val result: Result? = null,
) : Parcelable {

    /**
     * Null both when there is no result and when the result has no review.
     */
    val review: Result.Review?
        get() = result?.review

    /**
     * Only a Red answer counts; a missing review or a null answer means not rejected.
     */
    val isRejected: Boolean
        get() = review?.answer == ReviewAnswerType.Red

    data class Result(
        @SerializedName("review") val review: Review?,
        @SerializedName("country") val country: String?,
        @SerializedName("identity") val identity: String?,
        @SerializedName("imageIds") val imageIds: List<String>?,
        @SerializedName("imageResult") val imageResult: Map<String, Any?>?,
    ) {
        data class Review(
            @SerializedName("answer") val answer: ReviewAnswerType?,
            @SerializedName("moderationComment") val moderationComment: String?,
            @SerializedName("clientComment") val clientComment: String?,
            @SerializedName("rejectLabels") val rejectLabels: List<String>?,
        )
    }

    /**
     * The order is id, type, submitted, reviewing, the result flag and, when a result is present,
     * the review flag, the review fields, country, identity, imageIds and imageResult. A new field
     * must go in at the same position in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The type is written as its string value and rebuilt with IdentityType(value).
        parcel.writeString(type.value)
        // Booleans go as 1 or 0, since the reader tests == 1.
        parcel.writeInt(if (isSubmitted) 1 else 0)
        parcel.writeInt(if (isReviewing) 1 else 0)
        // The flag tells the reader whether result fields follow; without it, a null result would
        // shift every later read.
        parcel.writeInt(if (result != null) 1 else 0)
        result?.let {
            parcel.writeInt(if (it.review != null) 1 else 0)
            it.review?.let { review ->
                parcel.writeString(review.answer?.name)
                parcel.writeString(review.moderationComment)
                parcel.writeString(review.clientComment)
                // writeValue records the list's or map's type so readValue can rebuild it.
                parcel.writeValue(review.rejectLabels)
            }
            parcel.writeString(it.country)
            parcel.writeString(it.identity)
            parcel.writeValue(it.imageIds)
            parcel.writeValue(it.imageResult)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Document> {
        /**
         * The element types of the lists and maps read back are not checked.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): Document = Document(
            parcel.readString()!!,
            IdentityType(parcel.readString()!!),
            parcel.readInt() == 1,
            parcel.readInt() == 1,
            if (parcel.readInt() == 1) {
                // The class loader readValue uses to rebuild the stored values.
                val loader = Document::class.java.classLoader
                Result(
                    if (parcel.readInt() == 1) {
                        Result.Review(
                            parcel.readString()?.let { ReviewAnswerType.valueOf(it) },
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readValue(loader) as List<String>?,
                        )
                    } else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readValue(loader) as List<String>?,
                    parcel.readValue(loader) as Map<String, Any?>?,
                )
            } else null,
        )

        override fun newArray(size: Int): Array<Document?> = arrayOfNulls(size)
    }
}
