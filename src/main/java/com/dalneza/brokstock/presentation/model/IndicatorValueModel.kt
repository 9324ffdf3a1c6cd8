/*
 * Holds a value to show for an indicator, either a number with formatting settings or a plain
 * string, and moves it across Android Parcels. writeToParcel and the Parcel constructor must
 * handle the fields in the same order with the same encoding. Otherwise a read takes its bytes
 * from the wrong field.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.dalneza.brokstock.domain.entity.IndicatorValueType
import com.dalneza.brokstock.domain.entity.NumberFormatterEntity
import java.math.BigDecimal
import java.util.Currency

data class IndicatorValueModel(
    val currency: Currency?,
    val maxFractionDigits: Int?,
    val staticFractionDigits: Int?,
    val numberPrimitive: BigDecimal?,
    val type: IndicatorValueType,
    val suffix: String?,
    val showPositiveSign: Boolean?,
    val stringPrimitive: String?,
    val numberFormatter: NumberFormatterEntity?
) : Parcelable {
    /**
     * Rebuilds the model in writeToParcel's order. For each optional int, boolean or enum, a flag
     * int comes first, and the value is read only when that flag is non-zero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as Currency?,
        parcel.readInt().let { if (it != 0) parcel.readInt() else null },
        parcel.readInt().let { if (it != 0) parcel.readInt() else null },
        parcel.readSerializable() as BigDecimal?,
        IndicatorValueType.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
        parcel.readString(),
        parcel.readInt().let { if (it != 0) NumberFormatterEntity.valueOf(parcel.readString()!!) else null }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(writer: Parcel, fl: Int) {
        writer.writeSerializable(currency)
        if (maxFractionDigits != null) {
            writer.writeInt(1)
            writer.writeInt(maxFractionDigits)
        } else {
            writer.writeInt(0)
        }
        if (staticFractionDigits != null) {
            writer.writeInt(1)
            writer.writeInt(staticFractionDigits)
        } else {
            writer.writeInt(0)
        }
        writer.writeSerializable(numberPrimitive)
        // type is non-null and goes in by its name, so a renamed constant breaks parcels written
        // earlier.
        writer.writeString(type.name)
        writer.writeString(suffix)
        if (showPositiveSign != null) {
            writer.writeInt(1)
            writer.writeInt(showPositiveSign.let { if (it) 1 else 0 })
        } else {
            writer.writeInt(0)
        }
        writer.writeString(stringPrimitive)
        if (numberFormatter != null) {
            writer.writeInt(1)
            writer.writeString(numberFormatter.name)
        } else {
            writer.writeInt(0)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static Java field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<IndicatorValueModel> {
            override fun createFromParcel(reader: Parcel) = IndicatorValueModel(reader)
            override fun newArray(size: Int): Array<IndicatorValueModel?> = arrayOfNulls(size)
        }
    }
}
