/*
 * Describes one collection section, with its kind, filters, header text, icon and optional item
 * and child lists, and serializes it to a Parcel. CREATOR.createFromParcel reads the fields back
 * in exactly the order writeToParcel writes them. The kind travels as its enum name. Filters are
 * always written as a count followed by entries. The two nullable lists each carry a 1 or 0
 * presence flag ahead of their count, so null and empty stay distinct.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.dalneza.brokstock.domain.entity.CollectionFilterEntity
import timber.log.Timber

data class CollectionModel(
    val title: String?,
    val id: Long,
    val kind: Kind,
    val filters: List<CollectionFilterEntity>,
    val headerText: String?,
    val icoPath: String?,
    val defaultFilterId: Int,
    var items: List<CollectionItemModel>?,
    val childs: List<ChildModel>?
) : Parcelable {
    enum class Kind {
        HEADER, DEFAULT, BANNER, SELECTION_OF_BANNERS
    }

/**
 * Maps each kind to a fixed int, so BANNER gives 2, after logging the kind. The when is
 * exhaustive, so adding a Kind constant needs a new branch here.
 */
fun getKindId(): Int {
        Timber.d("kind: $kind")
        return when (kind) {
            CollectionModel.Kind.HEADER -> 0
            CollectionModel.Kind.DEFAULT -> 1
            CollectionModel.Kind.BANNER -> 2
            CollectionModel.Kind.SELECTION_OF_BANNERS -> 3
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CollectionModel> {
            override fun createFromParcel(parcel: Parcel) = CollectionModel(
                parcel.readString(),
                parcel.readLong(),
                Kind.valueOf(parcel.readString()!!),
                mutableListOf<CollectionFilterEntity>().apply {
                    repeat(parcel.readInt()) {
                        add(CollectionFilterEntity.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() != 0) {
                    mutableListOf<CollectionItemModel>().apply {
                        repeat(parcel.readInt()) {
                            add(CollectionItemModel.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else null,
                if (parcel.readInt() != 0) {
                    mutableListOf<ChildModel>().apply {
                        repeat(parcel.readInt()) {
                            add(
                                ChildModel.CREATOR.createFromParcel(parcel)
                            )
                        }
                    }
                } else null
            )

            override fun newArray(size: Int): Array<CollectionModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeLong(id)
        // Writing the name rather than the ordinal ties the parcel to constant names, not to their
        // order.
        parcel.writeString(kind.name)
        parcel.writeInt(filters.size)
        filters.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeString(headerText)
        parcel.writeString(icoPath)
        parcel.writeInt(defaultFilterId)
        // Two items write 1, 2, item, item, while null writes only 0. An empty list therefore
        // writes 1, 0 and reads back as empty rather than null.
        items?.let { it ->
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item -> item.writeToParcel(parcel, 0) }
        } ?: run {
            parcel.writeInt(0)
        }
        // Uses the same presence flag and count layout as items so the reader can tell null apart
        // from empty.
        childs?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item -> item.writeToParcel(parcel, 0) }
        } ?: run {
            parcel.writeInt(0)
        }
    }
}
