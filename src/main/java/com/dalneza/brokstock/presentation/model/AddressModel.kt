/*
 * Carries an address title and its metadata, and is Parcelable so Android can pass it in a Bundle
 * or Intent.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class AddressModel(
	val title: String,
	val metadata: String
): Parcelable{
	/**
	 * Reads title and then metadata, the same order writeToParcel writes them, and a null string
	 * read here throws.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString()!!,
		parcel.readString()!!
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(title)
		parcel.writeString(metadata)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<AddressModel> {
		override fun createFromParcel(parcel: Parcel): AddressModel {
			return AddressModel(parcel)
		}

		override fun newArray(size: Int): Array<AddressModel?> {
			return arrayOfNulls(size)
		}
	}
}
