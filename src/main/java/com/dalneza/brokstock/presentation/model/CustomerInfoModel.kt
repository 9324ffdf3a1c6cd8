/*
 * Carries customer account details with value equality over all six fields, plus Parcelable
 * support. Nullable Int and Boolean fields are parcelled behind a presence flag, so writeToParcel
 * and the Parcel constructor must keep both the field order and the flag-then-value layout in
 * step.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable

class CustomerInfoModel(
    val id: String,
    val phoneNumberFormatted: String,
    val name: String?,
    private val allowReferral: Boolean,
    val ticketNotifications: Int?,
    val allowFinanceActions: Boolean?,
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        return if (this === other) true else {
            other is CustomerInfoModel && id == other.id &&
                    phoneNumberFormatted == other.phoneNumberFormatted &&
                    name == other.name && allowReferral == other.allowReferral &&
                    ticketNotifications == other.ticketNotifications &&
                    allowFinanceActions == other.allowFinanceActions
        }
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + phoneNumberFormatted.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (if (allowReferral) 1 else 0)
        result = 31 * result + (ticketNotifications?.hashCode() ?: 0)
        result = 31 * result + (allowFinanceActions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CustomerInfoModel(id=$id, " +
                "phoneNumberFormatted=$phoneNumberFormatted, " +
                "name=$name, " +
                "allowReferral=$allowReferral, " +
                "ticketNotifications=$ticketNotifications, " +
                "allowFinanceActions=$allowFinanceActions)"
    }

    /**
     * Each nullable number is read as a flag and then, only when the flag is nonzero, as its
     * value. For example, 1, 5 restores ticketNotifications as 5, while a lone 0 restores null and
     * leaves the next int for the following field.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        phoneNumberFormatted = parcel.readString()!!,
        name = parcel.readString(),
        allowReferral = parcel.readInt() != 0,
        ticketNotifications = if (parcel.readInt() == 0) null else parcel.readInt(),
        allowFinanceActions = if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * name goes through writeString, which can store null by itself, so it needs no extra presence
     * flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(phoneNumberFormatted)
        parcel.writeString(name)
        parcel.writeInt(if (allowReferral) 1 else 0)
        // The let block ends in writeInt, which returns Unit rather than null, so the elvis branch
        // runs only when the field itself is null.
        ticketNotifications?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        // A present Boolean becomes 1 followed by 1 or 0, so false writes 1, 0 and null writes
        // just 0.
        allowFinanceActions?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<CustomerInfoModel> {
        override fun createFromParcel(parcel: Parcel): CustomerInfoModel {
            return CustomerInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<CustomerInfoModel?> {
            return arrayOfNulls(size)
        }
    }

}
