/*
 * Lets a sorting-type callback travel in a Parcel by serializing the callback itself.
 * writeToParcel casts the invoker to Serializable, and createFromParcel casts the read object back
 * to a function type. The invoker must therefore be Serializable, or writing throws
 * ClassCastException.
 */
package com.dalneza.brokstock.presentation.resultListener

import android.os.Parcel
import android.os.Parcelable

import com.dalneza.brokstock.domain.entity.SymbolsSortingType

import java.io.Serializable

class SymbolSortingTypesListener(invoker: (SymbolsSortingType) -> Unit) :
        ResultListener<SymbolsSortingType>(invoker), Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(invoker as Serializable)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SymbolSortingTypesListener> = Creator()
    }


    class Creator : Parcelable.Creator<SymbolSortingTypesListener> {
        /**
         * The cast to the function type is unchecked, so the parameter type is not verified when
         * reading.
         */
        override fun createFromParcel(parcel: Parcel) = SymbolSortingTypesListener(parcel.readSerializable() as ((SymbolsSortingType) -> Unit))
        override fun newArray(size: Int) = arrayOfNulls<SymbolSortingTypesListener?>(size)
    }
}
