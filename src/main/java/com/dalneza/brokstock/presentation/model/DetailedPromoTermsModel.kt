/*
 * Wraps a single terms string with value equality and Parcelable support. writeToParcel writes
 * just that string, and CREATOR rebuilds the object through the Parcel constructor.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable

class DetailedPromoTermsModel(
    val terms: String,
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        return if (this === other) true else {
            other is DetailedPromoTermsModel && terms == other.terms
        }
    }

    override fun hashCode(): Int {
        return terms.hashCode()
    }

    override fun toString(): String {
        return "DetailedPromoTermsModel(terms=$terms)"
    }

    /**
     * The non-null assertion matches writeToParcel, which always writes the non-null terms. A
     * Parcel holding null at this position throws NullPointerException instead.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(terms)
    }

    companion object CREATOR : Parcelable.Creator<DetailedPromoTermsModel> {
        override fun createFromParcel(parcel: Parcel): DetailedPromoTermsModel {
            return DetailedPromoTermsModel(parcel)
        }

        override fun newArray(size: Int): Array<DetailedPromoTermsModel?> {
            return arrayOfNulls(size)
        }
    }

}
