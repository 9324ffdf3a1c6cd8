/*
 * Phone-number masks for one country code. validate counts '#' slots per mask against the input's
 * digits after the country code is stripped.
 */
package com.ixrevan.sns.core.data.model.remote

import android.os.Parcel
import android.os.Parcelable

data class Mask(val countryCode: String?, val masks: List<String>) : Parcelable {

    /**
     * Longest mask plus country code plus one; masks "### ###" and code "44" give 10. maxBy throws
     * on an empty list.
     */
    val maxLength: Int
        get() {
            return (masks.maxBy { it.length }.length + (countryCode?.length ?: 0) + 1)
        }

    /**
     * Keeps only digits, then drops one leading countryCode; "+44 (20) 1234" with code "44" yields
     * "201234".
     */
    fun getPureNumber(raw: String) = buildString {
        for (c in raw) {
            if (c.isDigit()) {
                append(c)
            }
        }
    }.removePrefix(countryCode ?: "")

    /**
     * Other replacements turn brackets, dashes and plus signs into spaces and collapse double
     * spaces once: "+7 (###) ###-##-##" becomes "7 ### ### ## ##".
     */
    fun preparedMask() = copy(
        masks = masks
            .map { mask ->
                mask
                    .replace("[^0-9]", "#")
                    .replace("(", " ")
                    .replace(")", " ")
                    .replace("-", " ")
                    .replace("+", " ")
                    .replace("  ", " ")
                    .trim()
            }
    )

    /**
     * True as soon as any mask's '#' count equals the digit count; an empty mask list gives false.
     */
    fun validate(rawInput: String): Boolean {
        val rawNumber = getPureNumber(rawInput)
        for (mask in masks) {
            if (mask.count { it == '#' } == rawNumber.length) {
                return true
            }
        }
        return false
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryCode)
        parcel.writeStringList(masks)
    }

    companion object CREATOR : Parcelable.Creator<Mask> {
        override fun createFromParcel(parcel: Parcel): Mask {
            return Mask(parcel.readString(), parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<Mask?> {
            return arrayOfNulls(size)
        }
    }
}
