/*
 * Makes a collection target Parcelable by writing its strings, an optional list of redirects and
 * an optional nested target of the same type into a Parcel. Creator reads the values back in
 * exactly the written order, so any field added to or moved in writeToParcel must change
 * createFromParcel the same way.
 */
package com.dalneza.brokstock.domain.entity.symbol.collections

import android.os.Parcel
import android.os.Parcelable

data class CollectionsTargetEntity(
    val screen: String,
    val originURL: String,
    val collectionId: Long,
    val dismissPageURL: String,
    val icoPath: String,
    val description: String?,
    val buttonTitle: String?,
    val redirects: List<RedirectEntity>?,
    val textAligment: String?,
    val target: CollectionsTargetEntity?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(screen)
        parcel.writeString(originURL)
        parcel.writeLong(collectionId)
        parcel.writeString(dismissPageURL)
        parcel.writeString(icoPath)
        parcel.writeString(description)
        parcel.writeString(buttonTitle)
        // A redirect list writes 1, its size, then each item: two redirects give 1, 2, item, item.
        // A null list writes only 0, while an empty list writes 1, 0 and reads back as an empty
        // list.
        redirects?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { redirect -> redirect.writeToParcel(parcel, 0) }
        }?: kotlin.run { parcel.writeInt(0) }

        parcel.writeString(textAligment)

        // The nested target recurses through writeToParcel, so a chain of targets is written depth
        // first with one marker per level.
        target?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: kotlin.run { parcel.writeInt(0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CollectionsTargetEntity> {
        override fun createFromParcel(source: Parcel): CollectionsTargetEntity {
            // The !! on screen, originURL, dismissPageURL and icoPath throws NullPointerException
            // if a null string was written for any of them.
            return CollectionsTargetEntity(
                source.readString()!!,
                source.readString()!!,
                source.readLong(),
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                source.readString(),
                if (source.readInt() != 0){
                    // Items are written back to back after their count, without per-item markers
                    var count = source.readInt()
                    val list = ArrayList<RedirectEntity>(count)
                    while (count != 0) {
                        list.add(RedirectEntity.CREATOR.createFromParcel(source))
                        count--
                    }
                    list
                } else {
                    null
                },
                source.readString(),
                if (source.readInt() != 0)
                    CollectionsTargetEntity.CREATOR.createFromParcel(source) else null
            )
        }

        override fun newArray(size: Int): Array<CollectionsTargetEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CollectionsTargetEntity> = Creator()
    }
}
