/*
 * Carries an operation's id, title, icon path, processing time and limits, and turns them into a
 * Parcel and back so the object can pass between Android components. writeToParcel writes the four
 * strings, then the limit count, then each LimitModel in turn. Creator reads the values back in
 * that same order, so the two sequences must stay aligned.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class OperationsModel(
    val id: String,
    val title: String,
    val icoPath: String,
    val processingTime: String,
    val limits: List<LimitModel>
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(icoPath)
        dest.writeString(processingTime)
        // The count tells createFromParcel how many LimitModel records follow. An empty list
        // writes 0 and reads back no items.
        dest.writeInt(limits.size)
        limits.forEach { it.writeToParcel(dest, 0) }
    }

    class Creator : Parcelable.Creator<OperationsModel> {

        override fun createFromParcel(source: Parcel): OperationsModel {
            val id = source.readString()
            val title = source.readString()
            val icoPath = source.readString()
            val processingTime = source.readString()
            val size = source.readInt()
            val limits = mutableListOf<LimitModel>()
            for (current in 0 until size) {
                limits.add(LimitModel.CREATOR.createFromParcel(source))
            }
            return OperationsModel(id, title, icoPath, processingTime, limits)
        }

        override fun newArray(size: Int): Array<OperationsModel?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OperationsModel> = Creator()
    }

}
