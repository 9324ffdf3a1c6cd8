/*
 * Bundles an account id, an instrument, a title, a list of event fields and a target screen into
 * one Parcelable record. writeToParcel and CREATOR.createFromParcel step through the same fixed
 * order of values. The data can only be read back correctly while both sides keep that order.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class EventDataModel(
    val accountId: Long,
    val instrument: InstrumentModel,
    val eventTitle: String,
    val eventFields: List<EventFieldModel>,
    val target: TargetScreenModel
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(accountId)
        instrument.writeToParcel(dest, 0)
        dest.writeString(eventTitle)
        // The count is written before the fields so the reader knows how many to read. An empty
        // list writes 0, and the read loop then runs zero times.
        dest.writeInt(eventFields.size)
        eventFields.forEach {
            it.writeToParcel(dest, 0)
        }
        target.writeToParcel(dest, 0)
    }

    companion object CREATOR : Parcelable.Creator<EventDataModel> {

        override fun createFromParcel(parcel: Parcel): EventDataModel {
            val accountId = parcel.readLong()
            val instrument = InstrumentModel.CREATOR.createFromParcel(parcel)
            // The non-null assertion throws if a null title was written.
            val eventTitle = parcel.readString()!!
            val fieldsSize = parcel.readInt()
            val fields = mutableListOf<EventFieldModel>()
            repeat(fieldsSize) {
                fields.add(EventFieldModel.createFromParcel(parcel))
            }
            val target = TargetScreenModel.CREATOR.createFromParcel(parcel)
            return EventDataModel(
                accountId = accountId,
                instrument = instrument,
                eventTitle = eventTitle,
                eventFields = fields,
                target = target
            )
        }

        override fun newArray(parcel: Int): Array<EventDataModel?> {
            return arrayOfNulls(parcel)
        }
    }

}
