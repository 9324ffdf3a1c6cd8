/*
 * Carries a symbol category with its optional subcategory list between Android components through
 * Parcel. writeToParcel and CREATOR.createFromParcel must write and read fields in the same order:
 * id, name, a null flag, then the list size and each subcategory in turn. Value equality covers
 * all three fields, and lists are compared element by element.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

class SymbolCategoryModel(
    val id: Long,
    val name: String,
    val subcategories: List<SymbolSubCategoryModel>?
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is SymbolCategoryModel)
            return false

        return (id == other.id) &&
                (name == other.name) &&
                (subcategories == other.subcategories)
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (subcategories?.hashCode() ?: 0)
        return result
    }

    override fun toString() =
        "SymbolCategoryModel(id=$id, name=$name, subcategories=$subcategories)"

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        // A 1 flag comes before the size so the reader can tell null from empty; for example, two
        // subcategories write 1, 2, then both items, while a null list writes only 0.
        subcategories?.let {
            parcel.writeInt(1) // != null
            parcel.writeInt(it.size)
            it.forEach { item -> item.writeToParcel(parcel, 0) }
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<SymbolCategoryModel> {
        override fun createFromParcel(parcel: Parcel): SymbolCategoryModel {
            return SymbolCategoryModel(
                parcel.readLong(),
                parcel.readString()!!,
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<SymbolSubCategoryModel>(size).apply {
                        repeat(size) {
                            add(SymbolSubCategoryModel.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else null
            )
        }

        override fun newArray(size: Int): Array<SymbolCategoryModel?> = arrayOfNulls(size)
    }
}
