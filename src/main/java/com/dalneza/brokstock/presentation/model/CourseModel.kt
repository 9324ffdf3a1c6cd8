/*
 * Holds one course's summary values, compares and hashes them by all eight fields, and implements
 * Parcelable so an instance can travel inside an Android Bundle or Intent. A Parcel stores no
 * field names, so writeToParcel and the Parcel constructor must handle the fields in exactly the
 * same order. CREATOR is the entry point the framework calls to rebuild an instance through that
 * constructor.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable

class CourseModel(
    private val id: Int,
    private val title: String,
    private val image: String,
    private val tag: String,
    private val lessons: Int,
    private val duration: Int,
    private val doneAmount: Int,
    private val status: CourseStatus,
) : Parcelable {
    /**
     * The parcel round trip stores a status by its constant name, not by this string, so renaming
     * a constant makes valueOf fail on data written under the old name.
     */
    enum class CourseStatus(private val status: String) {
        DEFAULT("DEFAULT"),
        DONE("DONE"),
        IN_PROGRESS("IN_PROGRESS"),
        NOT_STARTED("NOT_STARTED");

        companion object
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) true else {
            other is CourseModel && id == other.id && title == other.title &&
                    image == other.image && tag == other.tag &&
                    lessons == other.lessons && duration == other.duration &&
                    doneAmount == other.doneAmount && status == other.status
        }
    }

    /**
     * Uses the usual 31 multiplier over the same fields that equals compares, so equal instances
     * always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + title.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + tag.hashCode()
        result = 31 * result + lessons
        result = 31 * result + duration
        result = 31 * result + doneAmount
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "CourseModel(id=$id, title=$title, image=$image, tag=$tag, lessons=$lessons, duration=$duration, doneAmount=$doneAmount, status=$status)"
    }

    /**
     * Reads in writeToParcel's order. The non-null assertions throw if a string is missing, and
     * valueOf throws if the text names no CourseStatus constant.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        CourseStatus.valueOf(parcel.readString()!!)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(image)
        parcel.writeString(tag)
        parcel.writeInt(lessons)
        parcel.writeInt(duration)
        parcel.writeInt(doneAmount)
        parcel.writeString(status.name)
    }

    companion object CREATOR : Parcelable.Creator<CourseModel> {
        override fun createFromParcel(parcel: Parcel): CourseModel {
            return CourseModel(parcel)
        }

        override fun newArray(size: Int): Array<CourseModel?> {
            return arrayOfNulls(size)
        }
    }

}
