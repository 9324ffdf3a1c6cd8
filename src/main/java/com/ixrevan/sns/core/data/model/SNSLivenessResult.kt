/*
 * Parcelable liveness outcomes. FaceDetection carries only a reason, and FaceAuth adds an id, a
 * type and a resolved answer. Each subclass writes its fields in a fixed order and reads them back
 * in that same order through its CREATOR companion. The reason always travels as a Serializable.
 */
package com.ixrevan.sns.core.data.model

import android.os.Parcel
import android.os.Parcelable

abstract class SNSLivenessResult: Parcelable {

    class FaceDetection(val reason: SNSLivenessReason): SNSLivenessResult(), Parcelable {

        /**
         * Reads back the single Serializable written by writeToParcel; the cast throws if the
         * value read is not a SNSLivenessReason, including null.
         */
        constructor(parcel: Parcel) : this(parcel.readSerializable() as SNSLivenessReason)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(reason)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so Android's Parcelable machinery can find it and rebuild FaceDetection
         * instances.
         */
        companion object CREATOR : Parcelable.Creator<FaceDetection> {
            override fun createFromParcel(parcel: Parcel): FaceDetection {
                return FaceDetection(parcel)
            }

            override fun newArray(size: Int): Array<FaceDetection?> {
                return arrayOfNulls(size)
            }
        }
    }

    class FaceAuth(val id: String?, val type: String?, val reason: SNSLivenessReason, answerValue: String?): SNSLivenessResult(), Parcelable {

        /**
         * A null or unknown answerValue maps to AnswerType.Error, so answer is never null despite its
         * nullable type.
         */
        val answer: AnswerType? = AnswerType.values().find { it.value == answerValue } ?: AnswerType.Error

        /**
         * The read order must match writeToParcel: id, type, reason, then the answer value, which
         * the primary constructor resolves into answer again.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readSerializable() as SNSLivenessReason,
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(type)
            parcel.writeSerializable(reason)
            // Writes the resolved answer's value, not answerValue, so an unknown answerValue reads
            // back as Error.
            parcel.writeString(answer?.value)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so Android's Parcelable machinery can rebuild FaceAuth instances.
         */
        companion object CREATOR : Parcelable.Creator<FaceAuth> {
            override fun createFromParcel(parcel: Parcel): FaceAuth {
                return FaceAuth(parcel)
            }

            override fun newArray(size: Int): Array<FaceAuth?> {
                return arrayOfNulls(size)
            }
        }
    }
}
