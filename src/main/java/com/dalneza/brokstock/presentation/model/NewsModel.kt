/*
 * Parcelable news item that also acts as a NewsTypeModel. writeToParcel and CREATOR must keep the
 * same field order, because the parcel stores no field names.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class NewsModel(
        val date: Long,
        val title: String,
        val description: String?,
        val tags: List<String>,
        val pictureUrl: String,
        val newsUrl: String?,
        val symbols: List<SymbolTradingModel>
) : Parcelable, NewsTypeModel {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(date)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeStringList(tags)
        parcel.writeString(pictureUrl)
        parcel.writeString(newsUrl)

        // Symbols are written as a count followed by each item's fields inline. For example, two
        // symbols write 2 and then both items, and the reader uses that count to know how many to
        // read.
        parcel.writeInt(symbols.size)
        symbols.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsModel> = object : Parcelable.Creator<NewsModel> {
            // Fields declared non-null are read with !!, so a null in any of those positions
            // throws here.
            override fun createFromParcel(source: Parcel): NewsModel = NewsModel(
                    source.readLong(),
                    source.readString()!!,
                    source.readString(),
                    source.createStringArrayList()!!,
                    source.readString()!!,
                    source.readString(),
                    mutableListOf<SymbolTradingModel>().apply {
                        repeat(source.readInt()) { add(SymbolTradingModel.CREATOR.createFromParcel(source)) }
                    }
            )

            override fun newArray(size: Int): Array<NewsModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
}
