/*
 * Makes a collection child Parcelable by writing an optional id, an icon path and a nested target
 * into a Parcel, then reading them back through Creator in the same order.
 */
package com.dalneza.brokstock.domain.entity.symbol.collections

import android.os.Parcel
import android.os.Parcelable

data class ChildEntity(
    val id: Long?,
    val icoPath: String,
    val target: CollectionsTargetEntity
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null id is written as 0 with no long after it; id 7 is written as 1, then 7.
        id?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(icoPath)
        // The target is non-null, so it follows with no presence marker and createFromParcel reads
        // it directly.
        target.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ChildEntity> {

        override fun createFromParcel(source: Parcel): ChildEntity {
            return ChildEntity(
                if (source.readInt() != 0) source.readLong() else null,
                source.readString()!!,
                CollectionsTargetEntity.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<ChildEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ChildEntity> = Creator()
    }
}
