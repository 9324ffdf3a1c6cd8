/*
 * Carries an account screen value with two optional document lists, and makes the model Parcelable
 * by hand. The parcel stores the enum name, then a presence flag for each list, then that list's
 * size and its entries. createFromParcel reads these values back in the exact order writeToParcel
 * wrote them.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.dalneza.brokstock.domain.entity.DeclinedDocEntity
import com.dalneza.brokstock.domain.entity.RequiredDocEntity

data class StatusModel(
    val accountScreen: AccountScreen,
    val docsAccountScreen: List<RequiredDocEntity>?,
    val docsDeclinedDocEntity: List<DeclinedDocEntity>?
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<StatusModel> {

            // Reading must follow the write order. A null screen name fails on the !! assertion,
            // and a name with no matching constant makes enumValueOf throw. A list is rebuilt only
            // when its flag is non-zero.
            override fun createFromParcel(parcel: Parcel): StatusModel = with(parcel) {
                StatusModel(
                    accountScreen = enumValueOf(readString()!!),
                    docsAccountScreen = if (readInt() != 0) readInt().let { size ->
                        ArrayList<RequiredDocEntity>(size)
                            .also { list -> repeat(size) { _ -> list.add(RequiredDocEntity.CREATOR.createFromParcel(this)) } }
                    }
                    else null,
                    docsDeclinedDocEntity = if (readInt() != 0) readInt().let { size ->
                        ArrayList<DeclinedDocEntity>(size)
                            .also { list -> repeat(size) { _ -> list.add(DeclinedDocEntity.CREATOR.createFromParcel(this)) } }
                    }
                    else null
                )
            }

            override fun newArray(size: Int): Array<StatusModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountScreen.name)
        // forEach returns Unit, so run never yields null here, and the elvis branch runs only for
        // a null list. For example, a two-entry list writes 1, 2 and then both entries, while a
        // null list writes only 0.
        docsAccountScreen?.run {
            parcel.writeInt(1)
            parcel.writeInt(size)
            forEach { it.writeToParcel(parcel, 0) }
        } ?: parcel.writeInt(0)

        docsDeclinedDocEntity?.run {
            parcel.writeInt(1)
            parcel.writeInt(size)
            forEach { it.writeToParcel(parcel, 0) }
        } ?: parcel.writeInt(0)
    }
}
