/*
 * Parcelable listener whose favorite-state callback does nothing unless a subclass overrides
 * invoke. Parcelling writes only a marker int and keeps no state. Restoring therefore always
 * builds a new base-class instance, whatever subclass was written.
 */
package com.dalneza.brokstock.presentation.resultListener

import android.os.Parcel
import android.os.Parcelable

open class SymbolChangeFavoriteStateListener() : Parcelable {
    open fun invoke(map: Map<String, Boolean>) {
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SymbolChangeFavoriteStateListener> = Creator()
    }

    class Creator : Parcelable.Creator<SymbolChangeFavoriteStateListener> {
        override fun createFromParcel(parcel: Parcel) =
                if (parcel.readInt() != 0) SymbolChangeFavoriteStateListener() else null

        override fun newArray(size: Int) = arrayOfNulls<SymbolChangeFavoriteStateListener?>(size)
    }
}
