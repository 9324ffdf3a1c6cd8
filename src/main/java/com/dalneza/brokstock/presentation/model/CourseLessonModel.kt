/*
 * Describes one course lesson: id, title, duration, status, availability and content. It is moved
 * between Android components through Parcels. writeToParcel and CREATOR use the same fixed field
 * order and store the status by its enum name. equals, hashCode and toString cover all six fields.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable

class CourseLessonModel(
    private val id: Int,
    private val title: String,
    private val duration: Int,
    private val status: CourseModel.CourseStatus,
    private val available: Boolean,
    private val content: String
) :
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is CourseLessonModel && id == other.id
                && title == other.title && duration == other.duration && status == other.status
                && available == other.available && content == other.content
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (title.hashCode())
        result = 31 * result + duration
        result = 31 * result + status.hashCode()
        result = 31 * result + (if (available) 1 else 0)
        result = 31 * result + content.hashCode()
        return result
    }

    override fun toString(): String {
        return "CourseLessonModel(id=$id, title=$title, duration=$duration, status=$status," +
                " available=$available, content=$content)"
    }
    //region Parcelable methods
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CourseLessonModel> {
            override fun createFromParcel(source: Parcel): CourseLessonModel {
                // Arguments are read in exactly the order writeToParcel writes them. Each !!
                // throws NullPointerException if a null string appears where a title, status or
                // content is expected.
                return CourseLessonModel(
                    source.readInt(),
                    source.readString()!!,
                    source.readInt(),
                    CourseModel.CourseStatus.valueOf(source.readString()!!),
                    source.readInt() != 0,
                    source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CourseLessonModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeInt(duration)
        // Status is stored as the constant's name, not its ordinal, so reading depends only on the
        // names matching.
        dest.writeString(status.name)
        // Parcel has no boolean write here, so available is stored as 1 or 0.
        dest.writeInt(if (available) 1 else 0)
        dest.writeString(content)
    }
    //endregion
}
