/*
 * Holds a redirect URL and an optional collections target, and lets the pair travel through
 * Android Parcels. writeToParcel writes the url, then an int flag (1 when a target exists, 0 when
 * not), then the target's own fields; CREATOR reads them back in that same order, so the two sides
 * must change together.
 */
package com.dalneza.brokstock.domain.entity.symbol.collections

import android.os.Parcel
import android.os.Parcelable

class RedirectEntity(
    val url: String,
    val target: CollectionsTargetEntity?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        if (target != null) {
            dest.writeInt(1)
            target.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RedirectEntity) return false
        return url == other.url && target == other.target
    }

    override fun hashCode(): Int {
        // A null target adds 0, so the hash is then just 31 times the url hash.
        return 31 * url.hashCode() + (target?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "RedirectEntity(url=$url, target=$target)"
    }

    companion object CREATOR : Parcelable.Creator<RedirectEntity> {
        /**
         * Any nonzero flag reads a target, and the url must not be null, or the !! throws.
         */
        override fun createFromParcel(parcel: Parcel): RedirectEntity {
            return RedirectEntity(
                url = parcel.readString()!!,
                target = parcel.readInt()
                    .takeIf { it != 0 }
                    ?.let { CollectionsTargetEntity.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<RedirectEntity?> {
            return arrayOfNulls(size)
        }
    }
}
