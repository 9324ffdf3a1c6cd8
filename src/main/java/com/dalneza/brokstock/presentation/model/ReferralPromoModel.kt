/*
 * Holds referral promo text, its conditions, a terms id and an optional referral link, and passes
 * them between Android components as a Parcelable. The parcel constructor, reached through
 * CREATOR, reads fields in exactly the order writeToParcel writes them, so the two must change
 * together. Equality and hashing cover all five properties, so two instances decoded from the same
 * parcel compare equal.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable

class ReferralPromoModel(
    val title: String,
    val description: String,
    val conditions: List<String>,
    val fullTermsId: Long,
    val referralLink: String?,
) : Parcelable {

    /**
     * A null string or list read back becomes empty, so title, description and conditions are
     * never null after decoding; only referralLink keeps a null.
     */
    constructor(parcel: Parcel) : this(
        title = parcel.readString().orEmpty(),
        description = parcel.readString().orEmpty(),
        conditions = parcel.createStringArrayList().orEmpty(),
        fullTermsId = parcel.readLong(),
        referralLink = parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order is title, description, conditions, fullTermsId, referralLink. Reordering
        // here without mirroring it in the parcel constructor would read values into the wrong
        // fields.
        with(parcel) {
            writeString(title)
            writeString(description)
            writeStringList(conditions)
            writeLong(fullTermsId)
            writeString(referralLink)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ReferralPromoModel> {
        override fun createFromParcel(parcel: Parcel): ReferralPromoModel = ReferralPromoModel(parcel)
        override fun newArray(size: Int): Array<ReferralPromoModel?> = arrayOfNulls(size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReferralPromoModel) return false

        if (title != other.title) {
            return false
        }
        if (description != other.description) {
            return false
        }
        if (conditions != other.conditions) {
            return false
        }
        if (fullTermsId != other.fullTermsId) {
            return false
        }
        if (referralLink != other.referralLink) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + conditions.hashCode()
        result = 31 * result + fullTermsId.hashCode()
        result = 31 * result + (referralLink?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ReferralPromoModel(title=$title, description=$description, conditions=$conditions, fullTermsId=$fullTermsId, referralLink=$referralLink)"
    }
}
